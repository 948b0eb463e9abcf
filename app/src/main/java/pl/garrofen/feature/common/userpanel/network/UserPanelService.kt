/*
 * Fetches the user panel from the URL the caller gives, keeping the HTTP status in the Response.
 */
package pl.garrofen.feature.common.userpanel.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface UserPanelService {

    @Headers("Secure: true")
    @GET
    fun getUserPanel(@Url url: String): Single<Response<NetworkUserPanel>>
}
