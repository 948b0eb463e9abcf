/*
 * Receives the broadcast that a scheduled meal reminder fires, schedules the same reminder again
 * for the next day, and then shows a notification only if one of the user's active diets has a day
 * matching today. The intent carries a notification text resource, the reminder time as a string
 * and the alarm id, all written by MealsAlarmManager.putArgs under this class's companion keys.
 * Diet data comes from the user panel repository on a background thread while goAsync holds the
 * broadcast open. A successful fetch is also saved locally through UserPanelUpdater.
 */
package pl.garrofen.feature.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.common.userpanel.UserPanelUpdater
import pl.garrofen.feature.common.userpanel.repository.UserPanelRepository
import pl.garrofen.feature.mydiet.ui.home.mapper.UserPanelMapper
import pl.garrofen.feature.pushnotifications.AltcNotificationManager
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BroadcastReceiver::class)
class AlarmReminder : Hilt_AlarmReminder() {


    @Inject
    lateinit var repository: UserPanelRepository

    @Inject
    lateinit var userPanelMapper: UserPanelMapper

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var userPanelStorage: UserPanelStorage

    @Inject
    lateinit var mealsAlarmManager: MealsAlarmManager


    /**
     * If context or intent is null the method returns before rescheduling, so that reminder's
     * daily chain stops here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }

        val applicationContext = context.applicationContext
        // Must run before any injected field is read, because the rescheduling just below already
        // uses mealsAlarmManager.
        inject(applicationContext)

        val notificationTextResArgs = getNotificationTextResArgs(intent)
        val reminderTime = getReminderTimeArgs(intent)
        val reminderIdArgs = getReminderIdArgs(intent)

        // Rescheduling runs synchronously before the diet lookup, so the next day's alarm exists
        // even if the lookup or the notification later throws.
        createNewReminder(reminderIdArgs, notificationTextResArgs, reminderTime)

        var activeDiets: List<ActiveDiet>
        // goAsync keeps the broadcast alive until finish is called; the repository call blocks
        // a worker thread until it succeeds or falls back.
        val response = goAsync()
        // onReceive runs on the main thread, so blockingGet has to run on this separate thread.
        Thread {
            try {
                // Falls back to the locally stored diets when the user panel can't be fetched
                activeDiets = repository.userPanelWithoutSessionChecking
                        .map { userPanel -> userPanelMapper.mapFromNetwork(userPanel) }
                        .doOnSuccess { userPanel -> UserPanelUpdater.saveUserPanelData(userPanel, context, appPreferences, userPanelStorage, styleProvider) }
                        .map { userPanel -> userPanel.activeDiets }
                        .onErrorReturn { appPreferences.userPanelStorage.getDietVariants() }
                        .blockingGet()

                checkDaysAndShowNotification(context, activeDiets, notificationTextResArgs)
            } finally {
                // Calling finish in finally releases the held broadcast even when parsing dates or
                // showing the notification throws.
                response.finish()
            }
        }.start()
    }


    /**
     * The new time is one day after the time carried in the extras, not after the clock, so a
     * reminder for 12:30 is set again for 12:30 tomorrow whatever the random trigger offset was.
     */
    private fun createNewReminder(reminderId: Int, notificationTextRes: Int, reminderTime: LocalDateTime) {
        val reminderTimeForNextIteration = reminderTime.plusDays(1)
        mealsAlarmManager.recreateAlarm(reminderId, reminderTimeForNextIteration, notificationTextRes)
    }


    /**
     * Each diet's day strings are parsed with that diet's own dateZone and compared with today's
     * date from the device clock. An empty diet list or no matching day shows nothing.
     */
    private fun checkDaysAndShowNotification(context: Context, activeDiets: List<ActiveDiet>, notificationTextRes: Int) {
        val todaysDate = LocalDate.now()
        val dietsDates = activeDiets.flatMap { dietVariant ->
            dietVariant.days.map { AppDateUtils.parseLocalDate(it, dietVariant.dateZone) }
        }

        val haveMealsToDeliver = dietsDates.any { it.isEqual(todaysDate) }
        if (haveMealsToDeliver) {
            showNotification(context, notificationTextRes)
        }
    }


    /**
     * The text resource is resolved only here, when a notification is actually shown.
     */
    private fun showNotification(context: Context, notificationTextRes: Int) {
        val notification = context.getString(notificationTextRes)
        AltcNotificationManager.showNotification(context, notification, AltcNotificationManager.NotificationIntentDestination.MENU)
    }


    /**
     * Returns -1 when the extra is absent.
     */
    private fun getNotificationTextResArgs(intent: Intent): Int {
        return intent.getIntExtra(NOTIFICATION_TEXT_RES_ARGS, -1)
    }


    /**
     * Reads the string that putArgs wrote with LocalDateTime.toString, which LocalDateTime.parse
     * reads back.
     */
    private fun getReminderTimeArgs(intent: Intent): LocalDateTime {
        return LocalDateTime.parse(intent.getStringExtra(REMINDER_TIME_ARGS))
    }


    private fun getReminderIdArgs(intent: Intent): Int {
        return intent.getIntExtra(REMINDER_ID_ARGS, -1)
    }


    override fun inject(applicationContext: Context) {
        super.inject(applicationContext)
    }


    companion object {

        /**
         * These keys are shared with MealsAlarmManager.putArgs, so a key changed on one side can
         * no longer be read on the other.
         */
        const val NOTIFICATION_TEXT_RES_ARGS = "NOTIFICATION_TEXT_RES_ARGS"
        const val REMINDER_TIME_ARGS = "REMINDER_TIME_ARGS"
        const val REMINDER_ID_ARGS = "REMINDER_ID_ARGS"

    }

}
