/*
 * Checks both ways InformationClauseFragment shows a document. Given a URL with isPdf false, it
 * loads the URL into its own WebView. With isPdf true, it starts an external ACTION_VIEW intent
 * typed application/pdf. Each fragment is mounted over HomeActivity's content view after login.
 */
package pl.garrofen.feature.informationclause

import android.content.Intent
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.informationclause.ui.InformationClauseFragment
import pl.garrofen.feature.informationclause.ui.InformationClauseFragmentArgs
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.testing.logIn
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class InformationClauseTest {

    private val backend = StandInBackend.start()

    @After
    fun stopBackend() = backend.close()

    @Test
    fun aWebDocumentShowsInPlaceAndAPdfOpensInThePdfViewer() {
        logIn("anna", "secret123")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The arguments are built through the generated Args builder and set before the commit;
        // commitNow makes the view exist on return.
        fun open(url: String, isPdf: Boolean) = InformationClauseFragment().also {
            it.arguments = InformationClauseFragmentArgs.Builder(url, isPdf).build().toBundle()
            home.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
        }

        val web = open("https://garrofen.example/terms", isPdf = false)
        assertEquals("https://garrofen.example/terms", shadowOf(web.requireView().findViewById<WebView>(R.id.documentWebView)).lastLoadedUrl)

        open("https://garrofen.example/regulations.pdf", isPdf = true)
        // The PDF case is checked only through the intent it starts, read from the home activity's
        // shadow.
        val viewer = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://garrofen.example/regulations.pdf" to "application/pdf", viewer.dataString to viewer.type)
    }
}
