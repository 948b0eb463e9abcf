/*
 * Turns each push message's data map into one notification and chooses the screen it opens.
 */
package pl.garrofen.feature.pushnotifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import pl.garrofen.feature.newsdetails.ui.model.NewsDetailsType
import pl.garrofen.feature.pushnotifications.AltcNotificationManager.NotificationIntentDestination

/**
 * Receives the push messages and shows each as a notification ([AltcNotificationManager]). A message's data:
 * "title" and "body" (the text), "destination" (a [NotificationIntentDestination], or NEWS / DISCOUNTS for a news
 * item or discount; anything else opens the home tab) and "id" (the news item's or discount's id).
 */
class AltcMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A destination naming a NewsDetailsType takes precedence. It is sent as NEWS_DETAILS with
        // that type; otherwise the name is matched against NotificationIntentDestination, falling
        // back to HOME.
        val newsType = NewsDetailsType.entries.firstOrNull { it.name == data["destination"] }
        val destination = if (newsType != null) NotificationIntentDestination.NEWS_DETAILS
        else NotificationIntentDestination.entries.firstOrNull { it.name == data["destination"] } ?: NotificationIntentDestination.HOME
        // Title and body are joined with a newline, and a missing one is dropped. An id that is
        // absent or not an integer becomes null, and non-news messages still pass NEWS as their
        // type.
        AltcNotificationManager.showNotification(
            this,
            listOfNotNull(data["title"], data["body"]).joinToString("\n"),
            destination,
            data["id"]?.toIntOrNull(),
            newsType ?: NewsDetailsType.NEWS,
        )
    }
}
