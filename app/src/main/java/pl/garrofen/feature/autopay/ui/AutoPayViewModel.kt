/*
 * Turns one payment request into screen state: setPaymentData records the chosen method and
 * publishes Progress at once. It then asks AutoPayProvider and replaces that state with Success
 * carrying the backend's UiPaymentResult, or Error carrying the API error.
 */
package pl.garrofen.feature.autopay.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.autopay.ui.model.UiPaymentResult
import pl.garrofen.feature.common.model.FetchState

/** The payment screen: sends the way the user pays (and the SDK form's parameters) for the order to the backend. */
@HiltViewModel
class AutoPayViewModel @Inject constructor(private val provider: AutoPayProvider) : ViewModel() {

    private val _paymentDataFetchState = MutableLiveData<FetchState<UiPaymentResult>>()
    val paymentDataFetchState: LiveData<FetchState<UiPaymentResult>> = _paymentDataFetchState

    /** The way of paying last chosen (logged with the payment's result). */
    var paymentMethod: AutoPayPaymentMethod? = null
        private set

    fun setPaymentData(orderId: Long, method: AutoPayPaymentMethod, params: Map<String, String>) {
        // Stored before the request starts, so it is already set when the result is observed.
        paymentMethod = method
        _paymentDataFetchState.value = FetchState.Progress()
        viewModelScope.launch {
            // Used as an expression, this when must cover every ApiResult case, so Success and
            // Error are the only two.
            _paymentDataFetchState.value = when (val result = provider.setPaymentData(orderId, method, params)) {
                is ApiResult.Success -> FetchState.Success(result.data)
                is ApiResult.Error -> FetchState.Error(result.error)
            }
        }
    }
}
