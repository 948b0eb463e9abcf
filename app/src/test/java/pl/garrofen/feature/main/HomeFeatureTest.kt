/*
 * Two checks. First, after a full login through StartActivity, the default features label the
 * login field with the username string, show the user's full name in the side menu header and hide
 * the logo. Second, FlavorModule.providesTabLayoutHelperFeature picks one implementation from a
 * map keyed by name.
 */
package pl.garrofen.feature.main

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.FlavorModule
import pl.garrofen.R
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.utils.TabLayoutHelperFeatureMain
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class HomeFeatureTest {

    @Test
    fun theDefaultFeaturesLabelTheLoginAndNameTheUserInTheSideMenu() {
        // use closes the backend when the block ends, even when an assertion fails.
        StandInBackend.start().use {
            val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            waitUntil { start.findViewById<View>(R.id.nextButton)?.isShown == true }
            // The login field is built as the first child of loginInputWrapper and must be a
            // TextInputLayout.
            val login = start.findViewById<ViewGroup>(R.id.loginInputWrapper).getChildAt(0) as TextInputLayout
            assertEquals(start.getString(R.string.userusername), login.hint.toString())

            (login.editText as EditText).setText("anna")
            start.findViewById<View>(R.id.nextButton).performClick()
            waitUntil { start.findViewById<View>(R.id.passwordInput)?.isShown == true }
            start.findViewById<TextInputLayout>(R.id.passwordInput).editText!!.setText("secret123")
            start.findViewById<View>(R.id.loginButton).performClick()
            waitUntil { start.isFinishing }

            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val header = home.findViewById<NavigationView>(R.id.slideNavView).getHeaderView(0)
            assertEquals("Anna Nowak", header.findViewById<TextView>(R.id.userName).text.toString())
            assertEquals(View.GONE, header.findViewById<View>(R.id.logo).visibility)
        }
    }

    @Test
    fun theFlavorsImplementationWinsOverTheDefaultOne() {
        val default = TabLayoutHelperFeatureMain()
        val flavor = TabLayoutHelperFeatureMain()
        // These cases show the selection rule: an entry under the flavor's key wins over
        // "default", otherwise "default" is used, and a map with neither throws
        // IllegalStateException. assertSame checks that the very instance is returned.
        assertSame(flavor, FlavorModule.providesTabLayoutHelperFeature(mapOf("default" to default, "catering4lineprod" to flavor)))
        assertSame(default, FlavorModule.providesTabLayoutHelperFeature(mapOf("other" to flavor, "default" to default)))
        assertThrows(IllegalStateException::class.java) { FlavorModule.providesTabLayoutHelperFeature(mapOf("other" to flavor)) }
    }
}
