/*
 * Tests the order's delivery method step under Robolectric against a StandInBackend with anna
 * logged in. openDeliveryMethod orders a week, stores summary args in the order store and
 * navigates the activity's NavHostFragment to the step. page finds the step's current tab
 * fragment, and idle runs pending main-thread work inside each wait. The tests pick a saved
 * address and check the repriced cart. Other tests search and open a pickup point and place an
 * order there, and check a new zoned address against the delivery area. The last test has a guest
 * fill in contact data for pickup.
 */
package pl.garrofen.feature.chooseadeliveryaddress

import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.garrofen.R
import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsFragment
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.ordersummary.ui.OrderSummaryFragment
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.pickuppointdetails.ui.PickupPointDetailsFragment
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment
import pl.garrofen.feature.selectpickuppoint.ui.SelectPickupPointFragment
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.orderStore
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.startOrderUpToDeliveryDays
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

/** The order's delivery method step: the Delivery tab (saved addresses) and the Pickup tab (pickup points). */
@RunWith(RobolectricTestRunner::class)
class DeliveryMethodTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun stopBackend() = backend.close()

    /**
     * Orders a week of "Classic 2000 kcal" (55.00 a day) and opens the delivery method step as meal selection does; a
     * [guest] has the catering but no session.
     */
    private fun openDeliveryMethod(guest: Boolean = false): Pair<OrderActivity, NavHostFragment> {
        // Clearing both tokens removes the session but leaves the stored catering settings in
        // place.
        if (guest) appPreferences().run { accessToken = null; refreshToken = null }
        val activity = startOrderUpToDeliveryDays()
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        // The week is only in the cart once the single diet reports seven days, so the args are
        // read after that.
        waitUntil { orderStore().uiState.value.chooseADietFragmentArgs?.shoppingCart?.singleOrNull()?.numberOfDays == 7L }
        val cart = orderStore().uiState.value.chooseADietFragmentArgs!!.shoppingCart
        // The summary args start with an empty address and no pickup point; they are stored before
        // navigating, so the step reads them when it opens.
        val summary = OrderSummaryFragmentArgs(false, emptyList(), emptyList(), SelectedDeliveryAddressData(), cart)
        orderStore().updateChooseADeliveryAddressArgs(ChooseADeliveryAddressArgs(summary, DeliveryMethodNavigationSource.OTHER))
        // The cast throws if the primary navigation fragment is not a NavHostFragment.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.chooseADeliveryAddressFragment)
        return activity to host
    }

    private inline fun <reified T : Fragment> NavHostFragment.page(): T? =
        childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /**
     * Called inside each wait, so every poll also runs the main looper's queued tasks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun deliveryTabListsTheSavedAddressesAndTheChosenOneRepricesTheCart() {
        val (_, host) = openDeliveryMethod()
        val view = { host.page<SelectDeliveryAddressFragment>()?.view }
        val rows = { view()!!.findViewById<RecyclerView>(R.id.recyclerview).laidOutRows() }
        // Three rows for two saved addresses: the last row is the entry for adding a new address.
        waitUntil { idle(); view()?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter?.itemCount == 3 }
        assertEquals(
            listOf("Marszałkowska 10/5", "Prosta 51"),
            rows().take(2).map { it.findViewById<TextView>(R.id.streetAndBuildingNumber).text.toString() },
        )
        val next = view()!!.findViewById<View>(R.id.buttonNext)
        // Nothing is chosen yet, so Next stays disabled.
        assertFalse(next.isEnabled)

        // Row 1 is Prosta 51, which is saved under user address id 302.
        rows()[1].performClick()
        waitUntil { idle(); next.isEnabled }
        next.performClick()

        waitUntil { idle(); orderStore().uiState.value.orderSummaryFragmentArgs?.selectedDeliveryAddressData?.userAddressId == 302L }
        val summary = orderStore().uiState.value.orderSummaryFragmentArgs!!
        assertEquals(DeliveryMethod.DELIVERY, summary.deliveryMethod)
        // Warszawa's delivery cost (9.99) is in the area's price per day: 55.00 + 9.99, for 7 days.
        assertEquals(BigDecimal("64.99"), summary.shoppingCart.single().dietPrice)
        // The day price times seven days: 64.99 × 7 = 454.93.
        assertEquals(BigDecimal("454.93"), summary.shoppingCart.single().totalPrice)
    }

    private fun openPickupTab(guest: Boolean = false): Pair<NavHostFragment, () -> View?> {
        val (activity, host) = openDeliveryMethod(guest)
        // Both tabs must exist before index 1, Pickup, is selected.
        waitUntil { idle(); activity.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The lambda looks the tab fragment up again on each call, so a recreated view is still
        // found.
        return host to { host.page<SelectPickupPointFragment>()?.view }
    }

    @Test
    fun pickupTabSearchesChoosesAndOpensAPointWhereThePlacedOrderIsCollected() {
        val (host, view) = openPickupTab()
        val list = { view()!!.findViewById<RecyclerView>(R.id.pickupPointsRecycler) }
        // Rows of zero height are not counted as shown.
        val shown = { list().laidOutRows().filter { it.height > 0 }.map { it.findViewById<TextView>(R.id.pickupPointName).text.toString() } }
        waitUntil { idle(); view()?.findViewById<RecyclerView>(R.id.pickupPointsRecycler)?.adapter?.itemCount == 3 }
        waitUntil { idle(); shown().size == 3 }

        view()!!.findViewById<EditText>(R.id.searchQuery).setText("mokot")
        // The lowercase fragment "mokot" matches "Garrofen Point Mokotów", leaving one shown
        // point.
        waitUntil { idle(); shown() == listOf("Garrofen Point Mokotów") }
        val next = view()!!.findViewById<View>(R.id.buttonNext)
        assertFalse(next.isEnabled)
        list().laidOutRows().first { it.height > 0 }.performClick()
        waitUntil { idle(); next.isEnabled }

        // The details icon opens the point's details in the host's navigation, not in the tab.
        list().laidOutRows().first { it.height > 0 }.findViewById<View>(R.id.detailsIcon).performClick()
        val details = { host.childFragmentManager.primaryNavigationFragment as? PickupPointDetailsFragment }
        waitUntil { idle(); details()?.view?.findViewById<TextView>(R.id.pickupPointName)?.text?.isNotEmpty() == true }
        // substringAfter drops everything up to the first ", ", so only the street part is
        // compared.
        assertEquals("Puławska 12", details()!!.requireView().findViewById<TextView>(R.id.pickupPointAddress).text.toString().substringAfter(", "))
        // After popping back, the test waits for Next to be enabled again, which shows the chosen
        // point was kept.
        host.navController.popBackStack()
        waitUntil { idle(); view()?.findViewById<View>(R.id.buttonNext)?.isEnabled == true }

        view()!!.findViewById<View>(R.id.buttonNext).performClick()
        waitUntil { idle(); orderStore().uiState.value.orderSummaryFragmentArgs?.deliveryMethod == DeliveryMethod.PICKUP }
        val summary = orderStore().uiState.value.orderSummaryFragmentArgs!!
        // 502 is the id of the Mokotów point chosen above.
        assertEquals(502L, summary.pickupPoint?.pickupPointId)
        // The pickup points' area adds no delivery cost: the base price per day.
        assertEquals(BigDecimal("55.00"), summary.shoppingCart.single().dietPrice)
        // The summary lists the point the order is collected from.
        val summaryList = { (host.childFragmentManager.primaryNavigationFragment as? OrderSummaryFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        // ?: 0 keeps waiting while the summary or its adapter is absent.
        waitUntil { idle(); (summaryList()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Garrofen Point Mokotów", summaryList()!!.laidOutRows()[0].findViewById<TextView>(R.id.name).text.toString())
        // Placed, the order is collected from that point.
        summaryList()!!.laidOutRows().first { it.findViewById<TextView>(R.id.radioButton)?.text == "Bank transfer" }.findViewById<View>(R.id.radioButton).performClick()
        host.requireView().findViewById<View>(R.id.buttonSendOrder).performClick()
        // The placed order 900001 is polled until the backend has stored it.
        waitUntil { idle(); backend.placedOrder(900001) != null }
        // The placed order carries the point chosen on the pickup tab.
        assertEquals(502L, backend.placedOrder(900001)!!.get("pickupPointId").asLong)
    }

    @Test
    fun zonedFormChecksTheZoneThenSavesTheNewAddress() {
        appPreferences().run { companyStorage = companyStorage.copy(placeOrderPath = PlaceOrderPath.SECOND) }
        val (_, host) = openDeliveryMethod()
        val list = { host.page<SelectDeliveryAddressFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        waitUntil { idle(); list()?.adapter?.itemCount == 3 }
        // The last row is the new-address entry, which opens the zoned address form.
        list()!!.laidOutRows().last().findViewById<View>(R.id.newDeliveryAddressLayout).performClick()

        val form = { (host.childFragmentManager.primaryNavigationFragment as? DeliveryZonedAddressDetailsFragment)?.view }
        waitUntil { idle(); form()?.findViewById<View>(R.id.validateBasicAddressButton)?.isShown == true }
        fun type(id: Int, text: String) = form()!!.findViewById<TextInputLayout>(id).editText!!.setText(text)
        // Autocomplete offers the cities that start with the typed text, and the streets of the typed city.
        // The suggestions are read unfiltered, as the field may have filtered them by earlier text.
        val suggestions = { id: Int -> (form()!!.findViewById<AutoCompleteTextView>(id).adapter as ArrayAdapter<*>).apply { filter.filter(null) } }
        type(R.id.cityInput, "Pr")
        // Of the cities, only Pruszków starts with "Pr".
        waitUntil { idle(); suggestions(R.id.cityAutocompleteInput).count == 1 }
        assertEquals("Pruszków", suggestions(R.id.cityAutocompleteInput).getItem(0))
        type(R.id.cityInput, "Warszawa")
        type(R.id.streetInput, "Pu")
        // With the city set to Warszawa, Puławska is the only street starting with "Pu".
        waitUntil { idle(); suggestions(R.id.streetAutocompleteInput).count == 1 }
        assertEquals("Puławska", suggestions(R.id.streetAutocompleteInput).getItem(0))
        type(R.id.cityInput, "Kraków")
        type(R.id.streetInput, "Puławska")
        type(R.id.postcodeInput, "02-515")
        type(R.id.buildingNumberInput, "12")
        // Kraków is outside the delivery area, so the check shows a dialog and the details stay
        // hidden.
        form()!!.findViewById<View>(R.id.validateBasicAddressButton).performClick()
        waitUntil { idle(); shownDialogMessage() != null }
        assertEquals("The address is outside the delivery area", shownDialogMessage())
        assertFalse(form()!!.findViewById<View>(R.id.detailsLayout).isShown)

        // Only the city changes; street, postcode and building number keep their earlier text.
        type(R.id.cityInput, "Warszawa")
        form()!!.findViewById<View>(R.id.validateBasicAddressButton).performClick()
        waitUntil { idle(); form()!!.findViewById<View>(R.id.detailsLayout).isShown }
        // The area that passed the check offers two delivery times.
        assertEquals(2, form()!!.findViewById<Spinner>(R.id.deliveryTimesSpinner).adapter.count)
        form()!!.findViewById<View>(R.id.saveAddressButton).performClick()

        // Back on the step, the list grows from three rows to four.
        waitUntil { idle(); host.navController.currentDestination?.id == R.id.chooseADeliveryAddressFragment && list()?.adapter?.itemCount == 4 }
        // The new address goes in at index 2, after the two saved ones and before the new-address
        // entry.
        assertEquals("Puławska 12", list()!!.laidOutRows()[2].findViewById<TextView>(R.id.streetAndBuildingNumber).text.toString())
    }

    @Test
    fun guestGivesValidContactDataForPickupAndIsToldWhenTheAccountExists() {
        // As a guest, choosing a point and pressing Next leads to a contact form in the same tab
        // view.
        val (_, view) = openPickupTab(guest = true)
        val list = { view()!!.findViewById<RecyclerView>(R.id.pickupPointsRecycler) }
        waitUntil { idle(); view()?.findViewById<RecyclerView>(R.id.pickupPointsRecycler)?.adapter?.itemCount == 3 }
        waitUntil { idle(); list().laidOutRows().any { it.height > 0 } }
        list().laidOutRows().first { it.height > 0 }.performClick()
        val next = view()!!.findViewById<View>(R.id.buttonNext)
        waitUntil { idle(); next.isEnabled }
        next.performClick()
        val input = { id: Int -> view()!!.findViewById<TextInputLayout>(id) }
        waitUntil { idle(); input(R.id.firstNameInput).isShown }

        // Pressing Next on the empty form marks the required fields.
        next.performClick()
        waitUntil { idle(); input(R.id.firstNameInput).error != null }
        assertEquals("This field is required", input(R.id.firstNameInput).error.toString())
        assertEquals("This field is required", input(R.id.emailInput).error.toString())

        input(R.id.emailInput).editText!!.setText("anna@example")
        // idleFor moves the looper's clock on by one second, so delayed e-mail work runs; idle
        // alone runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { idle(); input(R.id.emailInput).error?.toString() == "Incorrect e-mail address" }
        input(R.id.emailInput).editText!!.setText("anna@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitUntil { idle(); dialog() != null }
        // For an address that already has an account, the dialog names the catering; Continue is
        // clicked to go on with the form.
        assertTrue(dialog()!!.findViewById<TextView>(R.id.infoUserAlreadyExists).text.contains("Garrofen Demo"))
        dialog()!!.findViewById<View>(R.id.continueButton).performClick()

        input(R.id.firstNameInput).editText!!.setText("Ewa")
        input(R.id.lastNameInput).editText!!.setText("Lis")
        // A different e-mail replaces the one that set off the dialog.
        input(R.id.emailInput).editText!!.setText("ewa@example.com")
        input(R.id.phoneNumberInput).editText!!.setText("501502503")
        next.performClick()
        waitUntil { idle(); orderStore().uiState.value.orderSummaryFragmentArgs?.deliveryMethod == DeliveryMethod.PICKUP }
        val userData = orderStore().uiState.value.orderSummaryFragmentArgs!!.pickupPoint!!.userData!!
        // The guest's contact data travels with the pickup point into the summary args.
        assertEquals(listOf("Ewa", "Lis", "ewa@example.com"), listOf(userData.firstName, userData.lastName, userData.email))
    }
}
