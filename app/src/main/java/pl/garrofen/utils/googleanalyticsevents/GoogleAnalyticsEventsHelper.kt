package pl.garrofen.utils.googleanalyticsevents

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import pl.garrofen.utils.facebookevents.model.EventPageType

/** Logs the screens the user sees (page view, content view) to analytics, with the page's type. */
class GoogleAnalyticsEventsHelper @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logPageViewEvent(pageType: EventPageType) = log(GoogleAnalyticsEvents.PAGE_VIEW, pageType)

    fun logViewContentEvent(pageType: EventPageType) = log(GoogleAnalyticsEvents.VIEW_CONTENT, pageType)

    private fun log(event: GoogleAnalyticsEvents, pageType: EventPageType) =
        firebaseAnalytics.logEvent(event.value, bundleOf("page_type" to pageType.value))
}
