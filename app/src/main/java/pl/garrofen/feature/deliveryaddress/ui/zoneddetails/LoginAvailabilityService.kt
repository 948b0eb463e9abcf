/*
 * Retrofit contract for the login-availability check. The caller passes the full URL, and the
 * e-mail goes as the login query parameter.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Whether an e-mail is still free to register (a guest giving contact data with an order). */
interface LoginAvailabilityService {
    @GET
    suspend fun isLoginAvailable(@Url url: String, @Query("login") login: String): Response<NetworkLoginAvailability>
}

/**
 * The response body; only available is read.
 */
data class NetworkLoginAvailability(val available: Boolean)
