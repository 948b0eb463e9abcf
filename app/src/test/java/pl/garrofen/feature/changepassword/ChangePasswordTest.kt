/*
 * Runs ChangePasswordActivity against a StandInBackend with anna logged in, built fresh for every
 * test. submit fills the three inputs and clicks save. backendAccepts asks the backend's token
 * endpoint directly, outside the app, whether a password still opens a session. The tests cover a
 * change that closes the screen and swaps the accepted password, a wrong old password shown in a
 * dialog, and validator errors that stop the call.
 */
package pl.garrofen.feature.changepassword

import com.google.android.material.textfield.TextInputLayout
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pl.garrofen.R
import pl.garrofen.feature.changepassword.ui.ChangePasswordActivity
import pl.garrofen.testing.logIn
import pl.garrofen.testing.shownDialogMessage
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    private lateinit var backend: StandInBackend
    private lateinit var activity: ChangePasswordActivity

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
        // The activity is built only after logIn, so it is created with anna logged in.
        activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
    }

    @After
    fun stopBackend() = backend.close()

    private fun input(id: Int) = activity.findViewById<TextInputLayout>(id)

    private fun submit(old: String, new: String, repeat: String) {
        // editText!! throws if the layout holds no EditText.
        input(R.id.oldPasswordInput).editText!!.setText(old)
        input(R.id.newPasswordInput).editText!!.setText(new)
        input(R.id.repeatPasswordInput).editText!!.setText(repeat)
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
    }

    /** Whether the backend gives anna a session for [password]. */
    private fun backendAccepts(password: String): Boolean {
        // The token request goes straight to the backend rather than through the app, so the
        // answer reflects the backend's stored password.
        val connection = URL(backend.cateringEndpoint("demo") + "/v1/mobilny-catering/oauth/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("grant_type=password&username=anna&password=$password".toByteArray()) }
        // HttpURLConnection gives the status of an error response without throwing, so any status
        // other than 200 yields false.
        return connection.responseCode == 200
    }

    @Test
    fun aGoodChangeLetsTheUserLogInWithTheNewPasswordOnly() {
        submit("secret123", "NewSecret1!", "NewSecret1!")

        // The activity finishing is the sign that the change went through.
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.passwordpasswordChanged), ShadowToast.getTextOfLatestToast())
        assertTrue(backendAccepts("NewSecret1!"))
        // The old password must stop working, not only the new one start.
        assertTrue(!backendAccepts("secret123"))
    }

    @Test
    fun aWrongOldPasswordIsRefusedByTheBackend() {
        submit("wrong-one", "NewSecret1!", "NewSecret1!")

        waitUntil { shownDialogMessage() != null }
        // The message comes from the backend and is shown in a dialog; the screen stays open and
        // the old password still works.
        assertEquals("The current password is wrong", shownDialogMessage())
        assertTrue(!activity.isFinishing)
        assertTrue(backendAccepts("secret123"))
    }

    @Test
    fun validatorRefusalsShowUnderTheirInputsAndReachNoBackend() {
        submit("secret123", "short", "other")

        // The old password passes the validator, so only the other two inputs show errors.
        assertNull(input(R.id.oldPasswordInput).error)
        assertEquals(activity.getString(R.string.passworderrorspasswordNotRequirements), input(R.id.newPasswordInput).error)
        assertEquals(activity.getString(R.string.passworderrorspasswordMustBeEqual), input(R.id.repeatPasswordInput).error)
        // No recorded request ends with users/password, so the validator stopped the submit before
        // any backend call.
        assertTrue(backend.requests().none { it.endsWith("users/password") })
    }
}
