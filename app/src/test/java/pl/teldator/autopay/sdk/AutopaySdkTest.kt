/*
 * Robolectric tests of the Autopay payment SDK against a local PaymentGatewayStandIn server
 * reached over HTTPS. setUp gives each test a fresh gateway, routes the default SSL socket factory
 * to it and opens a bare AppCompatActivity to host the SDK views; tearDown closes the gateway.
 * showCategories fills APGatewayCategoriesView through Autopay.getGatewayList, and the view's
 * callback records pay clicks in picked and category changes in events. The tests pass the picked
 * params to PreTransactionTask, BlikTransactionTask or TransactionStatusTask together with an
 * Outcome, then use waitUntil to wait for the asynchronous answer.
 */
package pl.teldator.autopay.sdk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import javax.net.ssl.HttpsURLConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.flow.BlikTransactionTask
import payment.flow.PreTransactionTask
import payment.flow.TransactionStatusTask
import pl.garrofen.testing.waitUntil
import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback
import pl.teldator.autopay.sdk.callbacks.APTransactionCallback
import pl.teldator.autopay.sdk.model.APConfig
import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APEvent
import pl.teldator.autopay.sdk.model.APResult
import pl.teldator.autopay.sdk.model.APTransactionData
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum
import pl.teldator.autopay.sdk.model.enums.APErrorEnum
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException
import pl.teldator.autopay.sdk.model.gateway.items.APGateway
import pl.teldator.autopay.sdk.model.gateway.items.APGateway.APGatewayTypeEnum
import pl.teldator.autopay.sdk.views.base.APBaseView
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesViewCallback
import pl.teldator.autopay.sdk.views.transaction.APTransactionView
import standin.backend.PaymentGatewayStandIn

/** The payment SDK against the stand-in gateway on this machine, driven as the app's payment screen drives it. */
@RunWith(RobolectricTestRunner::class)
class AutopaySdkTest {

    /**
     * A new server is started in setUp and closed in tearDown for each test; the assertions read
     * the requests and transactions it records.
     */
    private lateinit var gateway: PaymentGatewayStandIn
    private lateinit var activity: AppCompatActivity
    /**
     * Built from the gateway class's own SERVICE_KEY and SERVICE_ID, so its requests pass the
     * gateway's signature check; statusResultsAndConfigErrors shows that a config with another key
     * is refused.
     */
    private val config = APConfig(PaymentGatewayStandIn.SERVICE_KEY, PaymentGatewayStandIn.SERVICE_ID, "acceptor-1", APEnvironmentEnum.PROD)
    /**
     * Holds one entry per pay click in the categories view, each being the gateway and its params.
     * Tests read it with single(), so a second pick fails them.
     */
    private val picked = mutableListOf<Pair<APGateway, Map<String, String>?>>()
    private val events = mutableListOf<String>()
    /** The host keeps the transaction view on screen; the SDK holds it only weakly. */
    private val transactionView by lazy { APTransactionView(activity) }

