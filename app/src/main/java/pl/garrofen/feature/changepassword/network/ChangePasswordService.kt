/*
 * Declares the PUT that changes the password. The caller passes the full URL, and the body carries
 * the old and the new password.
 */
package pl.garrofen.feature.changepassword.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface ChangePasswordService {

    @Headers("Secure: true")
    @PUT
    fun changePassword(@Url url: String, @Body request: ChangePasswordRequest): Single<Response<Unit>>
}

data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String,
)
