/*
 * Pairs each stored night-mode choice with the AppCompatDelegate constant that applies it.
 */
package pl.garrofen.base.ui.data

import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's night mode setting (NightModeDataStore's BUILD_CONFIG_* names): light, dark, or as the system.
 * The first entry is the default while nothing is stored.
 */
enum class NightMode(val appCompatMode: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    /**
     * This entry follows the system setting instead of fixing one mode.
     */
    LIGHT_DARK(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
}
