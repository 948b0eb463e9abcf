/*
 * Retrofit interface for a day's diet menu.
 */
package pl.garrofen.feature.selectdeliverymeals.network.service

import pl.garrofen.feature.selectdeliverymeals.network.model.NetworkSelectMealsMenu
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/** The order menu of a day (the "Secure" header adds the user's token when there is one). */
interface SelectDeliveryMealsService {
    @Headers("Secure: true")
    @GET
    suspend fun getDietMenu(
        @Url url: String,
        @Query("date") date: String,
        @Query("companyId") companyId: Long,
    ): Response<NetworkSelectMealsMenu>
}
