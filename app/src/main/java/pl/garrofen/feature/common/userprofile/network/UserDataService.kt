/*
 * One Retrofit GET for the user's profile at a caller-given URL, sent with the Secure header and
 * wrapped in a Response.
 */
package pl.garrofen.feature.common.userprofile.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface UserDataService {

    @Headers("Secure: true")
    @GET
    fun getUserProfile(@Url url: String): Single<Response<NetworkUserProfile>>
}
