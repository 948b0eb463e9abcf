/*
 * Runs the app's start screen under Robolectric, can drive the two-step login, follows the
 * activity it hands over to, and saves the final screen as an image and as text. The backend lives
 * for the whole run and is closed by use. The activity variable is replaced when StartActivity
 * finishes, so the dump always shows the screen that is actually open.
 */
package pl.garrofen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

/**
 * The program's start (README): App and StartActivity under Robolectric against the stand-in backend. With
 * -Dstart.login and -Dstart.password it logs in and goes on to the screen that opens. The screen it ends on
 * is written to target/screen.png and its visible texts to target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        StandInBackend.start().use {
            var activity: AppCompatActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            // The wait has two exits: either the login form is ready, or StartActivity has already
            // moved on by itself.
            waitUntil { activity.findViewById<View>(R.id.nextButton)?.isShown == true || activity.isFinishing }
            val login = System.getProperty("start.login")
            // A finishing activity has no form left to fill, so login is skipped even when the
            // properties are set.
            if (login != null && !activity.isFinishing) {
                // The wrapper's first child must be the TextInputLayout that fill casts to.
                fill(activity.findViewById<ViewGroup>(R.id.loginInputWrapper).getChildAt(0), login)
                activity.findViewById<View>(R.id.nextButton).performClick()
                waitUntil { activity.findViewById<View>(R.id.passwordInput)?.isShown == true }
                // If the password property is missing, the login goes ahead with an empty password
                // rather than failing.
                fill(activity.findViewById(R.id.passwordInput), System.getProperty("start.password").orEmpty())
                activity.findViewById<View>(R.id.loginButton).performClick()
                waitUntil { activity.isFinishing }
            }
            if (activity.isFinishing) {
                // The intent the finished activity started names the next screen. That screen is
                // rebuilt from the same intent so its extras arrive, and the intent must name an
                // explicit component.
                val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<AppCompatActivity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            write(activity.window.decorView)
        }
    }

    private fun fill(input: View, text: String) {
        ((input as TextInputLayout).editText as EditText).setText(text)
    }

    private fun write(root: View) {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gives a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A hidden view is skipped together with all its children.
            if (!view.isShown) return
            if (view is TextView) {
                // An EditText with blank text contributes its hint instead, so empty fields still
                // show what they ask for.
                val text = view.text?.toString().orEmpty().ifBlank { (view as? EditText)?.hint?.toString().orEmpty() }
                if (text.isNotBlank()) texts += text
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        // The file ends with a newline after the last text. The console copy below has no trailing
        // newline.
        File("target/screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Screen written to target/screen.png and target/screen.txt:\n" + texts.joinToString("\n"))
    }
}
