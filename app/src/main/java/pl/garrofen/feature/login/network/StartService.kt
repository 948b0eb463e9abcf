/*
 * Retrofit contract for signing in and for finding the caterings a login belongs to. Both sign-in
 * calls post the same form fields, with grant_type defaulting to password. login goes to
 * oauth/token on the base URL, while loginDynamic goes to a full URL the caller passes. Calls
 * return a Single of Response, so HTTP errors arrive as values for the repository to unpack.
 */
package pl.garrofen.feature.login.network

import io.reactivex.Single
import pl.garrofen.feature.login.network.model.NetworkUserCatering
import pl.garrofen.feature.login.network.model.TokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface StartService {

    /** OAuth's password grant on the default API. */
    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @Field("username") login: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String?,
        @Field("grant_type") grantType: String = "password",
    ): Single<Response<TokenResponse>>

    /** The same grant on a catering's own endpoint. */
    @FormUrlEncoded
    @POST
    fun loginDynamic(
        @Field("username") login: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String?,
        @Field("grant_type") grantType: String = "password",
        @Url url: String,
    ): Single<Response<TokenResponse>>

    /** The caterings that a login belongs to. */
    @GET("caterings")
    fun getUserCaterings(@Query("login") login: String): Single<Response<List<NetworkUserCatering>>>
}
