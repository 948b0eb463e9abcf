/*
 * Covers StartActivity's login flow against the backend. The login step looks up which catering
 * the login belongs to, a list chooses one when there are several, and the password step asks the
 * backend for tokens. On success the session, endpoint, user, company and profile go into app
 * preferences, the crash reporter gets the user id and the device is registered with the backend.
 * HomeActivity is then started while StartActivity finishes. Other tests cover refused logins,
 * skipping login when a session is already stored, and ending the session when the backend later
 * answers unauthorized.
 */
package pl.garrofen.feature.login

import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import pl.garrofen.R
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.logIn
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var backend: StandInBackend
    /**
     * Collects every activity controller built through start().
     */
    private val started = mutableListOf<ActivityController<StartActivity>>()

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist on return.
     */
    private fun start(): StartActivity = Robolectric.buildActivity(StartActivity::class.java).also { started += it }.setup().get()

    /**
     * Gives the view only while it is shown, so waits can poll until a login step appears.
     */
    private fun StartActivity.visible(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    /**
     * With no id, text goes into the first child of loginInputWrapper, which must be a
     * TextInputLayout; with an id, it goes into that layout's edit text.
     */
    private fun StartActivity.type(text: String, inputId: Int? = null) {
        val input = if (inputId == null) {
            (findViewById<android.view.ViewGroup>(R.id.loginInputWrapper).getChildAt(0) as TextInputLayout).editText!!
        } else {
            findViewById<TextInputLayout>(inputId).editText!!
        }
        (input as EditText).setText(text)
    }


    /**
     * Reads from the application's shadow, which sees activities started from any context. Each
     * call removes the intent it returns, so repeated calls empty the queue.
     */
    private fun nextStartedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun startShowsTheLoginScreenAndStoresTheDeviceIdFromThePushToken() {
        val activity = start()
        waitUntil { activity.visible(R.id.nextButton) != null }

        assertTrue(activity.findViewById<View>(R.id.rootLayout).isShown)
        val token = FirebaseMessaging.getInstance().token.result
        // The device id is expected to be the push token's bytes in URL-safe Base64; encoding
        // without NO_WRAP inserts line breaks, so they are stripped before comparing.
        val expected = Base64.encodeToString(token.toByteArray(), Base64.URL_SAFE).replace("\n", "")
        assertEquals(expected, appPreferences().deviceId)
    }

    @Test
    fun knownLoginAndPasswordOpenTheHomeShellStoreTheSessionAndSubscribeTheDevice() {
        val activity = start()
        activity.logIn("anna", "secret123")

        // The start screen finishing marks the hand-over to the home shell.
        waitUntil { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val preferences = appPreferences()
        assertNotNull(preferences.accessToken)
        assertNotNull(preferences.refreshToken)
        assertEquals(backend.cateringEndpoint("demo"), preferences.dynamicEndpointUrl)
        assertEquals(101L, preferences.userPanelStorage.userId)
        assertEquals("demo", preferences.userPanelStorage.code)
        assertEquals("Garrofen Demo", preferences.companyStorage.companyName)
        assertEquals("Anna", preferences.userProfile.firstName)
        assertEquals("anna", FirebaseCrashlytics.getInstance().userId)
        // Device registration runs asynchronously, so the test waits until the backend holds a
        // record for this device id before reading its fields.
        waitUntil { backend.device(preferences.deviceId) != null }
        assertEquals(101L, backend.device(preferences.deviceId).get("customerId").asLong)
        assertEquals(true, backend.device(preferences.deviceId).get("notificationsEnabled").asBoolean)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // After login the home shell shows four bottom navigation items.
        assertEquals(4, home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).menu.size())
    }

    @Test
    fun wrongPasswordShowsTheBackendsErrorAndStaysOnThePasswordStep() {
        val activity = start()
        activity.logIn("anna", "wrong")

        // The backend's refusal message is shown in a dialog, and the password step stays visible.
        waitUntil { shownDialogMessage() != null }
        assertEquals("Bad credentials", shownDialogMessage())
        assertTrue(activity.visible(R.id.passwordInput) != null)
        assertNull(appPreferences().accessToken)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun emptyLoginIsRefusedByTheCateringLookup() {
        val activity = start()
        waitUntil { activity.visible(R.id.nextButton) != null }
        activity.findViewById<View>(R.id.nextButton).performClick()

        waitUntil { shownDialogMessage() != null }
        // An empty login still goes to the catering lookup; its refusal quotes the empty login,
        // and no token request follows.
        assertEquals("No catering has the login \"\"", shownDialogMessage())
        assertTrue(activity.visible(R.id.nextButton) != null)
        assertTrue(backend.requests().none { it.contains("oauth/token") })
    }

    @Test
    fun loginOfSeveralCateringsChoosesOneBeforeThePassword() {
        val activity = start()
        waitUntil { activity.visible(R.id.nextButton) != null }
        activity.type("jan")
        activity.findViewById<View>(R.id.nextButton).performClick()

        waitUntil { activity.visible(R.id.cateringsList) != null }
        val list = activity.findViewById<RecyclerView>(R.id.cateringsList)
        // The list is measured and laid out by hand so that its rows exist as children before
        // clicking; 1000 by 1000 pixels fits both rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        // The catering is chosen by its text rather than its position, so the order of the list
        // does not matter.
        val fit = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "Fit Garrofen" }
        fit.performClick()

        waitUntil { activity.visible(R.id.passwordInput) != null }
        assertEquals("Fit Garrofen", activity.findViewById<TextView>(R.id.cateringName).text.toString())
        activity.type("pass1234", R.id.passwordInput)
        activity.findViewById<View>(R.id.loginButton).performClick()
        waitUntil { activity.isFinishing }
        // The endpoint stored is the chosen catering's, not the first one's.
        assertEquals(backend.cateringEndpoint("fit"), appPreferences().dynamicEndpointUrl)
    }

    @Test
    fun startingAgainWhileLoggedInSkipsTheLogin() {
        start().logIn("anna", "secret123")
        waitUntil { appPreferences().userPanelStorage.userId == 101L }
        // Takes the home intent from the first login off the application's queue.
        nextStartedActivity()

        val again = start()
        // With a stored session the start screen finishes without ever showing its login layout.
        waitUntil { again.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(!again.findViewById<View>(R.id.rootLayout).isShown)
    }

    @Test
    fun unauthorizedAnswerLaterEndsTheSessionAndGoesBackToStart() {
        val first = start()
        first.logIn("anna", "secret123")
        waitUntil { first.isFinishing }
        val deviceToken = appPreferences().deviceId
        backend.expireSessions("anna")
        // The loop body is empty; each check of the condition removes one started intent, so the
        // next intent read comes from the restart below.
        while (nextStartedActivity() != null) Unit

        // Starting with the expired session gets an unauthorized answer, which should send the app
        // back to the start screen.
        start()
        var restart: Intent? = null
        waitUntil { nextStartedActivity()?.also { restart = it } != null }

        assertEquals(StartActivity::class.java.name, restart!!.component?.className)
        // The restart intent carries FLAG_ACTIVITY_CLEAR_TASK, so the old task's activities are
        // cleared.
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(appPreferences().accessToken)
        // Ending the session clears the token and resets the stored user id to 0.
        assertEquals(0L, appPreferences().userPanelStorage.userId)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.globalerrorssessionExpired), ShadowToast.getTextOfLatestToast())
        // Ending the session also turns notifications off for this device on the backend.
        waitUntil { backend.device(deviceToken)?.get("notificationsEnabled")?.asBoolean == false }
    }
}
