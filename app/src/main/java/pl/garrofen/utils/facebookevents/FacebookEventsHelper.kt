/*
 * Turns the app's page and payment moments into Facebook app events. Each call builds a fresh
 * AppEventsLogger on the injected application context. Page views go out as a custom event with
 * the page type's value under the PAGE_TYPE key. The payment-info event uses the SDK's standard
 * event name and success parameter.
 */
package pl.garrofen.utils.facebookevents

import android.content.Context
import com.facebook.FacebookSdk
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.garrofen.utils.facebookevents.model.EventPageType
import pl.garrofen.utils.facebookevents.model.FacebookCustomEventsParamKeys

/** Sends the app's events to Facebook through the SDK's app events logger (callers check that the SDK is initialised). */
class FacebookEventsHelper @Inject constructor(@ApplicationContext private val context: Context) {

    /** A screen of [pageType] was shown: the custom "PageView" event with the page type. */
    fun sendPageViewEvent(pageType: EventPageType) {
        AppEventsLogger.newLogger(context)
            .logEvent(PAGE_VIEW_EVENT, bundleOf(FacebookCustomEventsParamKeys.PAGE_TYPE.value to pageType.value))
    }

    /**
     * Payment details were given (or the attempt failed): the SDK's standard "added payment info" event, sent once the
     * SDK is initialised (its caller doesn't check).
     */
    fun logAddedPaymentInfoEvent(success: Boolean) {
        // Returns without logging while the SDK is uninitialised, so this method can be called at
        // any moment.
        if (!FacebookSdk.isInitialized()) return
        // Success is sent as the integer 1 or 0, so a failed attempt logs 0.
        AppEventsLogger.newLogger(context).logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,
            bundleOf(AppEventsConstants.EVENT_PARAM_SUCCESS to if (success) 1 else 0)
        )
    }

    private companion object {
        const val PAGE_VIEW_EVENT = "PageView"
    }
}
