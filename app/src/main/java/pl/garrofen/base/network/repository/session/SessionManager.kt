/*
 * Handles the end and start of a user's push-notification subscription around a session. On an
 * unauthorized API error, resolveErrorAndForceUserOutIfSessionExpired turns notifications off for
 * the device, clears the stored tokens and user data in AppPreferences, restarts at StartActivity
 * and shows a toast. subscribeDevice turns notifications on for the device. Both paths build the
 * same payload from AppPreferences and Build values and send it to the URL from endpointUrl.
 */
package pl.garrofen.base.network.repository.session

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bugfender.sdk.Bugfender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.util.Locale
import pl.garrofen.R
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.pushnotifications.network.model.NotificationsDeviceDataRequest
import pl.garrofen.feature.pushnotifications.repository.PushNotificationRepository
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.userdata.ui.model.UiUserProfile

class SessionManager(
    val context: Context,
    val appPreferences: AppPreferences,
    private val repository: PushNotificationRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    /**
     * Here we pre-handle error sent from backend.
     */
    fun resolveErrorAndForceUserOutIfSessionExpired(error: Throwable) {
        // Any other Throwable is ignored here; only UnauthorizedException ends the session.
        if (error is ApiException.UnauthorizedException) {
            Bugfender.removeDeviceKey("user.login")
            firebaseCrashlytics.recordException(SessionExpiredException())
            // Sent before the wipe below because getDeviceData reads userId from userPanelStorage,
            // which the next block replaces with an empty UserPanelStorage.
            repository.sendDeviceSubscriptionData(
                endpointUrl = endpointUrl(),
                deviceData= getDeviceData(notificationsEnabled = false),
            )
            // wipe session
            appPreferences.run {
                accessToken = null
                refreshToken = null
                userPanelStorage = UserPanelStorage()
                companyStorage = CompanyStorage()
                userProfile = UiUserProfile.empty()
            }

            Intent(context, StartActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot return to
                // logged-in screens; NEW_TASK also lets a non-Activity context start the activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
            // Posted to the main looper so the toast is shown on the UI thread even when the error
            // arrives on a background thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, R.string.globalerrorssessionExpired, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /** After a login (the user panel stored): the backend sends the user's push messages to this device. */
    fun subscribeDevice() {
        repository.sendDeviceSubscriptionData(endpointUrl(), getDeviceData(notificationsEnabled = true))
    }

    private fun endpointUrl(): String {
        val dynamicEndpoint = appPreferences.dynamicEndpointUrl
        // Example: a stored dynamic endpoint X gives "X/"; null, empty or whitespace-only values
        // fall back to the fixed base URL, which already ends in a slash.
        return if (!dynamicEndpoint.isNullOrBlank()) "$dynamicEndpoint/" else "https://backend.example/api/v1/app/"
    }

    /** With [notificationsEnabled] false the backend stops push messages for this device (an ended session). */
    private fun getDeviceData(notificationsEnabled: Boolean): NotificationsDeviceDataRequest{
        return NotificationsDeviceDataRequest(
            customerId = appPreferences.userPanelStorage.userId,
            osVersion = Build.VERSION.RELEASE,
            appVersion = "2.14.4",
            model = Build.MODEL,
            deviceToken = appPreferences.deviceId,
            locale = Locale.getDefault().language,
            notificationsEnabled = notificationsEnabled,
        )
    }

    /**
     * Recorded to Crashlytics as a non-fatal exception when a session is forced out; it carries no
     * message.
     */
    class SessionExpiredException : IOException()
}
