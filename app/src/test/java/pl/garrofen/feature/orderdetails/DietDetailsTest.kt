/*
 * Robolectric tests of the diet details inside the order details activity. They cover the day
 * tabs, the day's address and additions, which day actions are enabled, the calendar selecting a
 * day's page, and the error shown for a diet the order doesn't have. The companion helpers open
 * the details through the order's diet row, find the calendar cell for a date and read the address
 * on a day page. The error test skips the diet row and navigates to the diet details destination
 * directly with arguments.
 */
package pl.garrofen.feature.orderdetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.garrofen.R
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.newestOrderDay
import pl.garrofen.testing.polish
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class DietDetailsTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        // A fresh backend for every test, closed after each one.
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun aDietRowOpensItsDaysOnePagePerDayWithTheDaysAddressAndActions() {
        val activity = openDietDetails()
        val tabs = activity.findViewById<TabLayout>(R.id.daysTabLayout)
        // One tab per day, seven in all.
        assertEquals(7, tabs.tabCount)
        // A tab's text ends with a newline and then the date, formatted in Polish as day and month
        // name. Tab 0 is the newest order's first day.
        assertTrue(tabs.getTabAt(0)!!.text.toString().endsWith("\n" + polish(newestOrderDay(0), "d MMMM")))
        assertEquals("Balance · Standard · 1500 kcal", activity.findViewById<TextView>(R.id.name).text.toString())
        // The first day's address: the street line and the postal line joined by a newline.
        assertEquals("Marszałkowska 10/5\n00-590 Warszawa", dayAddress(activity, 0))
        // The additions of the diet.
        assertEquals("Juice", activity.findViewById<TextView>(R.id.additionsText).text.toString())
        // The first day (delivered) and today are too close to change; the next ones may be moved or get another address.
        assertFalse(activity.findViewById<View>(R.id.cancelDeliveryParent).isEnabled)
        // A date picked on the calendar selects its day's page.
        calendarCell(activity, newestOrderDay(2)).performClick()
        // Picking the date moves the pager to page 2.
        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager).currentItem == 2 }
        // On that day, both the move and the address change are enabled.
        assertTrue(activity.findViewById<View>(R.id.cancelDeliveryParent).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.changeDeliveryAddressParent).isEnabled)
    }

    @Test
    fun aDietTheOrderDoesNotHaveShowsTheFetchError() {
        // The same order as in openDietDetails, but the test navigates straight to the diet
        // details with order diet id 1, which this order doesn't have.
        logIn("anna", "secret123")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java)
            .putExtra(OrderDetailsActivity.ORDER_ID, 101013L)
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(
            R.id.dietDetailsFragment,
            bundleOf("orderId" to 101013L, "selectedOrderDietId" to 1L, "dietOwnerName" to "Anna Nowak"),
        )
        // The message is the error view's second child. A missing view or child reads as null,
        // which keeps the wait going.
        val message = { (activity.findViewById<ViewGroup>(R.id.errorView)?.getChildAt(1) as? TextView)?.text?.toString() }
        waitUntil { message() == "The diet details could not be loaded" }
        // The content stays hidden while the error shows.
        assertFalse(activity.findViewById<View>(R.id.contentLayout).isShown)
    }

    companion object {
        /** Logged in as anna, the newest order's details, then a tap on its diet row; returns the activity. */
        fun openDietDetails(): OrderDetailsActivity {
            logIn("anna", "secret123")
            val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java)
                .putExtra(OrderDetailsActivity.ORDER_ID, 101013L)
            val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
            // The order's list must have laid out exactly two rows. The first one is the diet row
            // that gets tapped.
            waitUntil { activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().size == 2 }
            activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView).laidOutRows().first().performClick()
            // Ready once the day tabs are shown and have at least one tab.
            waitUntil { activity.findViewById<TabLayout>(R.id.daysTabLayout)?.let { it.isShown && it.tabCount > 0 } == true }
            return activity
        }

        /** The calendar's cell of [date], turning to the next month where the month on show doesn't have it. */
        fun calendarCell(activity: OrderDetailsActivity, date: LocalDate): TextView {
            val calendar = activity.findViewById<MaterialCalendarView>(R.id.calendarView)
            val day = CalendarDay.from(date.year, date.monthValue, date.dayOfMonth)
            // Finds the child whose tag equals the CalendarDay. It looks once in the month on show
            // and once more after turning to the next month. A date further ahead fails the
            // non-null assertion.
            fun cell() = (0 until calendar.childCount).map(calendar::getChildAt).firstOrNull { it.tag == day } as TextView?
            return cell() ?: calendar.goToNext().let { cell()!! }
        }

        /** The address (or its line [textId]) shown on day page [index] of the diet details pager. */
        fun dayAddress(activity: OrderDetailsActivity, index: Int, textId: Int = R.id.formattedAddress): String {
            val pager = activity.findViewById<ViewPager>(R.id.dietDetailsPager)
            // The page fragment comes from the adapter's getItem for index. Its day list is waited
            // on until it has laid-out rows.
            val page = (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(index)
            waitUntil { page.view?.findViewById<RecyclerView>(R.id.dayRecyclerView)?.laidOutRows()?.isNotEmpty() == true }
            // The first row of the day list holds the address. textId picks which text of that row
            // is read.
            return page.requireView().findViewById<RecyclerView>(R.id.dayRecyclerView).laidOutRows().first()
                .findViewById<TextView>(textId).text.toString()
        }
    }
}
