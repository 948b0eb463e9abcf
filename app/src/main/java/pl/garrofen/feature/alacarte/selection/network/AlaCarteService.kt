/*
 * Retrofit implements this interface; AlaCarteProvider calls it and supplies the URL and ids.
 */
package pl.garrofen.feature.alacarte.selection.network

import java.math.BigDecimal
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/** Prices of scheduled à-la-carte dishes in a delivery area. */
interface AlaCarteService {
    /**
     * The caller passes the full endpoint, and the ids arrive as one comma-joined query value.
     */
    @Headers("Secure: true")
    @GET
    suspend fun getAreaPrices(@Url url: String, @Query("dishScheduleIds") dishScheduleIds: String): Response<List<NetworkAlaCarteAreaPrice>>
}

data class NetworkAlaCarteAreaPrice(val dishScheduleId: Long, val price: BigDecimal)
