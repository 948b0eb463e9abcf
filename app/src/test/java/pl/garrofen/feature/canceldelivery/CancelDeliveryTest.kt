/*
 * Tests moving a delivery day of order 101013 to another date through the order details screen and
 * StandInBackend. It covers a successful move that lengthens the order period and a move the
 * backend refuses. openMoveScreen logs in, opens the order's details and then navigates straight
 * to the move screen for one day. Each test starts and stops its own backend.
 */
package pl.garrofen.feature.canceldelivery

import android.content.Intent
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.garrofen.R
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.orderdetails.DietDetailsTest.Companion.calendarCell
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.dotted
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.newestOrderDay
import pl.garrofen.testing.polish
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class CancelDeliveryTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    /** Opens the order's details, then the move screen of its day [orderDayId]; returns the activity. */
    private fun openMoveScreen(orderDayId: Long): OrderDetailsActivity {
        logIn("anna", "secret123")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java)
            .putExtra(OrderDetailsActivity.ORDER_ID, 101013L)
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        // The detail rows must be laid out before the move screen is opened on top of them.
        waitUntil { activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().isNotEmpty() }
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(
            R.id.cancelDeliveryFragment,
            bundleOf("orderId" to 101013L, "selectedOrderDietId" to 1010131L, "selectedOrderDayId" to orderDayId, "shouldNavigate" to false),
        )
        // The move screen is ready once its diets spinner is shown with all three entries.
        waitUntil { activity.findViewById<Spinner>(R.id.dietsSpinner)?.let { it.isShown && it.count == 3 } == true }
        return activity
    }

    @Test
    fun movingADayToTheFirstFreeDateShowsInTheOrderPeriod() {
        val activity = openMoveScreen(10101302L)
        // The first free date the screen offers is newestOrderDay(2).
        assertEquals(polish(newestOrderDay(2), "EEEE, d MMMM"), activity.findViewById<TextView>(R.id.deliveryMoveTextView).text.toString())
        activity.findViewById<android.view.View>(R.id.nextConfirmButton).performClick()

        waitUntil { activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView)?.laidOutRows()?.isNotEmpty() == true }
        // The move request has reached the backend before the refreshed list is checked.
        assert(backend.requests().any { it.endsWith("/caterings/demo/orders/days/move") })
        // The order period now ends at newestOrderDay(7). The wait covers the list being refreshed
        // with the new data.
        waitUntil {
            activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().first()
                .findViewById<TextView>(R.id.orderPeriod).text.toString() == "Order period: ${dotted(newestOrderDay(0))} - ${dotted(newestOrderDay(7))}"
        }
        // The delivery comes on its new date as a live day, not struck through like a day that won't come.
        activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().first().performClick()
        waitUntil { activity.findViewById<View>(R.id.calendarView)?.isShown == true }
        val newDate = calendarCell(activity, newestOrderDay(7)).text as Spanned
        // The new date's cell text carries no strikethrough span anywhere.
        assertEquals(0, newDate.getSpans(0, newDate.length, StrikethroughSpan::class.java).size)

        // My diet's active diet (the same order) now runs to the new date, from the next login on.
        appPreferences().accessToken = null
        logIn("anna", "secret123")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findViewById<View>(R.id.hasDietsLayout)?.isShown == true }
        val pager = home.findViewById<ViewPager>(R.id.dietsViewPager)
        // Only pages the pager has already created as children are searched; the diet whose info
        // starts with Balance is the one checked.
        val balance = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.dietInfo).text.startsWith("Balance") }
        // The home screen's period ends on the same new date as the details screen.
        assert(balance.findViewById<TextView>(R.id.dietPeriod).text.endsWith("${dotted(newestOrderDay(0))} - ${dotted(newestOrderDay(7))}"))
    }

    @Test
    fun aDayTooCloseToMoveIsRefusedWithTheBackendsMessage() {
        val activity = openMoveScreen(10101301L)
        activity.findViewById<android.view.View>(R.id.nextConfirmButton).performClick()
        // The backend's refusal text is shown unchanged in a dialog.
        waitUntil { shownDialogMessage() == "This delivery day can no longer be moved" }
        // The move screen stays open after the refusal.
        assert(activity.findViewById<TextView>(R.id.deliveryMoveTextView).isShown)
    }
}
