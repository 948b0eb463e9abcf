/*
 * Checks the contact screen against the catering details served by the backend. After login the
 * activity is built, and the test waits for the scroll view to show, which marks the data as
 * loaded. It then compares the address and opening-hours texts and the HTML given to the WebView.
 * Last, it clicks each contact channel row and reads the intent that click started through
 * Robolectric's shadow of the activity.
 */
package pl.garrofen.feature.contact

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun contactShowsTheCateringsDetailsAndOpensDialerMailAndBrowser() {
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.contactScrollView).isShown }

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("ul. Zielona 1", text(R.id.addressTextView))
        assertEquals("00-001 Warszawa", text(R.id.postCodeTownTextView))
        assertEquals("Mon-Fri 8:00-16:00", text(R.id.openHoursTextView))
        // The WebView shadow records the last loadDataWithBaseURL call, so the details are checked
        // as the HTML data passed in rather than as rendered text.
        val details = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.contactDetailsWebView))
        assertTrue(details.lastLoadDataWithBaseURL.data.contains("Garrofen Demo sp. z o.o."))

        val rows = activity.findViewById<RecyclerView>(R.id.contactRecyclerView).laidOutRows()
        assertEquals(
            listOf("+48 500 600 701", "kontakt@demo.example", "www.demo.example"),
            rows.map { it.findViewById<TextView>(R.id.contactChannelText).text.toString() },
        )
        // nextStartedActivity is read, and so removed from the queue, right after each click,
        // which pairs every row with the intent it started.
        val opened = rows.map { row ->
            row.performClick()
            shadowOf(activity).nextStartedActivity.let { it.action to it.data.toString() }
        }
        // Phone, e-mail and website rows map in order to ACTION_DIAL, ACTION_SENDTO and
        // ACTION_VIEW. The bare website host gains an http scheme, while the phone and mail texts
        // are kept unchanged after tel: and mailto:.
        assertEquals(
            listOf(
                Intent.ACTION_DIAL to "tel:+48 500 600 701",
                Intent.ACTION_SENDTO to "mailto:kontakt@demo.example",
                Intent.ACTION_VIEW to "http://www.demo.example",
            ),
            opened,
        )
    }
}
