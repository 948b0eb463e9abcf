/*
 * Walks the order flow under Robolectric from the delivery days to the additions list, with anna
 * logged in to a StandInBackend. The first test picks a juice for every day and a snack box on
 * chosen days through a per-day counter screen, then goes back. It then checks the order store's
 * cart and that the default path moves on to the delivery method. The second test switches the
 * company's place-order path to SECOND and expects the additions to lead straight to the summary's
 * send button.
 */
package pl.garrofen.feature.chooseadditions

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.garrofen.R
import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.deliveryMethodPage
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.orderStore
import pl.garrofen.testing.startOrderUpToDeliveryDays
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ChooseAdditionsTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun additionsForEveryDayAndPerDayCountsLandInTheCartAndLeadToTheDeliveryMethod() {
        val activity = startOrderUpToDeliveryDays()
        // A whole week is added before going on, so the additions apply to seven order days.
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        val additions = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // The lambda finds the list again on every call, as it is recreated after returning from
        // the counter screen.
        waitUntil { additions()?.adapter?.itemCount == 7 }
        // Addition rows are keyed by their additionName text, and header rows are plain TextViews
        // keyed by their own text; the cast throws for a row that is neither.
        val rows = { additions().laidOutRows().associateBy { (it.findViewById<TextView>(R.id.additionName) ?: it as TextView).text.toString() } }
        // Headers and additions are interleaved: each header comes just before its additions.
        assertEquals(listOf("For every day", "Fresh juice", "For selected days", "Snack box", "Order additions", "Cutlery"), rows().keys.take(6))
        rows().getValue("Fresh juice").findViewById<CheckBox>(R.id.checkBox).performClick()

        // The snack box comes on chosen days: a count per order day, none on Sundays.
        rows().getValue("Snack box").findViewById<View>(R.id.edit).performClick()
        // Only rows with an increment button count as counters; the adapter's ten items include
        // rows without one.
        val counters = { activity.findViewById<RecyclerView>(R.id.recyclerview).laidOutRows().filter { it.findViewById<View>(R.id.increment) != null } }
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount == 10 }
        // The first counter row is dropped, leaving one counter per order day: seven days, of
        // which one is disabled.
        val days = counters().drop(1)
        assertEquals(7, days.size)
        assertEquals(1, days.count { !it.findViewById<View>(R.id.increment).isEnabled })
        // Three increments on the first day leave its count at 2, and one on the second day gives
        // 1, which is the list [2, 1, 0, 0, 0, 0, 0] checked in the cart.
        repeat(3) { counters()[1].findViewById<View>(R.id.increment).performClick() }
        counters()[2].findViewById<View>(R.id.increment).performClick()
        assertEquals("2", counters()[1].findViewById<TextView>(R.id.number).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        // Running the main looper's pending work finishes the back navigation before the list is
        // looked up again.
        ShadowLooper.idleMainLooper()

        waitUntil { additions() != null }
        // Two days have a non-zero count, so two days are chosen.
        assertEquals("Days chosen: 2", rows().getValue("Snack box").findViewById<TextView>(R.id.numberOfSelectedDays).text.toString())
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        // single() fails unless the cart holds exactly one diet.
        val cart = orderStore().uiState.value.chooseADietFragmentArgs!!.shoppingCart.single()
        assertEquals(listOf("Fresh juice", "Snack box"), cart.additions.map { it.name })
        // The every-day juice keeps a multiplier of 1.
        assertEquals(1, cart.additions[0].multiplier)
        assertEquals(listOf(2, 1, 0, 0, 0, 0, 0), cart.additions[1].customScheduleSelectedDays.map { it.multiplier })

        // A new order of one diet goes on to the delivery method (the catering's path FIRST), which leads to the summary.
        waitUntil { activity.deliveryMethodPage<SelectDeliveryAddressFragment>() != null }
        val delivery = orderStore().uiState.value.chooseADeliveryAddressArgs!!
        // The delivery step is reached with OTHER as its navigation source.
        assertEquals(DeliveryMethodNavigationSource.OTHER, delivery.navigationSource)
        assertEquals(listOf("Fresh juice", "Snack box"), delivery.orderSummaryArgs!!.shoppingCart.single().additions.map { it.name })
    }

    @Test
    fun onThePathSecondTheAdditionsLeadStraightToTheSummary() {
        // The path is set in the stored company settings before the order starts, so the whole
        // flow uses it.
        appPreferences().run { companyStorage = companyStorage.copy(placeOrderPath = PlaceOrderPath.SECOND) }
        val activity = startOrderUpToDeliveryDays()
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 7 }
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        // Reaching the send button shows the delivery method step was skipped.
        waitUntil { activity.findViewById<View>(R.id.buttonSendOrder)?.isShown == true }
    }
}
