/*
 * Drives a card payment screen for the order passed in navigation arguments: it loads that order's
 * payment details, supplies the data needed to build a payment sheet, and reacts to the sheet's
 * outcome. Lasting display data lives in a StateFlow of UiState, while one-off commands to the
 * screen go through a channel exposed as eventsFlow. Calls must run in order: onViewCreated has to
 * finish loading before setupPaymentFormData can do anything, since the latter does nothing while
 * paymentDetails is still null. Payment outcomes are also reported to Firebase, Crashlytics and
 * the Facebook and Google Analytics helpers.
 */
package pl.garrofen.feature.stripepayment.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.stripepayment.model.StripeData
import pl.garrofen.feature.stripepayment.model.StripePaymentFormData
import pl.garrofen.feature.stripepayment.network.model.NetworkPaymentDetails
import pl.garrofen.utils.FirebaseEvents
import pl.garrofen.utils.facebookevents.FacebookEventsHelper
import pl.garrofen.utils.facebookevents.model.EventPageType
import pl.garrofen.utils.formatCurrency
import pl.garrofen.utils.googleanalyticsevents.GoogleAnalyticsEventsHelper

@HiltViewModel
class StripePaymentViewModel @Inject constructor(
    private val stripePaymentProvider: StripePaymentProvider,
    private val appPreferences: AppPreferences,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookEventsHelper: FacebookEventsHelper,
    private val googleAnalyticsEventsHelper: GoogleAnalyticsEventsHelper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds what the screen shows; paymentDetails stays null until a load succeeds.
     */
    data class UiState(
        val paymentDetails: NetworkPaymentDetails?,
        val stripeData: StripeData,
        val formattedPrice: String,
        val companyLogo: String?,
        val companyName: String,
    )

    /**
     * One-shot commands for the screen, as opposed to the lasting UiState.
     */
    sealed class StripePaymentEvent {
        data class InitPaymentConfiguration(val stripePublicKey: String) : StripePaymentEvent()
        data class ShowPaymentForm(val paymentFormData: StripePaymentFormData) : StripePaymentEvent()
        object ShowCancelDialog : StripePaymentEvent()
        object ShowSuccessDialog : StripePaymentEvent()
        object StartStartActivity : StripePaymentEvent()
        object FinishActivity : StripePaymentEvent()
        data class ShowError(val throwable: Throwable) : StripePaymentEvent()
        data class ShowErrorWithErrorHandler(val throwable: Throwable) : StripePaymentEvent()
        data class RenderProgressBar(val isProgressBarVisible: Boolean) : StripePaymentEvent()
    }

    /**
     * Read once at construction, so every later step uses the same order, customer and environment
     * values.
     */
    private val args: StripeData = StripePaymentFragmentArgs.fromSavedStateHandle(savedStateHandle).stripeData
    /**
     * Price, logo and company name are filled in from args and preferences before any network
     * call, so the screen can show them at once.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            paymentDetails = null,
            stripeData = args,
            formattedPrice = args.price.formatCurrency(appPreferences),
            companyLogo = appPreferences.companyStorage.logo?.landscapeImage,
            companyName = appPreferences.companyStorage.companyName
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With CONFLATED, send never suspends and only the newest undelivered event is kept. If
     * nothing is collecting when RenderProgressBar(false) and then ShowError are sent, only
     * ShowError arrives. receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<StripePaymentEvent>(Channel.CONFLATED)
    val eventsFlow: Flow<StripePaymentEvent> = eventChannel.receiveAsFlow()

    fun onViewCreated() {
        viewModelScope.launch {
            // This suspends until the load ends, so both page events are logged after it, whether
            // it succeeded or failed.
            setupPaymentDetails()
            googleAnalyticsEventsHelper.logPageViewEvent(EventPageType.STRIPE_ADD_CARD_PAYMENT)
            googleAnalyticsEventsHelper.logViewContentEvent(EventPageType.STRIPE_ADD_CARD_PAYMENT)
        }
    }

    private suspend fun setupPaymentDetails() {
        eventChannel.send(StripePaymentEvent.RenderProgressBar(true))
        when (val stripePaymentResult = stripePaymentProvider.getPaymentDetails(args.orderId)) {
            is StripePaymentProvider.StripePaymentResult.Error -> {
                // The spinner is hidden before the error is sent so the screen is not left
                // loading.
                eventChannel.send(StripePaymentEvent.RenderProgressBar(false))
                eventChannel.send(StripePaymentEvent.ShowError(stripePaymentResult.exception))
            }
            is StripePaymentProvider.StripePaymentResult.Success -> {
                // Update the UI state with the payment details
                _uiState.update { it.copy(paymentDetails = stripePaymentResult.data) }
                eventChannel.send(StripePaymentEvent.RenderProgressBar(false))
                // A null or blank key sends no InitPaymentConfiguration, so the payment
                // configuration step never starts.
                stripePaymentResult.data.stripePublicKey?.let {
                    if (it.isNotBlank()) eventChannel.send(StripePaymentEvent.InitPaymentConfiguration(it))
                }
            }
        }
    }

    fun setupPaymentFormData() {
        viewModelScope.launch {
            // Null until setupPaymentDetails succeeds, so a call made before then returns without
            // sending anything.
            val clientSecret = uiState.value.paymentDetails?.clientSecret
            if (clientSecret != null) {
                val countryCode = appPreferences.companyStorage.countryCode
                val currencyCode = appPreferences.companyStorage.currencyCode
                val companyName = appPreferences.companyStorage.companyName
                val email = args.email
                // Joined with a single space, so firstName "X" and lastName "Y" give "X Y".
                val customerName = "${args.firstName} ${args.lastName}"
                val phone = args.phone
                // Maps the SDK environment to the Google Pay environment: PROD becomes Production
                // and DEV becomes Test.
                val googlePayEnvironment = when (args.environmentEnum) {
                    APEnvironmentEnum.PROD -> PaymentSheet.GooglePayConfiguration.Environment.Production
                    APEnvironmentEnum.DEV -> PaymentSheet.GooglePayConfiguration.Environment.Test
                }
                val paymentFormData = StripePaymentFormData(
                    clientSecret = clientSecret,
                    countryCode = countryCode,
                    currencyCode = currencyCode,
                    companyName = companyName,
                    email = email,
                    customerName = customerName,
                    phone = phone,
                    googlePayEnvironment = googlePayEnvironment,
                )
                eventChannel.send(StripePaymentEvent.ShowPaymentForm(paymentFormData))
            }
        }
    }

    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        viewModelScope.launch {
            // Canceled only records a failed payment-info event; no event is sent, so the screen
            // stays as it is.
            when (paymentSheetResult) {
                is PaymentSheetResult.Canceled -> {
                    facebookEventsHelper.logAddedPaymentInfoEvent(false)
                }
                is PaymentSheetResult.Failed -> {
                    eventChannel.send(StripePaymentEvent.ShowErrorWithErrorHandler(paymentSheetResult.error))
                    // The error's toString text is used as the Crashlytics key and its message as
                    // the value. If the message is null, neither this key nor the Facebook event
                    // is recorded.
                    paymentSheetResult.error.message?.let { errorMessage ->
                        firebaseCrashlytics.setCustomKey(
                            paymentSheetResult.error.toString(),
                            errorMessage
                        )
                        facebookEventsHelper.logAddedPaymentInfoEvent(false)
                    }
                }
                is PaymentSheetResult.Completed -> {
                    // Records a successful Stripe payment under the ORDER_PAYMENT event before the
                    // success dialog is requested.
                    val analyticsParams = bundleOf("result" to "OK", "provider" to "STRIPE")
                    firebaseAnalytics.logEvent(FirebaseEvents.ORDER_PAYMENT.value, analyticsParams)
                    facebookEventsHelper.logAddedPaymentInfoEvent(true)
                    eventChannel.send(StripePaymentEvent.ShowSuccessDialog)
                }
            }
        }
    }

    fun onCancelClicked() {
        viewModelScope.launch {
            eventChannel.send(StripePaymentEvent.ShowCancelDialog)
        }
    }

    fun onEndActivityClicked() {
        viewModelScope.launch {
            // The activity is closed unless this order belongs to a new account and an access
            // token is stored. Only when both hold is the start activity launched instead.
            if (!args.newAccountOrder || appPreferences.accessToken == null)
                eventChannel.send(StripePaymentEvent.FinishActivity)
            else
                eventChannel.send(StripePaymentEvent.StartStartActivity)
        }
    }
}
