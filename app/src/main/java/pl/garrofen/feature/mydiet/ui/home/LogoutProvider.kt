/*
 * Ends the user's session on this device, and can first end it on the backend. When asked, it
 * sends the device id to LogoutRepository on an IO thread and waits there for the answer. It then
 * resets the stored tokens, endpoint and user data in AppPreferences, and logs an analytics event
 * only for a logout the user chose. The local reset always runs, whatever the backend call
 * returns.
 */
package pl.garrofen.feature.mydiet.ui.home

import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.userdata.ui.model.UiUserProfile
import timber.log.Timber

class LogoutProvider @Inject constructor(
    private val appPreferences: AppPreferences,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val logoutRepository: LogoutRepository,
) {
    /**
     * Ends the session on this device: the tokens, endpoint and the user's stored data are wiped. With
     * [fullLogoutFromBackend] the backend ends it too first (a failure there is only logged). A logout the
     * user asked for ([silentLogin] false) is reported to analytics.
     */
    suspend fun logout(silentLogin: Boolean, fullLogoutFromBackend: Boolean) {
        if (fullLogoutFromBackend) {
            withContext(Dispatchers.IO) {
                runCatching {
                    // blockingGet turns the Rx Single into a plain call inside the coroutine's IO
                    // context. runCatching catches any error or exception it throws, so a failed
                    // backend logout cannot stop the local wipe below.
                    logoutRepository.logout(appPreferences.deviceId).subscribeOn(Schedulers.io()).blockingGet()
                }.onFailure { Timber.e(it, "Backend logout failed") }
            }
        }
        // Each stored value is replaced with null or a fresh empty instance, so nothing of the
        // previous account stays in the preferences.
        appPreferences.run {
            accessToken = null
            refreshToken = null
            dynamicEndpointUrl = null
            userPanelStorage = UserPanelStorage()
            companyStorage = CompanyStorage()
            userProfile = UiUserProfile.empty()
        }
        if (!silentLogin) {
            firebaseAnalytics.logEvent(LOGOUT_EVENT, null)
        }
    }

    private companion object {
        const val LOGOUT_EVENT = "logout"
    }
}
