/*
 * Posts the order request to the orders endpoint through the common API call wrapper, using the
 * session manager and Gson. It returns either the placed order or an ApiException.
 */
package pl.garrofen.feature.ordersummary

import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.ordersummary.network.model.NetworkOrderSummaryRequest
import pl.garrofen.feature.ordersummary.network.model.NetworkPlacedOrder
import pl.garrofen.feature.ordersummary.network.service.OrderSummaryService

/** Submits an order to the catering's backend (which checks its price). */
class OrderSummaryProvider @Inject constructor(
    private val service: OrderSummaryService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /**
     * Suspends until the call ends. The full URL comes from the inherited getEndpointUrl.
     */
    suspend fun sendOrder(request: NetworkOrderSummaryRequest): ApiResult<NetworkPlacedOrder, ApiException> =
        defaultApiCall(sessionManager, gson) { service.sendOrder(getEndpointUrl("orders"), request) }
}