    @Before
    fun setUp() {
        // Each test's gateway is a new server on the same address: no connection of an earlier one may be reused.
        System.setProperty("http.keepAlive", "false")
        gateway = PaymentGatewayStandIn.start()
        // The default factory applies to the whole process, so the SDK's HTTPS connections use the
        // one this test's gateway gives. It is set again in every test because every gateway is
        // new.
        HttpsURLConnection.setDefaultSSLSocketFactory(gateway.clientSocketFactory())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = gateway.close()

    /** The categories view filled through the SDK's entry point, with the stand-in's gateways. */
    private fun showCategories(): APGatewayCategoriesView {
        val view = APGatewayCategoriesView(activity)
        activity.setContentView(view)
        view.setCallback(object : APGatewayCategoriesViewCallback {
            override fun onCategorySelected(gatewayType: APGatewayTypeEnum) { events += "selected $gatewayType" }
            override fun onCategoryDeselected() { events += "deselected" }
            override fun onBlikPayClick(gateway: APGateway, params: Map<String, String>) { picked += gateway to params }
            override fun onBankTransferPayClick(gateway: APGateway, params: Map<String, String>) { picked += gateway to params }
            override fun onPaymentCardPayClick(gateway: APGateway, params: Map<String, String>?) { picked += gateway to params }
        })
        var received: List<APGateway>? = null
        // getGatewayList gets the view and fills it. The list passed to the callback only signals
        // that loading has finished.
        Autopay(config).getGatewayList(object : APGatewayListCallback {
            override fun onDataReceived(gatewayList: List<APGateway>) { received = gatewayList }
            override fun onError(error: APError) = throw AssertionError(error.message)
        }, view)
        waitUntil { received != null }
        return view
    }

    /**
     * Collects what a task reports. Each test waits on the field its step should set, and events
     * keeps only each event's URL.
     */
    private class Outcome : APTransactionCallback {
        var result: APResult? = null
        var error: APError? = null
        val events = mutableListOf<String>()
        override fun onTransactionResult(result: APResult?) { this.result = result }
        override fun onEvent(event: APEvent) { events += event.url }
        override fun onError(error: APError) { this.error = error }
    }

    private fun transaction(orderId: String, params: Map<String, String>) =
        APTransactionData.APTransactionDataBuilder("49.90", orderId).addParams(params).build()

    @Test
    fun categoriesShowTheGatewaysAndRegulationsTheGatewayLists() {
        val view = showCategories()

        assertEquals(View.VISIBLE, view.blikView.visibility)
        assertEquals(View.VISIBLE, view.paymentCardView.visibility)
        // No wallet on this machine: its category stays hidden.
        assertEquals(View.GONE, view.googlePayView.visibility)
        val grid = view.bankTransferGridView.recyclerView
        // Measuring with zero specs and laying out in a 1000 by 1000 box makes the grid lay out
        // its rows; findViewHolderForAdapterPosition needs those rows in the next test.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        // Names are read from the adapter in position order, so Bank Alfa is position 0 and Bank
        // Beta is position 1.
        assertEquals(listOf("Bank Alfa", "Bank Beta"), (0 until grid.adapter!!.itemCount).map { view.bankTransferGridView.gatewayAdapter.gateways[it].gatewayName })
        // regulationList is read from APBaseView, not from this view; it holds the regulations
        // loaded with the gateway list.
        assertEquals(listOf("1", "2"), APBaseView.regulationList.map { it.regulationId })
        assertTrue(gateway.requests().all { it["ServiceID"] == PaymentGatewayStandIn.SERVICE_ID && it["VersionSDK"] == "3_4" })

        // Expand and collapse a category; the state survives a save and restore.
        view.bankTransferGridView.performClick()
        assertEquals(View.VISIBLE, view.backButton.visibility)
        assertEquals(View.GONE, view.blikView.visibility)
        // A fresh view that never loaded gateways receives the expanded view's saved state, so its
        // bank list and its expanded grid can only come from that state.
        val restored = APGatewayCategoriesView(activity).apply { id = 7 }
        restored.onRestoreInstanceState(view.onSaveInstanceState())
        assertEquals(listOf(106L, 1063L), restored.bankTransferList.map { it.gatewayId })
        assertTrue(restored.bankTransferGridView.isContentVisible)
        // Back collapses the category. events then holds the earlier click's selection, with PBL
        // as the bank-transfer type, followed by the deselection.
        view.backButton.performClick()
        assertEquals(listOf("selected PBL", "deselected"), events)
        assertEquals(View.VISIBLE, view.blikView.visibility)
    }

    @Test
    fun choosingABankStartsATransactionThatRedirectsAndStaysUnpaidUntilPaid() {
        val view = showCategories()
        view.bankTransferGridView.performClick()
        val grid = view.bankTransferGridView.recyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        assertTrue(!view.bankTransferGridView.payButton.isEnabled)
        // Position 1 is Bank Beta, by the order the first test checks. The !! needs the grid laid
        // out just above.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        view.bankTransferGridView.payButton.performClick()
        val (bank, params) = picked.single()
        assertEquals("Bank Beta", bank.gatewayName)
        assertEquals(mapOf("GatewayID" to "1063"), params)

        val outcome = Outcome()
        PreTransactionTask(config, outcome, transaction("order-7", params!!), transactionView).execute()
        // An error also ends the wait, and the next assertion's message then shows the error's
        // code and text.
        waitUntil { outcome.events.isNotEmpty() || outcome.error != null }
        // The single expected event is the base URL plus /redirect/ and the order id, so order-7
        // gives .../redirect/order-7. The base URL is the garrofen.autopay.url property if set,
        // otherwise DEFAULT_URL.
        assertEquals("${outcome.error?.error} ${outcome.error?.message}", listOf(System.getProperty("garrofen.autopay.url", PaymentGatewayStandIn.DEFAULT_URL) + "/redirect/order-7"), outcome.events)

        val status = Outcome()
        TransactionStatusTask(config, status, "order-7").execute()
        waitUntil { status.result != null }
        assertEquals(APResultEnum.PENDING, status.result!!.result)
        gateway.markPaid("order-7")
        val paid = Outcome()
        // After markPaid, the status is read through Autopay's own entry point instead of the
        // task, and it now reports SUCCESS.
        Autopay(config).getTransactionStatus(paid, "order-7")
        waitUntil { paid.result != null }
        assertEquals(APResultEnum.SUCCESS, paid.result!!.result)
    }

    @Test
    fun aSixDigitCodePastedOrTypedReachesTheGateway() {
        val view = showCategories()
        view.blikView.performClick()
        val code = view.blikView.codeView
        assertTrue(!view.blikView.payButton.isEnabled)
        // Only the clipboard is set. The code view takes the six digits by itself, and the test
        // waits until it shows them.
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("code", "777123"))
        waitUntil { code.code == "777123" }
        assertTrue(view.blikView.payButton.isEnabled)
        view.blikView.payButton.performClick()
        val params = picked.single().second!!
        // 509 is the BLIK gateway's id, and it is sent together with the code as
        // AuthorizationCode.
        assertEquals(mapOf("GatewayID" to "509", "AuthorizationCode" to "777123"), params)

        val outcome = Outcome()
        // This task is given the BLIK view; once the task has answered, that view's code is empty,
        // as the last check of this part shows.
        BlikTransactionTask(config, outcome, transaction("order-8", params), view.blikView).execute()
        waitUntil { outcome.result != null }
        assertEquals(APResultEnum.PENDING, outcome.result!!.result)
        // The gateway recorded exactly one transaction for order-8, and it carries the pasted
        // code.
        assertEquals("777123", gateway.transactions("order-8").single().params["AuthorizationCode"])
        assertEquals("", code.code)

        val refused = Outcome()
        // This task gets no view, and its two-digit code ends in an error with NOT_CONFIRMED_ERROR
        // instead of a result.
        BlikTransactionTask(config, refused, transaction("order-9", mapOf("GatewayID" to "509", "AuthorizationCode" to "12"))).execute()
        waitUntil { refused.error != null }
        assertEquals(APErrorEnum.NOT_CONFIRMED_ERROR, refused.error!!.error)
        assertEquals("Invalid authorization code", refused.error!!.message)
    }

