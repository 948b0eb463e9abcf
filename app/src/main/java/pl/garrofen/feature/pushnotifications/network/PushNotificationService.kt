/*
 * Retrofit declaration of the device-registration request.
 */
package pl.garrofen.feature.pushnotifications.network

import io.reactivex.Single
import pl.garrofen.feature.pushnotifications.network.model.NotificationsDeviceDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PushNotificationService {

    @POST
    fun sendDeviceData(@Url url: String, @Body deviceData: NotificationsDeviceDataRequest): Single<Response<Unit>>
}
