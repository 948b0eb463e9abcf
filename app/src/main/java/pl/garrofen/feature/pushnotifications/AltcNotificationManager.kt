/*
 * Builds and posts a system notification whose tap opens HomeActivity at a screen chosen by a
 * destination enum. showNotification assembles the notification from string, drawable and color
 * resources, asks buildPendingIntent for the tap action, and posts it through the system
 * NotificationManager. buildPendingIntent hands each destination to a NavDeepLinkBuilder helper,
 * which names a navigation graph, a destination id in that graph and an optional argument bundle.
 * The small icon comes from matching the compile-time flavor constant against known keys.
 */
package pl.garrofen.feature.pushnotifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder

import pl.garrofen.R
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.more.ui.MoreFragmentArgs
import pl.garrofen.feature.mydiet.ui.home.MyDietFragmentArgs
import pl.garrofen.feature.mydiet.ui.home.MyDietFragmentNotificationArgs
import pl.garrofen.feature.newsdetails.ui.NewsDetailsFragmentArgs
import pl.garrofen.feature.newsdetails.ui.model.NewsDetailsArgs
import pl.garrofen.feature.newsdetails.ui.model.NewsDetailsType

/**
 * Holds no instance state, and every entry point lives in the companion object.
 */
class AltcNotificationManager {

    /**
     * Sets where a tap on the notification leads. DELIVERY and CONFIRMATION resolve to the same
     * general screen as HOME.
     */
    enum class NotificationIntentDestination {
        HOME,
        NEWS_DETAILS,
        MENU,
        SURVEYS,
        ORDERS,
        DELIVERY,
        CONFIRMATION
    }

