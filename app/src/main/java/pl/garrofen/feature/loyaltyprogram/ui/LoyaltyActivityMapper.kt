/*
 * Turns network loyalty entries into list rows. The date is formatted with the company's
 * localization settings read from AppPreferences, and each row gets an id built from its place in
 * the whole history.
 */
package pl.garrofen.feature.loyaltyprogram.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import pl.garrofen.feature.loyaltyprogram.network.model.NetworkLoyaltyActivity
import pl.garrofen.feature.loyaltyprogram.network.model.UiLoyaltyActivity
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** A points-history entry for display, its date in the catering's date format and time zone. */
class LoyaltyActivityMapper @Inject constructor(private val appPreferences: AppPreferences) {

    /** [position] is the entry's place in the whole history, which keeps the ids unique across pages. */
    fun mapFromNetwork(response: NetworkLoyaltyActivity, position: Int): UiLoyaltyActivity {
        // Read on every call, so changes to the settings apply to later pages.
        val localization = appPreferences.companyStorage.localizationSettings
        // A blank date format falls back to dd.MM.yyyy. The settings' locale is used either way.
        val format = SimpleDateFormat(localization.dateFormat.ifBlank { "dd.MM.yyyy" }, localization.locale).apply {
            // A blank time zone leaves the device's default in place.
            localization.timezone.takeIf { it.isNotBlank() }?.let { timeZone = TimeZone.getTimeZone(it) }
        }
        // The date is read as epoch milliseconds. The id joins the position and the raw timestamp,
        // so two entries with the same timestamp on different rows still get different ids.
        return UiLoyaltyActivity(
            id = "$position-${response.activityDate}",
            type = response.activityType,
            details = response.activityDetails,
            date = format.format(Date(response.activityDate)),
            points = response.points,
            isConfirmed = response.confirmed,
        )
    }
}
