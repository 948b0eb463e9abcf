/*
 * Drives the order flow up to the summary screen and checks what it shows and sends, against a
 * freshly started backend with a signed-in account. Every test goes through openSummary, which
 * fills the shared order store, clicks through the days, additions and delivery method, and
 * returns the activity once the send button shows. Tests read summary rows by position or by the
 * views they contain. Some change preferences such as cash or loyalty settings before opening. One
 * follows the placed order into the orders list, its details and the pickup point's page.
 */
package pl.garrofen.feature.ordersummary

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.chooseadiet.ui.model.ChooseADietFragmentArgs
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.mydiet.ui.home.model.UiLoyaltyProgram
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.feature.orders.ui.list.OrdersActivity
import pl.garrofen.feature.pickuppointdetails.ui.PickupPointDetailsFragment
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment
import pl.garrofen.feature.selectpickuppoint.ui.SelectPickupPointFragment
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.deliveryMethodPage
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.nextWithChosenAddress
import pl.garrofen.testing.orderStore
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.startOrderUpToDeliveryDays
import pl.garrofen.testing.waitUntil
import pl.garrofen.utils.formatCurrency
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class OrderSummaryTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun theSummaryListsTheChosenDietAdditionAndAddressWithTheTotal() {
        val activity = openSummary()
        // The summary arguments in the order store hold the cart; single() asserts it has exactly
        // one item, whose day count the expected strings reuse.
        val cart = orderStore().uiState.value.orderSummaryFragmentArgs!!.shoppingCart.single()
        val days = cart.numberOfDays
        // The address, diet and expense total sit at indexes 0, 1 and 2 of the laid-out rows.
        val rows = summaryRows(activity)

        assertEquals("Marszałkowska 10/5", rows[0].findViewById<TextView>(R.id.streetAndBuildingNumber).text.toString())
        assertEquals("Standard", rows[1].findViewById<TextView>(R.id.summaryDietName).text.toString())
        assertEquals("Classic, 2000 kcal, days: $days", rows[1].findViewById<TextView>(R.id.summaryDietDetails).text.toString())
        assertEquals("Fresh juice × $days: ${money(6.0 * days)}", rows[1].findViewById<TextView>(R.id.summaryDietAdditions).text.toString())
        // 64.99 a day in Warszawa (no discount under 10 days) and the juice with every day.
        assertEquals(money(64.99 * days + 6.0 * days), rows[2].findViewById<TextView>(R.id.expenseTotal).text.toString())
        // The catering takes no cash.
        assertEquals(listOf("Online payment", "Bank transfer"), paymentMethods(rows))
        // The price at the bottom of the screen must agree with the expense row's total.
        assertEquals(money(64.99 * days + 6.0 * days), activity.findViewById<TextView>(R.id.summaryPrice).text.toString())
    }

    @Test
    fun sendingAPickupOrderPlacesItOnTheBackendAndTheOrdersTabListsItWithThePointInItsDetails() {
        // Allowing cash in the company settings before the flow starts makes the cash option
        // appear, which this test then picks.
        appPreferences().run { companyStorage = companyStorage.copy(cashAvailable = true) }
        val activity = openSummary(pickup = true)
        // Finds the payment row by its radio text rather than by position, because which options
        // are listed depends on the settings.
        summaryRows(activity).first { it.findViewById<RadioButton>(R.id.radioButton)?.text == "Cash on delivery" }
            .findViewById<View>(R.id.radioButton).performClick()
        activity.findViewById<View>(R.id.buttonSendOrder).performClick()

        // The ?. covers the time before the thank-you view exists; it shows only after sending
        // finishes.
        waitUntil { activity.findViewById<View>(R.id.textThankYouForTheOrder)?.isShown == true }
        assertEquals("Order number: 900001", activity.findViewById<TextView>(R.id.orderNumberText).text.toString())
        assertTrue(backend.requests().contains("POST /api/v1/app/caterings/demo/orders"))
        // The placed order is looked up by the number the screen shows, and its pickupPointId must
        // be the point that openSummary picked first.
        assertEquals(501L, backend.placedOrder(900001)!!.get("pickupPointId").asLong)

        // A new orders screen, built after the order was placed, must list the new order as its
        // first row.
        val orders = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        waitUntil { list.isShown && list.laidOutRows().isNotEmpty() }
        val newest = list.laidOutRows().first()
        assertTrue(newest.findViewById<TextView>(R.id.displayName).text.startsWith("Standard Classic 2000 kcal"))
        assertEquals("Paid", newest.findViewById<TextView>(R.id.paymentStatus).text.toString())

        // Its details list the diet with the juice it was ordered with.
        newest.performClick()
        // Clicking the row only records the started intent under Robolectric, so the test builds
        // the details activity from that recorded intent.
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        // A lambda rather than a value, so each call reads the rows as they are laid out at that
        // moment.
        val rows = { details.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows() }
        waitUntil { rows().isNotEmpty() }
        val juice = rows().first().findViewById<RecyclerView>(R.id.additionDataRecyclerView).laidOutRows().single()
        assertEquals("Fresh juice ×1", juice.findViewById<TextView>(R.id.additionName).text.toString())
        // Then the point it is collected from, whose name opens the point's details.
        val point = rows().last().findViewById<TextView>(R.id.name)
        assertTrue(point.text.startsWith("Garrofen Point Centrum"))
        point.performClick()
        // The details activity hosts navigation, and the point's page opens as the host's current
        // child fragment.
        val host = details.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? PickupPointDetailsFragment)?.view?.isShown == true }
        assertEquals("Garrofen Point Centrum", host.requireView().findViewById<TextView>(R.id.pickupPointName).text.toString())
    }

    @Test
    fun aPriceThatNoLongerMatchesIsRefusedAndShown() {
        // The cart priced one unit lower than the backend's catalogue (a price that changed meanwhile).
        val activity = openSummary(priceChange = BigDecimal.ONE.negate())
        // The altered cart price gets the send refused, so a dialog shows instead of the thank-you
        // view.
        activity.findViewById<View>(R.id.buttonSendOrder).performClick()

        waitUntil { shownDialogMessage() != null }
        assertTrue(shownDialogMessage()!!.startsWith("The order's price has changed"))
        assertTrue(activity.findViewById<View>(R.id.buttonSendOrder).isShown)
    }

    @Test
    fun pointsThatCoverThePricePayItAllAndHideThePaymentMethodsUntilUnchecked() {
        // The catering gives a point per 1.00 ordered and takes 10 points for 1.00; Anna's 10000 points are worth 1000.00.
        appPreferences().run {
            companyStorage = companyStorage.copy(loyaltyProgram = UiLoyaltyProgram(true, true, true, null, BigDecimal.ONE, BigDecimal.TEN))
            userProfile = userProfile.copy(loyaltyPoints = BigDecimal(10000))
        }
        val activity = openSummary()
        val days = orderStore().uiState.value.orderSummaryFragmentArgs!!.shoppingCart.single().numberOfDays
        val texts = { summaryRows(activity).mapNotNull { (it as? TextView)?.text?.toString() } }
        val methods = { summaryRows(activity).mapNotNull { it.findViewById<RadioButton>(R.id.radioButton) } }
        // Before points are used, the only plain-text row promises the points earned: 64.99 + 6.00
        // = 70.99 a day, so with 7 days 496.93 is truncated by toInt() to 496.
        assertEquals(listOf("You will get ${(70.99 * days).toInt()} loyalty points for this order"), texts())

        // Ticking pay-by-points lets the points, worth more than the order, cover the whole price,
        // and the payment method rows then disappear.
        summaryRows(activity).firstNotNullOf { it.findViewById<CheckBox>(R.id.payByPointsCheckBox) }.performClick()
        waitUntil { methods().isEmpty() }
        assertEquals(money(0.0), activity.findViewById<TextView>(R.id.summaryPrice).text.toString())
        // No plain-text row remains, including the earned-points line.
        assertEquals(emptyList<String>(), texts())

        summaryRows(activity).firstNotNullOf { it.findViewById<CheckBox>(R.id.payByPointsCheckBox) }.performClick()
        // Unticking brings back the two payment methods and the full price.
        waitUntil { methods().size == 2 }
        assertEquals(money(70.99 * days), activity.findViewById<TextView>(R.id.summaryPrice).text.toString())
    }

    @Test
    fun changeOnTheAddressOpensTheDeliveryMethodAndTheNewAddressComesBackWithItsPaymentMethods() {
        appPreferences().run { companyStorage = companyStorage.copy(cashAvailable = true) }
        val activity = openSummary()
        // With cash allowed, the saved address offers all three methods in this order.
        assertEquals(listOf("Online payment", "Cash on delivery", "Bank transfer"), paymentMethods(summaryRows(activity)))

        summaryRows(activity)[0].findViewById<View>(R.id.editDeliveryAddress).performClick()
        // A lambda so each poll looks up the delivery page again; it gives null until that page
        // exists.
        val delivery = { activity.deliveryMethodPage<SelectDeliveryAddressFragment>()?.findViewById<RecyclerView>(R.id.recyclerview) }
        waitUntil { delivery()?.adapter?.itemCount == 3 }
        // The order store records that the delivery method was opened from the summary, and the
        // flow comes back there after choosing.
        assertEquals(DeliveryMethodNavigationSource.ORDER_SUMMARY, orderStore().uiState.value.chooseADeliveryAddressArgs!!.navigationSource)
        delivery()!!.laidOutRows()[1].performClick()
        activity.nextWithChosenAddress()

        // Back on the summary: the office address, which takes no cash.
        waitUntil { summaryRows(activity)[0].findViewById<TextView>(R.id.streetAndBuildingNumber)?.text?.toString() == "Prosta 51" }
        assertEquals(listOf("Online payment", "Bank transfer"), paymentMethods(summaryRows(activity)))
    }

    /**
     * BigDecimal(amount) keeps the double's binary value, so rounding to two places with HALF_UP
     * is what turns a sum such as 64.99 × 7 + 6.0 × 7 back into 496.93 before formatting with the
     * app's currency settings.
     */
    private fun money(amount: Double) = BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).formatCurrency(appPreferences())

    /**
     * Collects the label of every row that holds a radio button, in list order, and skips rows
     * without one.
     */
    private fun paymentMethods(rows: List<View>) = rows.mapNotNull { it.findViewById<RadioButton>(R.id.radioButton)?.text?.toString() }

    private fun summaryRows(activity: OrderActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for at least one adapter item; a missing adapter counts as zero because ?: binds
        // tighter than >.
        waitUntil { list.adapter?.itemCount ?: 0 > 0 }
        return list.laidOutRows()
    }

    /**
     * Chooses a diet for the saved address, a week of days and the juice with every day, and goes on through the
     * delivery method (the same address, or with [pickup] the first pickup point) to the summary.
     */
    private fun openSummary(priceChange: BigDecimal = BigDecimal.ZERO, pickup: Boolean = false): OrderActivity {
        val address = SelectedDeliveryAddressData(userAddressId = 301, deliveryAreaId = 11, city = "Warszawa", street = "Marszałkowska 10/5", postcode = "00-590")
        // Seeds the order store before the flow starts, so it begins as a new order for this saved
        // address.
        orderStore().updateChooseADietFragmentArgs(ChooseADietFragmentArgs(OrderPath.NEW_ORDER, address, emptyList()))
        val activity = startOrderUpToDeliveryDays()
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        val additions = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // Seven items mark the additions list as fully loaded before it is searched by name.
        waitUntil { additions()?.adapter?.itemCount == 7 }
        additions().laidOutRows().first { it.findViewById<TextView>(R.id.additionName)?.text == "Fresh juice" }
            .findViewById<CheckBox>(R.id.checkBox).performClick()
        val args = orderStore().uiState.value.chooseAdditionsFragmentArgs!!
        // Shifts each cart item's discountPrice by priceChange after the juice is ticked and
        // before moving on, so the summary gets the altered price. With the default of zero the
        // cart stays unchanged.
        orderStore().updateChooseAdditionsFragmentArgs(args.copy(shoppingCart = args.shoppingCart.map { it.copy(discountPrice = it.discountPrice + priceChange) }))
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        if (pickup) {
            // The delivery method screen needs both tabs before the second one, listing pickup
            // points, can be selected.
            waitUntil { activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            val points = { activity.deliveryMethodPage<SelectPickupPointFragment>()?.findViewById<RecyclerView>(R.id.pickupPointsRecycler) }
            // Rows with zero height are skipped, so the click lands on the first point that
            // actually takes up space.
            waitUntil { points()?.laidOutRows()?.any { it.height > 0 } == true }
            points()!!.laidOutRows().first { it.height > 0 }.performClick()
            val next = { activity.deliveryMethodPage<SelectPickupPointFragment>()!!.findViewById<View>(R.id.buttonNext) }
            // Next stays disabled until a point is selected, so the click waits for it to enable.
            waitUntil { next().isEnabled }
            next().performClick()
        } else {
            activity.nextWithChosenAddress()
        }
        // Both paths end on the summary, recognised by its shown send button.
        waitUntil { activity.findViewById<View>(R.id.buttonSendOrder)?.isShown == true }
        return activity
    }
}
