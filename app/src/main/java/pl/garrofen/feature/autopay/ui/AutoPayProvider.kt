/*
 * Turns AutoPayService calls into ApiResult values for callers: setPaymentData starts a payment
 * and returns where to redirect, and isPaid reports the status as a Boolean. Any status other than
 * exactly "PAID", such as "UNPAID" or "paid", gives false. Errors pass through unchanged.
 */
package pl.garrofen.feature.autopay.ui

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.autopay.network.AutoPayService
import pl.garrofen.feature.autopay.network.NetworkPaymentRequest
import pl.garrofen.feature.autopay.ui.model.UiPaymentResult

/** Registers an order's online payment on the backend and gives the gateway page to go to, if any. */
class AutoPayProvider @Inject constructor(
    private val service: AutoPayService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Success keeps only redirectUrl, null included; an Error result is returned as is, since its
     * error type already matches.
     */
    suspend fun setPaymentData(orderId: Long, method: AutoPayPaymentMethod, params: Map<String, String>): ApiResult<UiPaymentResult, ApiException> =
        when (val result = defaultApiCall(sessionManager, gson) {
            // orderId 42 gives the path orders/42/payment. method.name sends GOOGLE_PAY as
            // "GOOGLE_PAY", so renaming a constant changes the request.
            service.setPaymentData(getEndpointUrl("orders/$orderId/payment"), NetworkPaymentRequest(method.name, params))
        }) {
            is ApiResult.Success -> ApiResult.Success(UiPaymentResult(result.data.redirectUrl))
            is ApiResult.Error -> result
        }

    /** True once the gateway has confirmed the order's payment. */
    suspend fun isPaid(orderId: Long): ApiResult<Boolean, ApiException> =
        when (val result = defaultApiCall(sessionManager, gson) { service.getPaymentStatus(getEndpointUrl("orders/$orderId/payment-status")) }) {
            is ApiResult.Success -> ApiResult.Success(result.data.paymentState == "PAID")
            is ApiResult.Error -> result
        }
}
