package pl.garrofen.feature.chooseadiet

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.menupreview.ui.MenuPreviewFragmentArgs
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

/** After choosing a diet, its details (from the caloric step's toolbar) and the "see the menu" button. */
@RunWith(RobolectricTestRunner::class)
class ChooseADietDetailsTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    /** Picks diet [index] of the list and opens its details; returns the nav host. */
    private fun openDetails(index: Int): Pair<OrderActivity, NavHostFragment> {
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerview) }
        waitUntil { list().adapter?.itemCount == 2 }
        list().laidOutRows()[index].performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.chooseCaloricFragment && activity.findViewById<View>(R.id.toolbarRightActionText) != null }
        activity.findViewById<View>(R.id.toolbarRightActionText).performClick()
        waitUntil { activity.findViewById<View>(R.id.navigateToMenuPreview) != null }
        return activity to host
    }

    @Test
    fun theChosenDietsDetailsLeadToItsMenuPreview() {
        val (activity, host) = openDetails(0)
        assertEquals("Standard", activity.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.price).text.contains("49"))
        assertEquals("Balanced meals for every day", activity.findViewById<TextView>(R.id.description).text.toString())

        activity.findViewById<View>(R.id.navigateToMenuPreview).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.menuPreviewFragment }
        val args = MenuPreviewFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(1L, args.menuPreviewFragmentArgs.dietId)
    }

    @Test
    fun anALaCarteDietOffersNoMenu() {
        val (activity, _) = openDetails(1)
        assertEquals("Vege", activity.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(activity.findViewById<View>(R.id.navigateToMenuPreview).visibility != View.VISIBLE)
    }
}
