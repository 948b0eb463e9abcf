/*
 * Guest twin of ChooseCaloricService.getCaloricContent: same URL and query, but no Secure header.
 * Retrofit leaves out any query parameter whose value is null.
 */
package pl.garrofen.feature.choosecaloric.network.service

import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The guest ("web") caloric-variant call, without a token. */
interface ChooseCaloricPublicService {
    @GET
    suspend fun getCaloricContent(
        @Url url: String,
        @Query("deliveryAreaId") deliveryAreaId: Long?,
        @Query("userAddressId") userAddressId: Long?,
    ): Response<NetworkDietVariant>
}
