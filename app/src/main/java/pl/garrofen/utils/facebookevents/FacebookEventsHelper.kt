package pl.garrofen.utils.facebookevents

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * The marketing events of the order flow. The ad network's SDK is not part of this build, so they go to the
 * app's analytics under the ad network's standard event names.
 */
class FacebookEventsHelper @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    /** Payment details were given (or the attempt failed). */
    fun logAddedPaymentInfoEvent(success: Boolean) =
        firebaseAnalytics.logEvent("fb_mobile_add_payment_info", bundleOf("fb_success" to if (success) 1 else 0))
}
