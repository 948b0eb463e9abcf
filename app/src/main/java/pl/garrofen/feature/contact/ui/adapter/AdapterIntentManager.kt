/*
 * Turns a tapped contact reference into an activity launch and logs an analytics event first.
 * launchIntent picks a Firebase event name and one of three launchers for each
 * ContactReferenceType. Phone numbers get a tel: URI for the dialer, and emails a mailto: URI sent
 * with ACTION_SENDTO. Web, Facebook and Instagram links are opened with ACTION_VIEW. Every branch
 * logs before it starts the activity, so the event is recorded even if the launch throws.
 */
package pl.garrofen.feature.contact.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import pl.garrofen.feature.contact.ui.model.ContactReferenceType
import pl.garrofen.utils.FirebaseEvents

class AdapterIntentManager(private val context: Context, private val firebaseAnalytics: FirebaseAnalytics) {

    fun launchIntent(url: String, type: ContactReferenceType) {
        when (type) {
            ContactReferenceType.PHONE -> {
                logContactEvent(FirebaseEvents.CONTACT_PHONE.value)
                startPhoneActivity("tel:$url",context)
            }
            ContactReferenceType.EMAIL -> {
                logContactEvent(FirebaseEvents.CONTACT_EMAIL.value)
                startMailActivity("mailto:$url",context)
            }
            ContactReferenceType.WEBPAGE -> {
                logContactEvent(FirebaseEvents.CONTACT_WWW.value)
                startViewActivity(url,context)
            }
            ContactReferenceType.FACEBOOK -> {
                logContactEvent(FirebaseEvents.CONTACT_FACEBOOK.value)
                startViewActivity(url,context)
            }
            ContactReferenceType.INSTRAGRAM -> {
                logContactEvent(FirebaseEvents.CONTACT_INSTAGRAM.value)
                startViewActivity(url,context)
            }
        }
    }

    private fun startViewActivity(url: String, context: Context) {
        val finalUrl = if (!url.startsWith("http://") && !url.startsWith("https://"))
            "http://" + url
        else
            url
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)))
    }

    private fun startPhoneActivity(url: String, context: Context) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
    }

    private fun startMailActivity(url: String, context: Context) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(url)
        }
        context.startActivity(emailIntent)
    }

    private fun logContactEvent(event: String) {
        // The bundle is empty, so contact events carry no parameters.
        val bundle = bundleOf()
        firebaseAnalytics.logEvent(event, bundle)
    }
}
