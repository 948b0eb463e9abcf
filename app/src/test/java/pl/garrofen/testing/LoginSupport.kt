/*
 * Logs in through a freshly built StartActivity by typing into its steps, then waits until that
 * activity finishes. Also lays out a RecyclerView so tests can read and click its rows. logIn uses
 * laidOutRows to pick a catering row when one is named.
 */
package pl.garrofen.testing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.login.ui.StartActivity

/**
 * Logs in through the start screen as a user does (choosing [catering] when the login has several), and waits
 * until the home shell would open.
 */
fun logIn(login: String, password: String, catering: String? = null) {
    val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    // Each step appears asynchronously, so each one is waited for before typing.
    waitUntil { activity.findViewById<View>(R.id.nextButton)?.isShown == true }
    val loginInput = activity.findViewById<ViewGroup>(R.id.loginInputWrapper).getChildAt(0) as TextInputLayout
    (loginInput.editText as EditText).setText(login)
    activity.findViewById<View>(R.id.nextButton).performClick()
    if (catering != null) {
        // The catering list is waited for only when a catering is named.
        waitUntil { activity.findViewById<View>(R.id.cateringsList)?.isShown == true }
        // Throws when no row reads exactly catering.
        activity.findViewById<RecyclerView>(R.id.cateringsList).laidOutRows().first { (it as TextView).text == catering }.performClick()
    }
    waitUntil { activity.findViewById<View>(R.id.passwordInput)?.isShown == true }
    activity.findViewById<TextInputLayout>(R.id.passwordInput).editText!!.setText(password)
    activity.findViewById<View>(R.id.loginButton).performClick()
    // A finishing start activity marks a completed login.
    waitUntil { activity.isFinishing }
    // Each call removes one queued started-activity intent. Draining them leaves none from the
    // login for later checks on the application's started activities.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}

/** The rows a list shows once laid out on a screen-sized area. */
fun RecyclerView.laidOutRows(): List<View> {
    // Exact 1000 × 3000 px specs give the list a size, so layout creates row views.
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 3000)
    // Only the rows that fit in 3000 px are returned, not every adapter item.
    return (0 until childCount).map(::getChildAt)
}
