/*
 * One Retrofit PUT that sends the agreements map as the request body to a caller-given URL. The
 * reply has no content, so it is typed Unit.
 */
package pl.garrofen.feature.consents.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface ConsentsService {

    /** Saves the user's agreements, each agreement's name with whether it is given. */
    @Headers("Secure: true")
    @PUT
    fun saveAgreements(@Url url: String, @Body agreements: Map<String, Boolean>): Single<Response<Unit>>
}