    @Test
    fun theCardFormRefusesABadCardAndEncryptsAGoodOneForTheGateway() {
        val view = showCategories()
        val card = view.paymentCardView
        card.performClick()
        // 4111111111111112 differs from the Luhn-valid 4111111111111111 only in its check digit.
        // The owner has a single name, the expiry reads 01/20 and the CVV has four digits, so each
        // field shows its own error.
        card.cardNumberInput.setText("4111111111111112")
        card.cardOwnerInput.setText("Anna")
        card.expiryDateInput.setText("0120")
        card.cvvInput.setText("1234")
        card.payButton.performClick()
        assertEquals("Invalid card number", card.cardNumberLayout.error)
        assertEquals("Enter the first and last name", card.cardOwnerLayout.error)
        assertEquals("Invalid expiry date", card.expiryDateLayout.error)
        assertEquals("Invalid CVV code", card.cvvLayout.error)
        assertTrue(picked.isEmpty())

        card.cardNumberInput.setText("4111111111111111")
        card.cardOwnerInput.setText("Anna Nowak")
        card.expiryDateInput.setText("1230")
        card.cvvInput.setText("123")
        // The card mock mirrors the typing.
        assertEquals("4111   1111   1111   1111", card.pagerAdapter.cardMock.cardNumberView.text.toString())
        assertEquals("12/30", card.expiryDateInput.text.toString())
        card.payButton.performClick()
        waitUntil { picked.isNotEmpty() }
        val params = picked.single().second!!
        assertEquals("1500", params["GatewayID"])
        assertNotNull(params["PaymentToken"])

        val outcome = Outcome()
        PreTransactionTask(config, outcome, transaction("order-10", params), transactionView).execute()
        waitUntil { outcome.result != null || outcome.error != null }
        assertEquals("${outcome.error?.error} ${outcome.error?.message}", APResultEnum.PENDING, outcome.result?.result)
        assertEquals(1, gateway.transactions("order-10").size)
    }