    companion object {
        // Build flavor name used to pick the brand-specific small icon
        private const val FLAVOR = "catering4lineprod"

        /**
         * Posts a new notification on every call. A null message leaves the body text unset. id
         * and newsDetailsType are read only for NEWS_DETAILS.
         */
        fun showNotification(
            context: Context,
            message: String?,
            destination: NotificationIntentDestination,
            id: Int? = null,
            newsDetailsType: NewsDetailsType? = null
        ) {
            // The builder only refers to the channel by this id. On Android 8.0 and later, a
            // channel with this id must already exist for the notification to appear.
            val channelId = context.getString(R.string.notificationnotificationChannelId)

            // The large icon is decoded into a fresh Bitmap on each call.
            val largeIcon: Bitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_big)


            val smallIconId: Int = getSmallIcon()

            val title = context.getString(R.string.app_name)

            // With auto-cancel, a tap dismisses the notification. PRIORITY_HIGH affects only
            // systems before Android 8.0, where channels do not yet set importance.
            val notification =
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(smallIconId)
                    .setLargeIcon(largeIcon)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                    )
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(buildPendingIntent(context, destination, id, newsDetailsType))
                    .setColor(ContextCompat.getColor(context, R.color.appMainColor))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Using uptime as the id gives each post its own slot, so earlier notifications stay
            // visible. The Long is truncated to Int, so 5000 ms of uptime gives id 5000. Two posts
            // in the same millisecond share an id, and the later one replaces the earlier.
            notificationManager.notify(SystemClock.uptimeMillis().toInt(), notification)
        }

        /**
         * The keys are checked top to bottom as substrings, so the first key contained in FLAVOR
         * wins. Any flavor that contains none of them gets the generic icon. Because FLAVOR is a
         * constant, every call returns the same drawable.
         */
        private fun getSmallIcon(): Int = when {
            FLAVOR.contains("bistrobox") ->
                R.drawable.ic_notification_bistrobox
            FLAVOR.contains("zdrowopojedzone") ->
                R.drawable.ic_notification_zdrowopojedzone
            FLAVOR.contains("happydiet") ->
                R.drawable.ic_notification_happydiet
            FLAVOR.contains("nutribot") ->
                R.drawable.ic_notification_nutribot
            FLAVOR.contains("profit") ->
                R.drawable.ic_notification_profit
            FLAVOR.contains("dziewiataplaneta") ->
                R.drawable.ic_notification_ix_planeta
            FLAVOR.contains("bzykfit") ->
                R.drawable.ic_notification_bzyk_fit
            FLAVOR.contains("czystamicha") ->
                R.drawable.ic_notification_czysta_micha
            FLAVOR.contains("catering4line") ->
                R.drawable.ic_notification_catering_4_line
            FLAVOR.contains("fitbody") ->
                R.drawable.ic_notification_fit_body
            FLAVOR.contains("zerofat") ->
                R.drawable.ic_notification_zerofat
            FLAVOR.contains("sevennutrition") ->
                R.drawable.ic_notification_seven_nutrition
            FLAVOR.contains("fitpapu") ->
                R.drawable.ic_notification_fitpapu
            FLAVOR.contains("eat2befit") ->
                R.drawable.ic_notification_eat_2_be_fit
            FLAVOR.contains("annanowak") ->
                R.drawable.ic_notification_ewa_dabrowska
            FLAVOR.contains("hfood") ->
                R.drawable.ic_notification_hfood
            FLAVOR.contains("dietykieta") ->
                R.drawable.ic_notification_dietykieta
            else -> R.drawable.ic_notification_small
        }

        /**
         * The when covers every enum value with no else branch. Adding a destination therefore
         * forces a new branch here.
         */
        private fun buildPendingIntent(
            context: Context,
            destination: NotificationIntentDestination,
            id: Int? = null,
            newsDetailsType: NewsDetailsType?
        ): PendingIntent = when (destination) {
            NotificationIntentDestination.HOME -> {
                buildGeneralPendingIntent(context)
            }

            NotificationIntentDestination.SURVEYS -> {
                buildSurveysListPendingIntent(context)
            }

            NotificationIntentDestination.MENU -> {
                buildMenuPendingIntent(context)
            }

            NotificationIntentDestination.NEWS_DETAILS -> {
                // When id is present, newsDetailsType must be non-null, or the !! throws
                // NullPointerException. When id is null, the tap falls back to the general my_diet
                // screen.
                id?.let { buildNewsDetailsPendingIntent(context, id, newsDetailsType!!) } ?: buildGeneralPendingIntent(
                    context
                )
            }

            NotificationIntentDestination.ORDERS -> {
                buildOrdersPendingIntent(context)
            }

            NotificationIntentDestination.DELIVERY -> {
                buildGeneralPendingIntent(context)
            }

            NotificationIntentDestination.CONFIRMATION -> {
                buildGeneralPendingIntent(context)
            }
        }

        /**
         * Opens myDietDummyFragment in the my_diet graph with no arguments. HOME, DELIVERY,
         * CONFIRMATION and the NEWS_DETAILS case without an id all use it.
         */
        private fun buildGeneralPendingIntent(context: Context) = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.my_diet)
            .setDestination(R.id.myDietDummyFragment)
            .setComponentName(HomeActivity::class.java)
            .createPendingIntent()

        /**
         * Three parallel when expressions keep the arguments, the destination and the graph in
         * step for each type. NEWS opens newsDetailsFragment in the news graph. DISCOUNTS opens
         * myDietDummyFragment in my_diet and carries the id as discountId. Each when is
         * exhaustive, so a new NewsDetailsType value needs a branch in all three.
         */
        private fun buildNewsDetailsPendingIntent(context: Context, id: Int, newsDetailsType: NewsDetailsType): PendingIntent {
            val args = when(newsDetailsType) {
                // The Int id is widened to Long for newsId, so id 42 arrives as 42L.
                NewsDetailsType.NEWS -> NewsDetailsFragmentArgs.Builder(
                    NewsDetailsArgs(
                        newsId = id.toLong(),
                        type = NewsDetailsType.NEWS
                    )
                )
                    .build()
                    .toBundle()
                NewsDetailsType.DISCOUNTS -> MyDietFragmentArgs.Builder().setMyDietFragmentNotificationArgs(
                    MyDietFragmentNotificationArgs(discountId = id)
                )
                    .build()
                    .toBundle()
            }

            val destinationId = when(newsDetailsType) {
                NewsDetailsType.NEWS -> R.id.newsDetailsFragment
                NewsDetailsType.DISCOUNTS -> R.id.myDietDummyFragment
            }

            val navGraphResId = when(newsDetailsType) {
                NewsDetailsType.NEWS -> R.navigation.news
                NewsDetailsType.DISCOUNTS -> R.navigation.my_diet
            }

            // The argument bundle is delivered to the destination fragment when HomeActivity
            // handles the deep link.
            return NavDeepLinkBuilder(context)
                .setGraph(navGraphResId)
                .setDestination(destinationId)
                .setComponentName(HomeActivity::class.java)
                .setArguments(args)
                .createPendingIntent()

        }

        /**
         * Opens the entry fragment of the menu graph without arguments.
         */
        private fun buildMenuPendingIntent(context: Context) = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.menu)
            .setDestination(R.id.menuDummyFragment)
            .setComponentName(HomeActivity::class.java)
            .createPendingIntent()


        private fun buildSurveysListPendingIntent(context: Context): PendingIntent {
            // openSurveys=true asks the More screen to open its survey list on arrival instead of
            // its default view.
            val args = MoreFragmentArgs.Builder().setOpenSurveys(true).build().toBundle()

            return NavDeepLinkBuilder(context)
                .setGraph(R.navigation.more)
                .setDestination(R.id.moreDummyFragment)
                .setComponentName(HomeActivity::class.java)
                .setArguments(args)
                .createPendingIntent()
        }


        /**
         * Opens the entry fragment of the orders graph without arguments.
         */
        private fun buildOrdersPendingIntent(context: Context) = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.orders)
            .setDestination(R.id.ordersDummyFragment)
            .setComponentName(HomeActivity::class.java)
            .createPendingIntent()
    }
}
