/*
 * The Retrofit declaration of the loyalty activities request. The caller supplies the full URL,
 * and the page and size are sent as query parameters.
 */
package pl.garrofen.feature.loyaltyprogram.network

import io.reactivex.Single
import pl.garrofen.feature.loyaltyprogram.network.model.NetworkLoyaltyActivity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface LoyaltyProgramService {

    /** One page (from 0) of the user's points history, newest first; an empty page is past the end. */
    @Headers("Secure: true")
    @GET
    fun getActivities(
        @Url url: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Single<Response<List<NetworkLoyaltyActivity>>>
}