    @Test
    fun autoPaymentNeedsTheRecurringRegulationAccepted() {
        val view = showCategories()
        val card = view.paymentCardView
        card.performClick()
        card.cardNumberInput.setText("5555555555554444")
        card.cardOwnerInput.setText("Jan Kowalski")
        card.expiryDateInput.setText("1230")
        card.cvvInput.setText("123")
        assertTrue(card.payButton.isEnabled)
        // Turning auto payment on shows the regulation and disables pay until the regulation's
        // checkbox is ticked.
        card.autoPaymentSwitch.isChecked = true
        assertEquals(View.VISIBLE, card.regulationLayout.visibility)
        assertTrue(card.regulationText.text.startsWith("I agree to automatic card payments"))
        assertTrue(!card.payButton.isEnabled)
        card.regulationMoreLessButton.performClick()
        assertTrue(card.regulationText.text.endsWith("on every order."))
        card.regulationCheckbox.isChecked = true
        assertTrue(card.payButton.isEnabled)
        card.payButton.performClick()
        waitUntil { picked.isNotEmpty() }
        val params = picked.single().second!!
        // With auto payment the gateway id is 1503, not the 1500 of a one-off card payment. The
        // params also carry the accepted regulation's id and state.
        assertEquals("1503", params["GatewayID"])
        assertEquals("1", params["RecurringAcceptanceID"])
        assertEquals("ACCEPTED", params["RecurringAcceptanceState"])
    }

    @Test
    fun statusResultsAndConfigErrors() {
        // Orders a and b each start one bank transfer through gateway 106 and get one redirect
        // event each.
        for (orderId in listOf("a", "b")) {
            val outcome = Outcome()
            PreTransactionTask(config, outcome, transaction(orderId, mapOf("GatewayID" to "106")), transactionView).execute()
            waitUntil { outcome.events.isNotEmpty() || outcome.error != null }
            assertEquals("${outcome.error?.error} ${outcome.error?.message}", 1, outcome.events.size)
        }
        val other = Outcome()
        // A second transaction for order a, this time through gateway 1063, so order a has two
        // transactions when it is marked paid.
        PreTransactionTask(config, other, transaction("a", mapOf("GatewayID" to "1063")), transactionView).execute()
        waitUntil { other.events.isNotEmpty() }
        gateway.markPaid("a")
        val many = Outcome()
        TransactionStatusTask(config, many, "a").execute()
        val unknown = Outcome()
        TransactionStatusTask(config, unknown, "nope").execute()
        waitUntil { many.result != null && unknown.error != null }
        // Order a is paid with two transactions and reports SUCCESS_MANY, while order-7 in the
        // second test, with one transaction, gave SUCCESS.
        assertEquals(APResultEnum.SUCCESS_MANY, many.result!!.result)
        assertEquals(APErrorEnum.EMPTY_TRANSACTION_ERROR, unknown.error!!.error)

        // A wrong key fails the gateway's signature check; a config without a token is refused at once.
        val wrongKey = Outcome()
        TransactionStatusTask(APConfig("d3Jvbmc=", PaymentGatewayStandIn.SERVICE_ID, "acceptor-1", APEnvironmentEnum.PROD), wrongKey, "a").execute()
        waitUntil { wrongKey.error != null }
        assertEquals(APErrorEnum.GENERAL_ERROR, wrongKey.error!!.error)
        // The error type is GENERAL_ERROR, and the message puts the gateway's error code before
        // its text.
        assertEquals("AUTHENTICATION_ERROR Invalid request signature", wrongKey.error!!.message)
        val blank = APConfig("", PaymentGatewayStandIn.SERVICE_ID, "acceptor-1", APEnvironmentEnum.PROD)
        // runCatching turns a throw from getGatewayList into a value. The call fails right away
        // with an APConfigurationException, before any callback runs.
        val refused = runCatching { Autopay(blank).getGatewayList(object : APGatewayListCallback {
            override fun onDataReceived(gatewayList: List<APGateway>) = Unit
            override fun onError(error: APError) = Unit
        }, null) }.exceptionOrNull()
        assertTrue(refused is APConfigurationException)
        assertNull(gateway.requests().firstOrNull { it["ServiceID"] != PaymentGatewayStandIn.SERVICE_ID })
    }
}
