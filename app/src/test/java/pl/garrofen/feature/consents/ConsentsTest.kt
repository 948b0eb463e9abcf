/*
 * Exercises the consents screen hosted in HomeActivity: each test starts the backend, logs in and
 * builds the home activity, then mounts ConsentsFragment over the content view. Helpers pick out
 * the checkbox rows and the confirm button, which is the last laid-out row of the same list. One
 * test changes an optional consent, confirms it and checks that reopening the screen reads the
 * saved state back. The other unticks a required consent and checks that an inline error appears
 * and that nothing is sent.
 */
package pl.garrofen.feature.consents

import android.view.View
import android.widget.Button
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
import pl.garrofen.R
import pl.garrofen.base.ui.view.SpannableCheckBox
import pl.garrofen.feature.consents.ui.ConsentsFragment
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ConsentsTest {

    private lateinit var backend: StandInBackend
    private lateinit var home: HomeActivity

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @After
    fun stopBackend() = backend.close()

    /** Opens the consents screen and gives its rows once loaded. */
    private fun openConsents(): RecyclerView {
        // commitNow runs the replace synchronously, so the fragment's view exists when it is
        // looked up on the next line. Because each call swaps in a fresh fragment, a second call
        // reloads the consents from the backend.
        home.supportFragmentManager.beginTransaction().replace(android.R.id.content, ConsentsFragment()).commitNow()
        // last() takes the fragment that was just committed.
        val list = home.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.consentsRecyclerView)
        waitUntil { list.isShown }
        return list
    }

    /**
     * mapNotNull drops rows without a checkbox, such as the confirm button, so index 0 is the
     * first consent and index 2 the third.
     */
    private fun RecyclerView.agreements() = laidOutRows().mapNotNull { it.findViewById<SpannableCheckBox>(R.id.agreement_checkbox) }

    private fun RecyclerView.confirm() = laidOutRows().last() as Button

    @Test
    fun consentsShowTheirStateAndAChangeIsSavedAndReadBack() {
        val list = openConsents()
        val rows = list.agreements()
        assertEquals(
            listOf(
                "I accept the terms of service (required)" to true,
                "I accept the privacy policy (required)" to true,
                "I agree to receive marketing information" to false,
                "I agree to be contacted by phone" to false,
            ),
            rows.map { it.text.toString() to it.isChecked },
        )
        // Confirm starts disabled while nothing differs from the loaded state.
        assertTrue(!list.confirm().isEnabled)

        rows[2].performClick()
        waitUntil { list.confirm().isEnabled }
        list.confirm().performClick()
        waitUntil { backend.requests().any { it.endsWith("users/agreements") } }

        // Only the third consent changed to true, and it reads back that way from a newly loaded
        // fragment, so the change was saved on the backend.
        assertEquals(listOf(true, true, true, false), openConsents().agreements().map { it.isChecked })
    }

    @Test
    fun aWithdrawnRequiredConsentIsRefusedAndNotSent() {
        val list = openConsents()
        list.agreements()[0].performClick()
        waitUntil { list.confirm().isEnabled }
        list.confirm().performClick()

        // A local function finds the error view again on every poll, since the row may be rebound
        // after validation.
        fun error() = list.laidOutRows()[0].findViewById<TextView>(R.id.errorMessage)
        waitUntil { error().visibility == View.VISIBLE }
        val error = error()
        assertEquals("This consent is required.", error.text.toString())
        // The refusal happens before any request is made.
        assertTrue(backend.requests().none { it.endsWith("users/agreements") })
    }
}
