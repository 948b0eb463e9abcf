/*
 * Shared Robolectric helpers: a polling wait that drives the main looper, access to the app's
 * stored preferences, the text of the dialog on screen, and a login through the start screen's
 * steps. waitUntil is what the other helpers use to let asynchronous work finish. Each call to it
 * runs the main looper repeatedly until its condition holds or the time runs out.
 */
package pl.garrofen.testing

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.garrofen.R
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** Runs the main looper until [condition] holds, while the app's background calls reach the stand-in backend. */
fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // Throws IllegalStateException once timeoutMillis pass without the condition holding.
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        // The pause gives background threads time to post their results to the looper.
        Thread.sleep(10)
    }
    // A last idle runs work posted during the pass in which the condition became true.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app's stored preferences, read as the app reads them. */
fun appPreferences(): AppPreferences = AppPreferences(
    RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE),
    Gson(),
)

/** The message of the dialog on screen, or null when none is showing. */
fun shownDialogMessage(): String? {
    // Null when no dialog has been created.
    val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
    if (!dialog.isShowing) return null
    // android.R.id.message is the message view of a platform alert dialog; other dialogs give
    // null.
    return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Types [login] and [password] into the login steps of [activity] and submits them. */
fun StartActivity.logIn(login: String, password: String) {
    // Waits until the first login step is shown before typing.
    waitUntil { findViewById<View>(R.id.nextButton)?.isShown == true }
    (findViewById<ViewGroup>(R.id.loginInputWrapper).getChildAt(0) as TextInputLayout).editText!!.setText(login)
    findViewById<View>(R.id.nextButton).performClick()
    // The password field appears only after the login step is submitted.
    waitUntil { findViewById<View>(R.id.passwordInput)?.isShown == true }
    findViewById<TextInputLayout>(R.id.passwordInput).editText!!.setText(password)
    // Returns right after submitting, without waiting for the login to finish.
    findViewById<View>(R.id.loginButton).performClick()
}

