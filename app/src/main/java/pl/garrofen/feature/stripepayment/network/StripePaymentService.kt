/*
 * Retrofit API for an order's card payment details. The caller gives the full URL through @Url and
 * reads the status from the raw Response.
 */
package pl.garrofen.feature.stripepayment.network

import pl.garrofen.feature.stripepayment.network.model.NetworkPaymentDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

/** Sets up the card processor's payment of an order on the backend. */
interface StripePaymentService {
    @Headers("Secure: true")
    @GET
    suspend fun getPaymentDetails(@Url url: String): Response<NetworkPaymentDetails>
}
