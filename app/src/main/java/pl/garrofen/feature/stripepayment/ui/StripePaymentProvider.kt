/*
 * Fetches the card payment details for one order and turns the shared API result into a result
 * type for this screen. getPaymentDetails builds the endpoint path from the order id and runs the
 * call through defaultApiCall with sessionManager and gson. It then maps each ApiResult branch to
 * the matching StripePaymentResult.
 */
package pl.garrofen.feature.stripepayment.ui

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.stripepayment.network.StripePaymentService
import pl.garrofen.feature.stripepayment.network.model.NetworkPaymentDetails

/** Gets the card processor's keys for paying an order from the backend. */
class StripePaymentProvider @Inject constructor(
    private val service: StripePaymentService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * There are only two outcomes, so a when over this type needs no else branch.
     */
    sealed class StripePaymentResult {
        data class Error(val exception: Throwable) : StripePaymentResult()
        data class Success(val data: NetworkPaymentDetails) : StripePaymentResult()
    }

    /**
     * For orderId 42 the relative path is "orders/42/stripe-payment", which getEndpointUrl turns
     * into the request URL.
     */
    suspend fun getPaymentDetails(orderId: Long): StripePaymentResult =
        when (val result = defaultApiCall(sessionManager, gson) { service.getPaymentDetails(getEndpointUrl("orders/$orderId/stripe-payment")) }) {
            is ApiResult.Success -> StripePaymentResult.Success(result.data)
            is ApiResult.Error -> StripePaymentResult.Error(result.error)
        }
}
