/*
 * Sends the device-registration request and only logs its result; callers get nothing back.
 */
package pl.garrofen.feature.pushnotifications.repository

import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.pushnotifications.network.PushNotificationService
import pl.garrofen.feature.pushnotifications.network.model.NotificationsDeviceDataRequest
import timber.log.Timber

class PushNotificationRepository @Inject constructor(
    private val service: PushNotificationService,
) {
    /**
     * Sends this device's push settings to the backend at [endpointUrl] (ending with a slash). The call runs in
     * the background; its outcome is only logged.
     */
    fun sendDeviceSubscriptionData(endpointUrl: String, deviceData: NotificationsDeviceDataRequest) {
        // The path is appended as plain text, so "base/" targets "base/notifications/devices". The
        // request runs on the IO scheduler. Any HTTP code reaches the success branch; only
        // transport or conversion failures reach the error branch.
        service.sendDeviceData(endpointUrl + DEVICES_PATH, deviceData)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Timber.d("Device data sent: ${it.code()}") },
                { Timber.e(it, "Device data not sent") }
            )
    }

    private companion object {
        const val DEVICES_PATH = "notifications/devices"
    }
}
