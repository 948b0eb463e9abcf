/*
 * Exercises the orders list against a freshly started backend in two tests. One test waits for
 * paging to fetch both pages and checks the first row's four texts. The other shuts the backend
 * down before the screen starts, so the fetch fails and only the error view shows.
 */
package pl.garrofen.feature.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.orders.ui.list.OrdersActivity
import pl.garrofen.testing.dotted
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.newestOrderDay
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun ordersTabListsTheOrdersPageByPage() {
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        // Ten orders a page: showing the first page's rows brings the second (last) page.
        waitUntil { list.isShown && list.laidOutRows().isNotEmpty() && list.adapter!!.itemCount == 13 }
        // Counts only requests ending in the orders path, so exactly two means one fetch per page
        // with no repeated load.
        assertEquals(2, backend.requests().count { it.endsWith("/caterings/demo/orders") })

        // The first row's date is three days before newestOrderDay(0), and its day count spans
        // days 0 to 6; the display name ends in a newline.
        val first = list.laidOutRows().first()
        assertEquals(
            listOf(dotted(newestOrderDay(-3)), "Balance Standard 1500 kcal\n", "7 days (${dotted(newestOrderDay(0))} - ${dotted(newestOrderDay(6))})", "Unpaid"),
            listOf(R.id.orderDate, R.id.displayName, R.id.numberOfDays, R.id.paymentStatus)
                .map { first.findViewById<TextView>(it).text.toString() },
        )
    }

    @Test
    fun ordersThatCantBeFetchedShowTheErrorInsteadOfTheList() {
        logIn("anna", "secret123")
        // Closing the backend before building the activity makes its first orders request fail.
        backend.close()
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.ordersErrorView).isShown }
        assertFalse(activity.findViewById<View>(R.id.ordersRecyclerView).isShown)
        assertFalse(activity.findViewById<View>(R.id.progressBar).isShown)
    }
}
