/*
 * A Robolectric test of the More tab for a logged-in user. It checks the three entries listed,
 * that Contact starts the contact activity, and that My data navigates to the consents screen
 * while back returns to the list without finishing the home screen. It also checks that Log out
 * finishes the home screen, starts the start activity, clears the access token and removes the
 * device record at the backend. rows reads the list again on every call.
 */
package pl.garrofen.feature.more

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.contact.ContactActivity
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    /**
     * Started when JUnit creates the test instance, which it does for each test method, and closed
     * after each test.
     */
    private val backend = StandInBackend.start()

    @After
    fun stopBackend() = backend.close()

    @Test
    fun moreListsTheEntriesTheCateringAllowsAndLeadsToContactConsentsAndBackAndLogoutWhichUnregistersTheDevice() {
        logIn("anna", "secret123")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.more
        waitUntil { home.findViewById<RecyclerView>(R.id.moreRecyclerView) != null }
        // Every row is a TextView. The rows are read again from the current view each time.
        fun rows() = home.findViewById<RecyclerView>(R.id.moreRecyclerView).laidOutRows().map { it as TextView }

        // Exactly these three entries appear, in this order.
        assertEquals(listOf("Contact", "My data", "Log out"), rows().map { it.text.toString() })

        rows()[0].performClick()
        // Robolectric records started activities instead of launching them. nextStartedActivity
        // returns the one the tap started.
        assertEquals(ContactActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        rows()[1].performClick()
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // Arrival at consents is awaited through the nav controller's current destination.
        waitUntil { navHost.navController.currentDestination?.id == R.id.consentsFragment }

        // Back from consents must return to the More list and must not finish the activity.
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { home.findViewById<RecyclerView>(R.id.moreRecyclerView) != null }
        assertFalse(home.isFinishing)
        // The device has to be registered at the backend before logout, so its absence afterwards
        // shows that logout removed it.
        val deviceToken = appPreferences().deviceId
        waitUntil { backend.device(deviceToken) != null }
        rows()[2].performClick()
        waitUntil { home.isFinishing }
        assertEquals(StartActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(appPreferences().accessToken)
        // The logout POST is awaited before the test checks that the device record is gone.
        waitUntil { backend.requests().any { it.startsWith("POST") && it.contains("users/logout") } }
        assertNull(backend.device(deviceToken))
    }
}
