/*
 * Checks dependency injection end to end. The application's component must be Hilt's generated
 * singleton component, activities and fragments must receive their members, and singleton-scoped
 * values must be shared between them.
 */
package pl.garrofen.base.app

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.order.ui.OrderFragment
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class HiltRootTest {

    @Test
    fun theProgramStartsThroughTheTrackedComponentTreeAndItsScreensGetTheirMembers() {
        StandInBackend.start().use {
            val app = RuntimeEnvironment.getApplication() as App
            assertTrue(app.generatedComponent() is App_HiltComponents.SingletonC)
            // The value is only read, never compared; the read itself is the check that the
            // application's member was provided.
            app.nightModeDataStore

            val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            // Two separate StartActivity instances must hold the very same object, which requires
            // appPreferences to come from the singleton component.
            assertSame(start.appPreferences, Robolectric.buildActivity(StartActivity::class.java).setup().get().appPreferences)

            logIn("anna", "secret123")
            val order = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
            // The order fragment sits inside the navigation host and appears only after the host
            // has navigated, so this wait keeps the cast below from failing.
            waitUntil { order.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull() is OrderFragment }
            val diets = order.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as OrderFragment
            diets.styleProvider
        }
    }
}
