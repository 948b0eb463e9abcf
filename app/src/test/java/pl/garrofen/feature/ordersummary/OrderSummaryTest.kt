package pl.garrofen.feature.ordersummary

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.chooseadiet.ui.model.ChooseADietFragmentArgs
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.mydiet.ui.home.model.UiLoyaltyProgram
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.orders.ui.list.OrdersActivity
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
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
        val cart = orderStore().uiState.value.orderSummaryFragmentArgs!!.shoppingCart.single()
        val days = cart.numberOfDays
        val rows = summaryRows(activity)

        assertEquals("Marszałkowska 10/5 ", rows[0].findViewById<TextView>(R.id.streetAndBuildingNumber).text.toString())
        assertEquals("Standard", rows[1].findViewById<TextView>(R.id.summaryDietName).text.toString())
        assertEquals("Classic, 2000 kcal, days: $days", rows[1].findViewById<TextView>(R.id.summaryDietDetails).text.toString())
        assertEquals("Fresh juice × $days: ${money(6.0 * days)}", rows[1].findViewById<TextView>(R.id.summaryDietAdditions).text.toString())
        // 55.00 a day (no discount under 10 days) and the juice with every day.
        assertEquals(money(55.0 * days + 6.0 * days), rows[2].findViewById<TextView>(R.id.expenseTotal).text.toString())
        assertEquals(
            listOf("Online payment", "Cash on delivery", "Bank transfer"),
            rows.mapNotNull { it.findViewById<RadioButton>(R.id.radioButton)?.text?.toString() },
        )
        assertEquals(money(55.0 * days + 6.0 * days), activity.findViewById<TextView>(R.id.summaryPrice).text.toString())
    }

    @Test
    fun sendingTheOrderPlacesItOnTheBackendAndTheOrdersTabListsIt() {
        val activity = openSummary()
        summaryRows(activity).first { it.findViewById<RadioButton>(R.id.radioButton)?.text == "Cash on delivery" }
            .findViewById<View>(R.id.radioButton).performClick()
        activity.findViewById<View>(R.id.buttonSendOrder).performClick()

        waitUntil { activity.findViewById<View>(R.id.textThankYouForTheOrder)?.isShown == true }
        assertEquals("Order number: 900001", activity.findViewById<TextView>(R.id.orderNumberText).text.toString())
        assertTrue(backend.requests().contains("POST /api/v1/app/caterings/demo/orders"))

        val orders = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        waitUntil { list.isShown && list.laidOutRows().isNotEmpty() }
        val newest = list.laidOutRows().first()
        assertTrue(newest.findViewById<TextView>(R.id.displayName).text.startsWith("Standard Classic 2000 kcal"))
        assertEquals("Paid", newest.findViewById<TextView>(R.id.paymentStatus).text.toString())
    }

    @Test
    fun aPriceThatNoLongerMatchesIsRefusedAndShown() {
        // The cart priced one unit lower than the backend's catalogue (a price that changed meanwhile).
        val activity = openSummary(priceChange = BigDecimal.ONE.negate())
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
        assertEquals(listOf("You will get ${61 * days} loyalty points for this order"), texts())

        summaryRows(activity).firstNotNullOf { it.findViewById<CheckBox>(R.id.payByPointsCheckBox) }.performClick()
        waitUntil { methods().isEmpty() }
        assertEquals(money(0.0), activity.findViewById<TextView>(R.id.summaryPrice).text.toString())
        assertEquals(emptyList<String>(), texts())

        summaryRows(activity).firstNotNullOf { it.findViewById<CheckBox>(R.id.payByPointsCheckBox) }.performClick()
        waitUntil { methods().size == 3 }
        assertEquals(money(61.0 * days), activity.findViewById<TextView>(R.id.summaryPrice).text.toString())
    }

    private fun money(amount: Double) = BigDecimal(amount).setScale(2).formatCurrency(appPreferences())

    private fun summaryRows(activity: OrderActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { list.adapter?.itemCount ?: 0 > 0 }
        return list.laidOutRows()
    }

    /** Chooses a diet for the saved address, a week of days and the juice with every day, and goes on to the summary. */
    private fun openSummary(priceChange: BigDecimal = BigDecimal.ZERO): OrderActivity {
        val address = SelectedDeliveryAddressData(userAddressId = 301, city = "Warszawa", street = "Marszałkowska 10/5", postcode = "00-590")
        orderStore().updateChooseADietFragmentArgs(ChooseADietFragmentArgs(OrderPath.NEW_ORDER, address, emptyList()))
        val activity = startOrderUpToDeliveryDays()
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        val additions = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil { additions()?.adapter?.itemCount == 7 }
        additions().laidOutRows().first { it.findViewById<TextView>(R.id.additionName)?.text == "Fresh juice" }
            .findViewById<CheckBox>(R.id.checkBox).performClick()
        val args = orderStore().uiState.value.chooseAdditionsFragmentArgs!!
        orderStore().updateChooseAdditionsFragmentArgs(args.copy(shoppingCart = args.shoppingCart.map { it.copy(discountPrice = it.discountPrice + priceChange) }))
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        waitUntil { activity.findViewById<View>(R.id.buttonSendOrder)?.isShown == true }
        return activity
    }
}
