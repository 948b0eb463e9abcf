/*
 * Logged-in Retrofit calls of the caloric step: a diet's variants priced for a delivery area or
 * saved address, and the dictionary of groups those variants are shown under.
 */
package pl.garrofen.feature.choosecaloric.network.service

import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariant
import pl.garrofen.feature.choosecaloric.network.model.NetworkMealPlanVariantGroups
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/** The logged-in caloric-variant calls (the "Secure" header adds the user's token). */
interface ChooseCaloricService {
    /**
     * Either query may be null; Retrofit then omits it from the request.
     */
    @Headers("Secure: true")
    @GET
    suspend fun getCaloricContent(
        @Url url: String,
        @Query("deliveryAreaId") deliveryAreaId: Long?,
        @Query("userAddressId") userAddressId: Long?,
    ): Response<NetworkDietVariant>

    @Headers("Secure: true")
    @GET
    suspend fun getMealPlanVariantGroups(@Url url: String): Response<NetworkMealPlanVariantGroups>
}
