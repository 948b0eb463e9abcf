/*
 * Checks the night-mode store through a full cycle. The stored value starts as LIGHT with
 * AppCompat's default mode off, storing DARK turns the default mode on, and clearing the store
 * turns it off again. Suspend calls run under runBlocking.
 */
package pl.garrofen.base.ui.data

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import pl.garrofen.base.app.App
import pl.garrofen.testing.waitUntil

/** Its own sandbox (graphics mode): a change of night mode recreates every activity that earlier tests left open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NightModeTest {

    @Test
    fun theNightModeSettingIsStoredAndAppliedAndClearingItGoesBackToLight() {
        val store = (RuntimeEnvironment.getApplication() as App).nightModeDataStore
        runBlocking { assertEquals(NightMode.LIGHT, store.nightModeFlow.first()) }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        runBlocking { store.setNightMode(NightMode.DARK) }
        // The default mode changes some time after the store does, so it is polled rather than
        // read once.
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }

        runBlocking { store.clearNightModeData() }
        waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
    }
}
