/*
 * Schedules and cancels exact wake-up alarms that broadcast to AlarmReminder. Each alarm is
 * identified by an integer id that is used as the PendingIntent request code. Meal reminders use
 * their list index as id, and the rating reminder uses id 6. Every create call first cancels the
 * earlier alarms for its ids, and a null argument only cancels. The alarm intent carries the text
 * resource, the reminder time and the id, so AlarmReminder can call recreateAlarm to set the same
 * reminder for the next day.
 */
package pl.garrofen.feature.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import pl.garrofen.R
import pl.garrofen.feature.common.extensions.PendingIntentUtil
import kotlin.random.Random
import kotlin.random.nextLong

class MealsAlarmManager(
        private val context: Context
) {

    /**
     * Lazy, so the system service is looked up only on the first schedule or cancel.
     */
    private val alarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }


    /**
     * All six meal ids are cancelled first, so a shorter list leaves no stale alarms. With three
     * times, ids 0, 1 and 2 are set and ids 3 to 5 stay cancelled.
     */
    fun createEatMealsReminders(reminders: List<LocalDateTime>?) {
        cancelEatMealsAlarms()
        reminders ?: return
        reminders.forEachIndexed { index, time ->
            createAlarm(index, time, R.string.notificationtimeForAnotherMeal)
        }
    }


    fun recreateAlarm(reminderId: Int, reminderTime: LocalDateTime, notificationTextRes: Int) {
        cancelAlarm(reminderId)
        createAlarm(reminderId, reminderTime, notificationTextRes)
    }


    fun createRateMealsReminders(reminderTime: LocalDateTime?) {
        cancelAlarm(RATE_MEALS_REMINDER_ID)
        reminderTime ?: return
        createAlarm(RATE_MEALS_REMINDER_ID, reminderTime, R.string.notificationmealsToRate)
    }


    /**
     * A time already past is moved forward one day. At 09:00, a reminder for 08:00 today is set
     * for 08:00 tomorrow, and one for 10:00 stays today.
     */
    private fun createAlarm(id: Int, reminderTime: LocalDateTime, notificationTextRes: Int) {
        val adjustedReminderDate = if (reminderTime < LocalDateTime.now()) {
            reminderTime.plusDays(1)
        } else {
            reminderTime
        }

        val alarmIntent = Intent(context, AlarmReminder::class.java).also { intent ->
            putArgs(intent, notificationTextRes, adjustedReminderDate, id)
        }
        // The id as request code keeps the alarms apart, and FLAG_CANCEL_CURRENT drops any earlier
        // PendingIntent with that id so the new extras take effect.
        val pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntentUtil.immutable(PendingIntent.FLAG_CANCEL_CURRENT))

        // Only the trigger time gets the random offset. The extras keep the unshifted time, so the
        // next day's reminder is computed from the exact time.
        val triggerTime = adjustedReminderDate
                .plus(getRandomAlarmTriggerOffsetInMillis(), ChronoUnit.MILLIS)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

        // On API 23 and up, setExactAndAllowWhileIdle lets the alarm fire during Doze. Older
        // versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
            )
        } else {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
            )
        }
    }


    // Random shift within ±ALARM_TRIGGER_DELTA_IN_MILLIS around the reminder time
    private fun getRandomAlarmTriggerOffsetInMillis() =
            Random.nextLong(-ALARM_TRIGGER_DELTA_IN_MILLIS..ALARM_TRIGGER_DELTA_IN_MILLIS)


    private fun putArgs(alarmIntent: Intent, notificationTextRes: Int, reminderTime: LocalDateTime, reminderId: Int) {
        alarmIntent.putExtra(AlarmReminder.NOTIFICATION_TEXT_RES_ARGS, notificationTextRes)
        alarmIntent.putExtra(AlarmReminder.REMINDER_TIME_ARGS, reminderTime.toString())
        alarmIntent.putExtra(AlarmReminder.REMINDER_ID_ARGS, reminderId)
    }


    /**
     * PendingIntent matching ignores extras, so a bare intent with the same component and request
     * code finds the alarm that was scheduled with extras.
     */
    private fun cancelAlarm(id: Int) {
        val alarmIntent = Intent(context, AlarmReminder::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntentUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT))
        alarmManager.cancel(pendingIntent)
    }


    private fun cancelEatMealsAlarms() {
        val alarmIntent = Intent(context, AlarmReminder::class.java)
        EAT_MEALS_REMINDERS_IDS.forEach { id ->
            val pendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntentUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT))
            alarmManager.cancel(pendingIntent)
        }
    }


    companion object {

        /**
         * 1000 * 60 * 5 is 300000 ms, so a 12:00 reminder triggers between 11:55 and 12:05.
         */
        private const val ALARM_TRIGGER_DELTA_IN_MILLIS = 1000 * 60 * 5L // 5 minutes
        /**
         * These are the ids that cancelEatMealsAlarms clears before meal reminders are created
         * again.
         */
        private val EAT_MEALS_REMINDERS_IDS = listOf(0, 1, 2, 3, 4, 5)
        private const val RATE_MEALS_REMINDER_ID = 6

    }

}
