/*
 * Shows the gateway page and reports the order's payment status. The page's URL comes from the
 * view model's saved arguments and loads once per view. Every onResume asks the view model to
 * check the status. The collected StateFlow drives the "not received yet" text and the error
 * handler, or, on Paid, an analytics event and a confirmation dialog whose button closes the
 * activity with RESULT_OK.
 */
package pl.garrofen.feature.autopaytransaction.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.autopay.ui.AutoPayPaymentMethod
import pl.garrofen.feature.autopaytransaction.ui.AutoPayTransactionViewModel.PaymentStatus
import pl.garrofen.feature.ordersummary.OnlinePaymentOperator
import pl.garrofen.utils.FirebaseEvents
import pl.garrofen.utils.FirebaseEventsResult

/**
 * The payment gateway's page (the bank's transfer form) that a started payment redirects to. Each time the user
 * comes back to it, the order's payment status is checked: unpaid stays here; paid shows the confirmation and
 * closes the order flow.
 */
@AndroidEntryPoint(Fragment::class)
class AutoPayTransactionFragment : Hilt_AutoPayTransactionFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val viewModel by viewModels<AutoPayTransactionViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto_pay_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CustomToolbar>(R.id.toolbar)
        styleProvider.styleToolbar(toolbar)
        // Goes through the back dispatcher, so any registered back callbacks run before the
        // default back action.
        toolbar.setOnLeftActionClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps the gateway's redirects and links inside this WebView
            // instead of handing them to a browser.
            webViewClient = WebViewClient()
            // With no URL nothing is loaded, but the status checks still run.
            viewModel.paymentResult.url?.let(::loadUrl)
        }
        val statusText = view.findViewById<TextView>(R.id.paymentStatusText)
        // Collected in the view's lifecycle scope, so collection stops with the view; the
        // StateFlow first replays its current value, so the text is set right away.
        viewModel.status.onEach { status ->
            statusText.isVisible = status == PaymentStatus.Unpaid
            statusText.text = getString(R.string.orderpaymentNotReceivedYet)
            when (status) {
                PaymentStatus.Paid -> showSuccessDialog()
                is PaymentStatus.Error -> errorHandler.makeError(status.throwable)
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, such as coming back from another app, so a payment
        // finished elsewhere is noticed.
        viewModel.checkStatus()
    }

    private fun showSuccessDialog() {
        // The payment form is read from the fragment's paymentMethod argument; it is logged as
        // null when that argument is absent or not an AutoPayPaymentMethod.
        firebaseAnalytics.logEvent(
            FirebaseEvents.ORDER_PAYMENT.value,
            bundleOf(
                "result" to FirebaseEventsResult.OK.name,
                "provider" to OnlinePaymentOperator.BLUE_MEDIA.name,
                "payment_form" to (arguments?.getSerializable("paymentMethod") as? AutoPayPaymentMethod)?.name,
            )
        )
        AppDialog.makeConfirmationDialog(
            requireContext(),
            getString(R.string.orderpaymentConfirm),
            getString(R.string.orderpaymentConfirmMessage),
            styleProvider.mainColor,
        ) {
            // RESULT_OK tells the caller the order is paid before the activity closes.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
