/*
 * Declares the order POST. The caller passes the full URL and gets the raw Response, so it can
 * read the status and body itself.
 */
package pl.garrofen.feature.ordersummary.network.service

import pl.garrofen.feature.ordersummary.network.model.NetworkOrderSummaryRequest
import pl.garrofen.feature.ordersummary.network.model.NetworkPlacedOrder
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/** Places the order that the summary shows. */
interface OrderSummaryService {
    @Headers("Secure: true")
    @POST
    suspend fun sendOrder(@Url url: String, @Body request: NetworkOrderSummaryRequest): Response<NetworkPlacedOrder>
}
