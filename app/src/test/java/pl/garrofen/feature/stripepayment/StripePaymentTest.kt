/*
 * Checks the card payment screen, reached through OrderActivity's navigation with a StripeData
 * argument. PaymentSheet here exposes presented, the list of client secrets shown, and nextResult,
 * the result the next sheet returns. Setup clears the first and teardown resets the second, so
 * each test starts clean. The screen presents the sheet on its own once the backend gives it a
 * payment. Only a completed result leads to the success dialog.
 */
package pl.garrofen.feature.stripepayment

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pl.garrofen.R
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.stripepayment.model.StripeData
import pl.garrofen.testing.logIn
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.waitUntil
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class StripePaymentTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
        // Cleared after logging in, so sheets presented earlier are not counted.
        PaymentSheet.presented.clear()
    }

    @After
    fun stopBackend() {
        // Reset so a result set here cannot reach the next test.
        PaymentSheet.nextResult = null
        backend.close()
    }

    @Test
    fun theCardSheetOpensWithTheBackendsPaymentAndOnlyACompletedPaymentShowsTheSuccessDialog() {
        // Anna's newest order (unpaid in the stand-in's data).
        val data = StripeData(101013, BigDecimal("250.00"), "anna@example.com", "Anna", "Nowak", "500100200", APEnvironmentEnum.DEV, false)
        // The activity is built and set up first; navigation to the payment screen follows, with
        // the data bundled under "stripeData".
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.stripePaymentFragment, bundleOf("stripeData" to data))

        waitUntil { PaymentSheet.presented.isNotEmpty() }
        // The secret starts with the order id from data (101013), which ties the sheet to the
        // backend's payment for that order.
        assertTrue(PaymentSheet.presented.single().startsWith("pi_101013_secret_"))
        assertTrue(activity.findViewById<TextView>(R.id.price).text.startsWith("250"))
        // Lets the sheet's result be delivered before checking for a dialog.
        ShadowLooper.idleMainLooper()
        // The sheet on this machine is cancelled: nothing is paid and no dialog shows.
        assertNull(shownDialogMessage())

        // Set before tapping Pay, so the second presentation completes.
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        activity.findViewById<View>(R.id.buttonPay).performClick()
        waitUntil { shownDialogMessage() != null }
        assertEquals("Thank you, your order is paid.", shownDialogMessage())
        // Two presentations: one on opening and one from Pay.
        assertEquals(2, PaymentSheet.presented.size)
    }
}
