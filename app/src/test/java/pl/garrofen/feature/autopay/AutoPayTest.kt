/*
 * Robolectric tests that drive OrderActivity from a placed order to its online payment screen.
 * They check the bank grid, the redirect to the bank's page, the unpaid and then paid status, and
 * the wallet button with the request and answer it exchanges. setUp gives each test its own
 * gateway, its own backend and a logged-in user. tearDown resets the static PaymentsClient answers
 * so a wallet reply set in one test cannot reach the next. Views appear asynchronously, so every
 * check on them sits behind waitUntil.
 */
package pl.garrofen.feature.autopay

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentsClient
import internal.sdk.core.impl.views.grid.GatewayGridAdapter
import java.math.BigDecimal
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.autopay.ui.model.AutoPayData
import pl.garrofen.feature.chooseadiet.ui.model.ChooseADietFragmentArgs
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.testing.logIn
import pl.garrofen.testing.nextWithChosenAddress
import pl.garrofen.testing.orderStore
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.startOrderUpToDeliveryDays
import pl.garrofen.testing.waitUntil
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView
import standin.backend.PaymentGatewayStandIn
import standin.backend.StandInBackend

/** Paying a placed order online: the payment screen (SDK and stand-in gateway), the bank's page and the status. */
@RunWith(RobolectricTestRunner::class)
class AutoPayTest {

    /**
     * Set anew in setUp and closed in tearDown; being lateinit, reading it before setUp throws.
     */
    private lateinit var backend: StandInBackend
    private lateinit var gateway: PaymentGatewayStandIn

