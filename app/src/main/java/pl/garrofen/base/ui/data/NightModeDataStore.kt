/*
 * Persists the night mode choice in a Preferences DataStore by storing the enum constant's name
 * under one string key. setNightMode writes that name, and nightModeFlow reads it back into a
 * NightMode on every change. clearNightModeData empties the file, which sends the flow back to its
 * default.
 */
package pl.garrofen.base.ui.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.garrofen.base.preferences.createPrefs

@Singleton
class NightModeDataStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val dataStore: DataStore<Preferences> = context.createPrefs(PREFS_NAME)

    // Stored name of the night mode, falling back to the first mode when nothing matches
    val nightModeFlow: Flow<NightMode> = dataStore.data.map { preferences ->
        val storedMode = preferences[PreferencesKeys.nightMode]
        // The default is whichever constant is declared first. It also applies after
        // clearNightModeData, or when a stored name no longer matches a renamed constant.
        NightMode.entries.firstOrNull { it.name == storedMode } ?: NightMode.entries.first()
    }

    suspend fun setNightMode(nightMode: NightMode) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.nightMode] = nightMode.name
        }
    }

    suspend fun clearNightModeData() {
        // Removes every key in this DataStore file, not only the night mode key.
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    companion object {
        private const val PREFS_NAME = "pl.catering4line.prefs.nightmode"
        const val BUILD_CONFIG_LIGHT = "LIGHT"
        const val BUILD_CONFIG_DARK = "DARK"
        const val BUILD_CONFIG_LIGHT_DARK = "LIGHT_DARK"
    }

    private object PreferencesKeys {
        val nightMode = stringPreferencesKey("nightMode")
    }
}
