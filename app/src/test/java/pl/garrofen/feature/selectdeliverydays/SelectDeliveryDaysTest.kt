/*
 * Drives the delivery-days step through Robolectric against a local backend, logging in before
 * each test. One test adds a week with a single tap and checks the price text. It then follows
 * Next into the order store's additions arguments and the backend's request log. The other test
 * taps one allowed day and checks that Next is refused with the minimum-days dialog and no
 * arguments.
 */
package pl.garrofen.feature.selectdeliverydays

import android.widget.TextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.garrofen.R
import pl.garrofen.testing.logIn
import pl.garrofen.testing.orderStore
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.startOrderUpToDeliveryDays
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class SelectDeliveryDaysTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun aWeekOfDaysIsPricedAndCarriedOnInTheOrder() {
        val activity = startOrderUpToDeliveryDays()
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        // Selection is applied through posted work, so the test polls the calendar instead of
        // asserting straight after the click.
        waitUntil { activity.findViewById<MaterialCalendarView>(R.id.calendarView).selectedDates.size == 7 }
        // 7 days of 55.00 (no discount below 10 days).
        assertTrue(activity.findViewById<TextView>(R.id.textDaysAndPrice).text.toString().matches(Regex("7 .*55[.,]00.*385[.,]00.*")))

        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        // Runs what the Next click posted before the store is polled.
        ShadowLooper.idleMainLooper()
        waitUntil { orderStore().uiState.value.chooseAdditionsFragmentArgs != null }
        val args = orderStore().uiState.value.chooseAdditionsFragmentArgs!!
        assertEquals(7, args.selectedDays.size)
        assertEquals(listOf("Fresh juice", "Snack box", "Cutlery"), args.additions.map { it.name })
        // Comparing a pair checks the price and the period id in one assertion.
        assertEquals(BigDecimal("385.00") to 1L, args.shoppingCart.single().discountPrice to args.shoppingCart.single().orderPeriodId)
        assertTrue(backend.requests().any { it.endsWith("/diets/1/delivery-days") })
    }

    @Test
    fun tooFewDaysShowTheMinimumAndDoNotGoOn() {
        val activity = startOrderUpToDeliveryDays()
        val calendar = activity.findViewById<MaterialCalendarView>(R.id.calendarView)
        // Weekends may not start an order: their cells take no taps.
        val cells = { (0 until calendar.childCount).map { calendar.getChildAt(it) }.filter { it.tag is CalendarDay } }
        // When the shown month has no tappable day cell, the next month is shown so there is one
        // to tap.
        if (cells().none { it.isEnabled }) calendar.goToNext()
        // ISO day-of-week values 6 and 7 are Saturday and Sunday.
        assertTrue(cells().filter { (it.tag as CalendarDay).date.dayOfWeek.value >= 6 }.none { it.isEnabled })
        cells().first { it.isEnabled }.performClick()
        // The count text updates asynchronously; a leading "1 " means exactly one day is selected.
        waitUntil { activity.findViewById<TextView>(R.id.textDaysAndPrice).text.startsWith("1 ") }

        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("The minimum number of days is: 3", shownDialogMessage())
        // Null arguments show that the step did not navigate on to the additions.
        assertNull(orderStore().uiState.value.chooseAdditionsFragmentArgs)
    }
}
