/*
 * AutoPayProvider calls both endpoints with URLs it builds per order and passes each Response
 * through defaultApiCall.
 */
package pl.garrofen.feature.autopay.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/** Starts the online payment of an order through the catering's backend (which talks to the gateway). */
interface AutoPayService {
    /**
     * Posted to orders/{orderId}/payment; the method is sent as the enum constant's name, for
     * example "BLIK".
     */
    @Headers("Secure: true")
    @POST
    suspend fun setPaymentData(@Url url: String, @Body request: NetworkPaymentRequest): Response<NetworkPaymentResult>

    /**
     * Read from orders/{orderId}/payment-status; only the exact string "PAID" counts as paid, and
     * any other value counts as unpaid.
     */
    @Headers("Secure: true")
    @GET
    suspend fun getPaymentStatus(@Url url: String): Response<NetworkPaymentStatus>
}

/** Whether the order is paid: "PAID" or "UNPAID". */
data class NetworkPaymentStatus(val paymentState: String)

/** The way the user pays and the gateway parameters the SDK's form gave (gateway id, code, card token). */
data class NetworkPaymentRequest(val paymentMethod: String, val params: Map<String, String>)

/** The gateway page to send the user to, when the payment needs one. */
data class NetworkPaymentResult(val redirectUrl: String?)
