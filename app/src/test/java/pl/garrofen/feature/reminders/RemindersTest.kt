/*
 * Checks meal reminders against Robolectric's alarm and notification managers. One test schedules
 * reminders directly and fires the first alarm's PendingIntent, expecting a notification and a new
 * alarm a day later. The other stores reminder times in the app preferences and sends a boot
 * broadcast, expecting each time to be rescheduled for today or tomorrow. Trigger times are
 * compared within a five-minute tolerance rather than exactly.
 */
package pl.garrofen.feature.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    private val backend = StandInBackend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun stopBackend() = backend.close()

    /**
     * Converts a local date-time in the device's default zone to epoch milliseconds, the unit of
     * alarm trigger times.
     */
    private fun millis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aReminderIsScheduledFiresOnADeliveryDayWithItsNotificationAndComesBackForTomorrow() {
        logIn("anna", "secret123")
        val inAnHour = LocalDateTime.now().plusHours(1)
        val anHourAgo = LocalDateTime.now().minusHours(1)
        MealsAlarmManager(context).createEatMealsReminders(listOf(inAnHour, anHourAgo))

        // Sorted by trigger time, so index 0 is the reminder in an hour and index 1 is the one
        // whose time has already passed.
        val scheduled = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        assertEquals(2, scheduled.size)
        val fiveMinutes = 5 * 60 * 1000L
        assertTrue(Math.abs(scheduled[0].triggerAtTime - millis(inAnHour)) <= fiveMinutes)
        // A time an hour in the past is scheduled for the same time tomorrow instead.
        assertTrue(Math.abs(scheduled[1].triggerAtTime - millis(anHourAgo.plusDays(1))) <= fiveMinutes)

        // Anna's diets are delivered today (stand-in), so the alarm's check ends in a notification.
        scheduled[0].operation!!.send()
        waitUntil { notifications.allNotifications.isNotEmpty() }
        assertEquals("Time for another meal!", shadowOf(notifications.allNotifications.single()).bigText)
        // Firing the alarm schedules the next one a day later, which is now the latest trigger.
        val next = alarms.scheduledAlarms.maxBy { it.triggerAtTime }
        assertTrue(Math.abs(next.triggerAtTime - millis(inAnHour.plusDays(1))) <= fiveMinutes)
    }

    @Test
    fun afterARebootTheStoredRemindersAreScheduledAgainFromToday() {
        // Only the time of day of these stored values is expected to count; seconds are kept, as
        // the 23:59:59 entry shows.
        appPreferences().mealsReminders = listOf("2020-01-01T08:00", "2020-01-01T23:59:59")
        appPreferences().rateMealsReminder = "2020-01-01T20:00"

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper lets the boot receiver run before the alarms are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val today = LocalDateTime.now().toLocalDate()
        val expected = listOf(today.atTime(8, 0), today.atTime(20, 0), today.atTime(23, 59, 59))
            .map { if (it < LocalDateTime.now()) it.plusDays(1) else it }
        val triggers = alarms.scheduledAlarms.map { it.triggerAtTime }.sorted()
        assertEquals(3, triggers.size)
        // Both lists are sorted so that each expected time pairs with the trigger in the same
        // position.
        expected.map(::millis).sorted().zip(triggers).forEach { (want, got) -> assertTrue(Math.abs(want - got) <= 5 * 60 * 1000L) }
    }
}
