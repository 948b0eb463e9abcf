/*
 * Holds the started payment's data from the navigation arguments and a status flow that starts at
 * Checking. Each checkStatus asks AutoPayProvider whether the order is paid and sets Paid, Unpaid
 * or Error.
 */
package pl.garrofen.feature.autopaytransaction.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.autopay.ui.AutoPayProvider
import pl.garrofen.feature.autopay.ui.model.AutoPayData
import pl.garrofen.feature.autopay.ui.model.UiPaymentResult
import pl.garrofen.utils.facebookevents.model.EventPageType
import pl.garrofen.utils.googleanalyticsevents.GoogleAnalyticsEventsHelper

/** The gateway's page for a started payment, and the order's payment status, checked whenever the user comes back. */
@HiltViewModel
class AutoPayTransactionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val provider: AutoPayProvider,
    googleAnalyticsEventsHelper: GoogleAnalyticsEventsHelper,
) : ViewModel() {

    /**
     * Checking is only the starting value; later checks go straight to their result without
     * passing through it again.
     */
    sealed class PaymentStatus {
        object Checking : PaymentStatus()
        object Unpaid : PaymentStatus()
        object Paid : PaymentStatus()
        data class Error(val throwable: Throwable) : PaymentStatus()
    }

    /**
     * requireNotNull throws IllegalArgumentException when an argument is missing, so the view
     * model cannot be built without both.
     */
    val paymentResult: UiPaymentResult = requireNotNull(savedStateHandle["uiPaymentResult"])
    val autoPayData: AutoPayData = requireNotNull(savedStateHandle["autoPayData"])

    private val _status = MutableStateFlow<PaymentStatus>(PaymentStatus.Checking)
    val status: StateFlow<PaymentStatus> = _status.asStateFlow()

    init {
        // In init, so the page view is logged once per view model, not on every new view after a
        // configuration change.
        googleAnalyticsEventsHelper.logPageViewEvent(EventPageType.PAYMENT_REDIRECT)
    }

    fun checkStatus() {
        // Once Paid, no more requests are sent; Unpaid and Error are asked again on the next call.
        if (_status.value == PaymentStatus.Paid) return
        viewModelScope.launch {
            _status.value = when (val result = provider.isPaid(autoPayData.orderId)) {
                is ApiResult.Success -> if (result.data) PaymentStatus.Paid else PaymentStatus.Unpaid
                is ApiResult.Error -> PaymentStatus.Error(result.error)
            }
        }
    }
}