    @Before
    fun setUp() {
        // Each test's gateway is a new server on the same address: no connection of an earlier one may be reused.
        System.setProperty("http.keepAlive", "false")
        gateway = PaymentGatewayStandIn.start()
        // The socket factory comes from the gateway just started, so the gateway must start first;
        // from here on HttpsURLConnection uses that factory by default.
        HttpsURLConnection.setDefaultSSLSocketFactory(gateway.clientSocketFactory())
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun tearDown() {
        // These are class-level values that outlive a test; false and null are the starting state
        // the wallet tests count on.
        PaymentsClient.readyToPay = false
        PaymentsClient.paymentData = null
        backend.close()
        gateway.close()
    }

    @Test
    fun payingWithABankLeadsToTheBanksPageAndIsUnpaidUntilTheGatewaySaysPaid() {
        // The controller is kept so the activity can be paused and resumed after the bank step.
        val controller = Robolectric.buildActivity(OrderActivity::class.java)
        val activity = placeOrderPaidOnline(controller)
        // A lambda rather than a value: the view exists only once the sent order has opened the
        // payment screen, so each use looks it up again.
        val categories = { activity.findViewById<APGatewayCategoriesView>(R.id.gatewayCategories) }
        waitUntil { categories()?.isShown == true }
        // 900001 is the order id; the redirect URL and every gateway transaction lookup below use
        // it.
        assertEquals("Order id: 900001", activity.findViewById<TextView>(R.id.orderNumberText).text.toString())

        categories().bankTransferGridView.performClick()
        val grid = categories().bankTransferGridView.recyclerView
        // Waiting for position 1 makes sure both cells are bound before they are cast and read.
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        // No bank logo can be had here: each cell shows its placeholder with the bank's name.
        val cells = (0..1).map { grid.findViewHolderForAdapterPosition(it) as GatewayGridAdapter.CellHolder }
        assertEquals(listOf("Bank Alfa", "Bank Beta"), cells.map { it.name.text.toString() })
        // Checking height > 0 as well as isShown catches a name that is visible but was laid out
        // with no room.
        assertTrue(cells.all { it.name.isShown && it.name.height > 0 })
        // The pay button stays disabled until a bank cell is chosen, so the assert before the
        // click and the one after it together test the selection.
        assertFalse(categories().bankTransferGridView.payButton.isEnabled)
        cells[0].itemView.performClick()
        assertTrue(categories().bankTransferGridView.payButton.isEnabled)
        categories().bankTransferGridView.payButton.performClick()

        val webView = { activity.findViewById<WebView>(R.id.webView) }
        waitUntil { webView() != null }
        // The expected base URL takes the system property when it is set, otherwise DEFAULT_URL.
        val gatewayUrl = System.getProperty("garrofen.autopay.url", PaymentGatewayStandIn.DEFAULT_URL)
        assertEquals("$gatewayUrl/redirect/900001", shadowOf(webView()).lastLoadedUrl)
        // single() fails if paying created no transaction or more than one; GatewayID is the one
        // sent for the chosen first cell.
        assertEquals("106", gateway.transactions("900001").single().params["GatewayID"])
        val status = activity.findViewById<TextView>(R.id.paymentStatusText)
        waitUntil { status.isShown }
        assertEquals("The payment has not been received yet.", status.text.toString())

        // The bank confirms the transfer; the user comes back to the app.
        gateway.markPaid("900001")
        // Pausing and resuming stands for coming back from the bank's page; the paid dialog is
        // expected only after this, once markPaid has run.
        controller.pause().resume()
        waitUntil { shownDialogMessage() != null }
        assertEquals("Thank you, your order is paid.", shownDialogMessage())
    }

    @Test
    fun theWalletButtonShowsOnlyWhenTheWalletSaysItCanPay() {
        // readyToPay starts false after tearDown; each call builds a new activity, so the second
        // call sees the flag set in between.
        assertFalse(walletButtonShown())
        PaymentsClient.readyToPay = true
        assertTrue(walletButtonShown())
    }

    @Test
    fun theWalletsAnswerComesBackToThePaymentScreen() {
        PaymentsClient.readyToPay = true
        val activity = placeOrderPaidOnline(Robolectric.buildActivity(OrderActivity::class.java))
        val wallet = { activity.findViewById<View>(R.id.googlePay) }
        waitUntil { wallet()?.isShown == true }
        // The stand-in wallet's sheet is cancelled: the screen stays as it was and nothing is paid.
        wallet().performClick()
        waitUntil { true }
        assertTrue(activity.findViewById<View>(R.id.gatewayCategories).isShown)
        // With paymentData still null the sheet is cancelled, so no transaction may be recorded
        // for the order.
        assertTrue(gateway.transactions("900001").isEmpty())

        // The sheet is asked for with the transaction info that the wallet requires.
        val transactionInfo = JSONObject(PaymentsClient.requests.last()).getJSONObject("transactionInfo")
        assertEquals("NOT_CURRENTLY_KNOWN PLN", transactionInfo.getString("totalPriceStatus") + " " + transactionInfo.getString("currencyCode"))
        // With this set, the next click gets a token back instead of a cancellation.
        PaymentsClient.paymentData = "{\"paymentMethodData\":{\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok-1\"}}}"
        wallet().performClick()
        waitUntil { gateway.transactions("900001").isNotEmpty() }
        // The wallet payment goes through its own GatewayID, unlike the bank transfer in the first
        // test.
        assertEquals("1512", gateway.transactions("900001").single().params["GatewayID"])
    }

    /** Whether the payment screen of an order shows the wallet button once the gateway list is in. */
    private fun walletButtonShown(): Boolean {
        // setup() runs the activity to the resumed state before the test navigates.
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        // The payment data is built directly, so this check skips placing an order.
        val data = AutoPayData(PaymentGatewayStandIn.SERVICE_KEY, PaymentGatewayStandIn.SERVICE_ID, "acceptor-1", APEnvironmentEnum.PROD, 7, BigDecimal("49.90"))
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.autoPayFragment, bundleOf("autoPayData" to data))
        waitUntil { activity.findViewById<View>(R.id.gatewayCategories)?.isShown == true }
        return activity.findViewById<View>(R.id.googlePay).isShown
    }

    /** Orders a week of the "Standard" diet to the saved address, paid online, and sends the order. */
    private fun placeOrderPaidOnline(controller: ActivityController<OrderActivity>): OrderActivity {
        val address = SelectedDeliveryAddressData(userAddressId = 301, deliveryAreaId = 11, city = "Warszawa", street = "Marszałkowska 10/5", postcode = "00-590")
        // Seeds the order store so the flow starts as a new order for this address, with an empty
        // list.
        orderStore().updateChooseADietFragmentArgs(ChooseADietFragmentArgs(OrderPath.NEW_ORDER, address, emptyList()))
        val activity = startOrderUpToDeliveryDays(controller = controller)
        activity.findViewById<TextView>(R.id.addWeek).performClick()
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        // Seven rows are a week of days; the next click must wait until they are all there.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 7 }
        activity.findViewById<TextView>(R.id.buttonNext).performClick()
        activity.nextWithChosenAddress()
        waitUntil { activity.findViewById<View>(R.id.buttonSendOrder)?.isShown == true }
        // Returns right after sending; callers wait for the payment screen themselves.
        activity.findViewById<View>(R.id.buttonSendOrder).performClick()
        return activity
    }
}
