/*
 * Checks that notifications open HomeActivity on the right tab and screen. The helper tap posts a
 * notification through AltcNotificationManager and takes the latest one from Robolectric's
 * notification manager. It then builds HomeActivity from the intent saved in the notification's
 * content PendingIntent, which is what a tap would launch. One test instead feeds a data message
 * to AltcMessagingService so the service posts the notification itself. Each test then waits for
 * the nav host's current fragment and reads its arguments or back stack.
 */
package pl.garrofen.feature.pushnotifications

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.more.ui.MoreFragment
import pl.garrofen.feature.mydiet.ui.home.MyDietFragment
import pl.garrofen.feature.mydiet.ui.home.MyDietFragmentArgs
import pl.garrofen.feature.newsdetails.ui.model.NewsDetailsType
import pl.garrofen.feature.more.ui.MoreFragmentArgs
import pl.garrofen.feature.pushnotifications.AltcNotificationManager.NotificationIntentDestination
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    /**
     * Set in the field initializer, so each test instance gets its own backend, which is closed
     * after the test.
     */
    private val backend = StandInBackend.start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopBackend() = backend.close()

    /** Posts a notification as a push would and opens HomeActivity the way its tap does. */
    private fun tap(destination: NotificationIntentDestination, id: Int? = null, type: NewsDetailsType? = null): HomeActivity {
        AltcNotificationManager.showNotification(context, "Take a look", destination, id, type)
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.last()
        assertEquals("Take a look", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        // Checking the target before launching makes a wrong destination fail here rather than
        // later as a missing fragment.
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSurveysNotificationOpensTheMoreTabAskingForTheSurveys() {
        logIn("anna", "secret123")
        val home = tap(NotificationIntentDestination.SURVEYS)

        assertEquals(R.id.more, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The arguments read next belong to whatever fragment is current, so the wait makes sure
        // it is the More screen first.
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is MoreFragment }
        val more = navHost.childFragmentManager.primaryNavigationFragment!!
        assertTrue(MoreFragmentArgs.fromBundle(more.requireArguments()).openSurveys)
        // The back stack must hold exactly the More graph and then its screen, with nothing else
        // on it.
        assertEquals(listOf(R.id.more, R.id.moreFragment), navHost.navController.backStack.map { it.destination.id })
    }

    @Test
    fun aNewsMessageToTheMessagingServiceShowsANotificationWhoseTapOpensTheNewsItem() {
        logIn("anna", "secret123")
        Robolectric.buildService(AltcMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("title" to "News", "body" to "Autumn is here", "destination" to "NEWS", "id" to "41")))
        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        assertEquals("News\nAutumn is here", shadowOf(notification).contentText)

        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notification.contentIntent).savedIntents.last()).setup().get()
        val text = home.findViewById<TextView>(R.id.newsWebView)
        // The news text arrives after the screen appears, so the test waits for it to be non-empty
        // and trims it before comparing.
        waitUntil { text.text.isNotEmpty() }
        assertEquals("New autumn menu\nFrom Monday every diet has three new lunches.", text.text.toString().trim())
        // The news item has no tab: the selected tab's button brings My Diet back.
        home.findViewById<View>(R.id.my_diet).performClick()
        // Waiting for refreshLayout confirms that the My Diet screen came back.
        waitUntil { home.findViewById<View>(R.id.refreshLayout) != null }
    }

    @Test
    fun aDiscountNotificationOpensMyDietOnThatDiscount() {
        logIn("anna", "secret123")
        val home = tap(NotificationIntentDestination.NEWS_DETAILS, 31, NewsDetailsType.DISCOUNTS)

        assertEquals(R.id.my_diet, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is MyDietFragment }
        val myDiet = navHost.childFragmentManager.primaryNavigationFragment!!
        // The discount id given to tap must arrive in My Diet's notification arguments.
        assertEquals(31, MyDietFragmentArgs.fromBundle(myDiet.requireArguments()).myDietFragmentNotificationArgs!!.discountId)
    }
}
