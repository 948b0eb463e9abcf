/*
 * Reschedules the stored meal reminders after the device boots. It reads their saved times from
 * AppPreferences and hands them to MealsAlarmManager.
 */
package pl.garrofen.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import pl.garrofen.feature.reminders.MealsAlarmManager
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * Alarms do not outlive a reboot: once the device has started, the stored reminders are scheduled again, each at
 * its time of day from today on (MealsAlarmManager moves a time already past to tomorrow).
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var mealsAlarmManager: MealsAlarmManager

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt-generated base injects the fields in super.onReceive, so this call must come
        // before appPreferences or mealsAlarmManager is used.
        super.onReceive(context, intent)
        // Any other broadcast returns here without scheduling anything.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // A missing stored list is passed on as null rather than as an empty list.
        mealsAlarmManager.createEatMealsReminders(appPreferences.mealsReminders?.map(::fromToday))
        mealsAlarmManager.createRateMealsReminders(appPreferences.rateMealsReminder?.let(::fromToday))
    }

    /**
     * Only the time of day of the stored value is kept. For example, a stored value at 12:30
     * becomes today at 12:30. LocalDateTime.parse throws on text that is not an ISO local
     * date-time.
     */
    private fun fromToday(storedTime: String): LocalDateTime =
        LocalDate.now().atTime(LocalDateTime.parse(storedTime).toLocalTime())
}
