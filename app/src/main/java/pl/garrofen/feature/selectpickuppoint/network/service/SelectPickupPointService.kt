/*
 * Retrofit endpoint for the pickup points. The caller passes the whole URL through @Url, and the
 * raw Response leaves status and error handling to the caller.
 */
package pl.garrofen.feature.selectpickuppoint.network.service

import pl.garrofen.feature.selectpickuppoint.network.model.NetworkPickupPoint
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface SelectPickupPointService {

    /** The catering's pickup points (`companies/pickup-points`). */
    @Headers("Secure: true")
    @GET
    suspend fun getPickupPoints(@Url url: String): Response<List<NetworkPickupPoint>>
}
