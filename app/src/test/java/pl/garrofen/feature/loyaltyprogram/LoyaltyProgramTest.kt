/*
 * Logs in a user of a catering chosen by name, opens HomeActivity and waits for the loyalty points
 * badge in the toolbar, then checks its total. Clicking the badge must start
 * LoyaltyProgramActivity. That intent is used to build the activity, and its list of point
 * activities is compared row by row on name, date, signed points and the colour of the points
 * text.
 */
package pl.garrofen.feature.loyaltyprogram

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.loyaltyprogram.ui.LoyaltyProgramActivity
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun janAtFitGarrofenSeesHisPointsOnMyDietAndTheyOpenTheHistoryFromTheBackend() {
        // The third argument picks the catering by name for a login that belongs to several.
        logIn("jan", "pass1234", "Fit Garrofen")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findViewById<View>(R.id.toolbarLoyaltyPointsLayout)?.isShown == true }
        assertEquals("1100", home.findViewById<TextView>(R.id.toolbarLoyaltyPoints).text.toString())
        home.findViewById<View>(R.id.toolbarLoyaltyPointsLayout).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(LoyaltyProgramActivity::class.java.name, opened.component!!.className)

        // Building the activity from the captured intent passes on whatever extras the badge put
        // on it.
        val activity = Robolectric.buildActivity(LoyaltyProgramActivity::class.java, opened).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.loyaltyActivitiesRecyclerView)
        waitUntil { list.isShown && list.adapter!!.itemCount > 0 }

        val rows = list.laidOutRows().map { row ->
            val points = row.findViewById<TextView>(R.id.points)
            listOf(R.id.name, R.id.date).map { row.findViewById<TextView>(it).text.toString() } +
                points.text.toString().replace(Regex("[\\s\\u00A0\\u202F]"), " ") + points.currentTextColor.toString()
        }
        fun color(id: Int) = ContextCompat.getColor(activity, id).toString()
        // The expected colours differ by row: the newest gain uses the disabled colour, older
        // gains use the added colour and the payment uses the removed colour.
        assertEquals(
            listOf(
                listOf("Order", "01.06.2024", "+200 pts", color(R.color.disabledViewBackgroundColor)),
                listOf("Payment with points", "18.05.2024", "-500 pts", color(R.color.loyalty_points_removed)),
                listOf("Marketing consent", "01.05.2024", "+100 pts", color(R.color.loyalty_points_added)),
                listOf("Order", "30.04.2024", "+1 500 pts", color(R.color.loyalty_points_added)),
            ),
            rows,
        )
    }
}
