package pl.garrofen.feature.canceldelivery

import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.garrofen.R
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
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
        waitUntil { activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().isNotEmpty() }
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(
            R.id.cancelDeliveryFragment,
            bundleOf("orderId" to 101013L, "selectedOrderDietId" to 1010131L, "selectedOrderDayId" to orderDayId, "shouldNavigate" to false),
        )
        waitUntil { activity.findViewById<Spinner>(R.id.dietsSpinner)?.let { it.isShown && it.count == 3 } == true }
        return activity
    }

    @Test
    fun movingADayToTheFirstFreeDateShowsInTheOrderPeriod() {
        val activity = openMoveScreen(10101301L)
        assertEquals("wtorek, 4 czerwca", activity.findViewById<TextView>(R.id.deliveryMoveTextView).text.toString())
        activity.findViewById<android.view.View>(R.id.nextConfirmButton).performClick()

        waitUntil { activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView)?.laidOutRows()?.isNotEmpty() == true }
        assert(backend.requests().any { it.endsWith("/caterings/demo/orders/days/move") })
        waitUntil {
            activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().first()
                .findViewById<TextView>(R.id.orderPeriod).text.toString() == "Order period: 03.06.2024 - 08.06.2024"
        }
    }

    @Test
    fun aDayTooCloseToMoveIsRefusedWithTheBackendsMessage() {
        val activity = openMoveScreen(10101300L)
        activity.findViewById<android.view.View>(R.id.nextConfirmButton).performClick()
        waitUntil { shownDialogMessage() == "This delivery day can no longer be moved" }
        assert(activity.findViewById<TextView>(R.id.deliveryMoveTextView).isShown)
    }
}
