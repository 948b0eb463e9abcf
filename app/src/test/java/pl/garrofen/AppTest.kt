package pl.garrofen

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.garrofen.base.app.App

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun starts() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
    }
}
