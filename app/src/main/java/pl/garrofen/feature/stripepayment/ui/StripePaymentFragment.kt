/*
 * Drives the card payment screen from StripePaymentViewModel's events. The view shows the company,
 * price and logo once, then collects eventsFlow. The view model's key initialises
 * PaymentConfiguration, the payment form data opens the processor's payment sheet, and the sheet's
 * result goes back to onPaymentSheetResult. Success or cancel then shows a dialog whose confirm
 * ends the screen, either by finishing the activity or by restarting at StartActivity in a fresh
 * task.
 */
package pl.garrofen.feature.stripepayment.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.stripepayment.ui.StripePaymentViewModel.StripePaymentEvent

/** Pays an order by card through the card processor's payment sheet (the screen of [StripePaymentViewModel]). */
@AndroidEntryPoint(Fragment::class)
class StripePaymentFragment : Hilt_StripePaymentFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val viewModel by viewModels<StripePaymentViewModel>()

    private lateinit var paymentSheet: PaymentSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because the sheet registers for an activity result, which a fragment
        // allows only before it is started; a later call would throw.
        paymentSheet = PaymentSheet(this, viewModel::onPaymentSheetResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stripe_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CustomToolbar>(R.id.toolbar)
        styleProvider.styleToolbar(toolbar)
        toolbar.setOnLeftActionClick(viewModel::onCancelClicked)
        // Read once: the labels show the state at view creation and are not updated afterwards.
        val state = viewModel.uiState.value
        view.findViewById<TextView>(R.id.companyName).text = state.companyName
        view.findViewById<TextView>(R.id.price).text = state.formattedPrice
        state.companyLogo?.let { Glide.with(this).load(it).into(view.findViewById<ImageView>(R.id.logo)) }
        val payButton = view.findViewById<MaterialButton>(R.id.buttonPay)
        styleProvider.styleButtonColorState(payButton)
        payButton.setOnClickListener { viewModel.setupPaymentFormData() }
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        viewModel.eventsFlow.onEach { event ->
            when (event) {
                is StripePaymentEvent.RenderProgressBar -> progressBar.isVisible = event.isProgressBarVisible
                is StripePaymentEvent.InitPaymentConfiguration -> {
                    progressBar.isVisible = false
                    // The publishable key must be set before the sheet is presented, so the form
                    // data is requested only after this init.
                    PaymentConfiguration.init(requireContext(), event.stripePublicKey)
                    viewModel.setupPaymentFormData()
                }
                is StripePaymentEvent.ShowPaymentForm -> with(event.paymentFormData) {
                    // Opens the sheet for the payment intent's client secret. The company is shown
                    // as merchant name, Google Pay uses the given environment, country and
                    // currency, and the payer's email, name and phone are prefilled.
                    paymentSheet.presentWithPaymentIntent(
                        clientSecret,
                        PaymentSheet.Configuration(
                            merchantDisplayName = companyName,
                            googlePay = PaymentSheet.GooglePayConfiguration(googlePayEnvironment, countryCode, currencyCode),
                            defaultBillingDetails = PaymentSheet.BillingDetails(email, customerName, phone),
                        )
                    )
                }
                // Both dialogs confirm into onEndActivityClicked, and which ending event follows
                // comes from the view model.
                StripePaymentEvent.ShowSuccessDialog -> AppDialog.makeConfirmationDialog(
                    requireContext(), getString(R.string.orderpaymentConfirm), getString(R.string.orderpaymentConfirmMessage),
                    styleProvider.mainColor, viewModel::onEndActivityClicked
                )
                StripePaymentEvent.ShowCancelDialog -> AppDialog.makeConfirmationDialog(
                    requireContext(), getString(R.string.globalattention), getString(R.string.orderpaymentCancelMessage),
                    styleProvider.mainColor, viewModel::onEndActivityClicked
                )
                is StripePaymentEvent.ShowError -> errorHandler.makeError(event.throwable)
                is StripePaymentEvent.ShowErrorWithErrorHandler -> errorHandler.makeError(event.throwable)
                StripePaymentEvent.FinishActivity -> requireActivity().finish()
                StripePaymentEvent.StartStartActivity -> {
                    // CLEAR_TASK together with NEW_TASK clears every activity of the current task
                    // and makes StartActivity the root of the task.
                    startActivity(Intent(requireContext(), StartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                    requireActivity().finish()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Called after the collector is launched. lifecycleScope starts the collector immediately
        // on the main thread, so it is already subscribed when the view model begins emitting.
        viewModel.onViewCreated()
    }
}
