/*
 * Drives the order details screen under Robolectric to change where one day of anna's newest order
 * is delivered, against a StandInBackend that is started before each test and closed after it.
 * openChangeScreenOfTheThirdDay pages the diet details to index 2 and opens the change screen.
 * rows and row then find laid-out list rows by how a text view's text starts. Each test picks a
 * saved address or a pickup point and saves. It then waits for the details pager to come back with
 * seven pages and checks the request sent and what the day pages show.
 */
package pl.garrofen.feature.changedailydeliveryaddress

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.orderdetails.DietDetailsTest.Companion.dayAddress
import pl.garrofen.feature.orderdetails.DietDetailsTest.Companion.openDietDetails
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.newestOrderDay
import pl.garrofen.testing.polish
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ChangeDailyDeliveryAddressTest {

    /**
     * Assigned in startBackend before every test, so each test sees only its own requests in
     * requests().
     */
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    /** Diet details of anna's newest order, its third day (the first that can change), then "change the delivery address". */
    private fun openChangeScreenOfTheThirdDay(): OrderDetailsActivity {
        val activity = openDietDetails()
        // Each click moves one page to the right, so two clicks go from index 0 to index 2; the
        // wait below holds until the pager really reports index 2 before the page's button is
        // clicked.
        repeat(2) { activity.findViewById<View>(R.id.rightImageButton).performClick() }
        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager).currentItem == 2 }
        activity.findViewById<View>(R.id.changeDeliveryAddressParent).performClick()
        // The save button is looked up with ?. because it is absent until the change screen is
        // shown; being enabled is taken as the sign that the screen is ready to use.
        waitUntil { activity.findViewById<View>(R.id.saveButton)?.isEnabled == true }
        return activity
    }

    private fun rows(activity: OrderDetailsActivity) =
        activity.findViewById<RecyclerView>(R.id.deliveryMethodRecyclerView).laidOutRows()

    /**
     * first throws when no row matches, so a missing address fails here. Rows without the text
     * view give null, which never equals true, so they are skipped.
     */
    private fun row(activity: OrderDetailsActivity, textId: Int, startsWith: String) =
        rows(activity).first { it.findViewById<TextView>(textId)?.text?.startsWith(startsWith) == true }

    @Test
    fun anotherSavedAddressForOneDayShowsForThatDayOnly() {
        val activity = openChangeScreenOfTheThirdDay()
        assertEquals(5, activity.findViewById<Spinner>(R.id.daysSpinner).count)
        assertEquals(polish(newestOrderDay(2), "EEEE, d MMMM").replaceFirstChar { it.uppercase() }, activity.findViewById<TextView>(R.id.day).text.toString())
        // Before any change the third day is delivered to the saved Marszałkowska address.
        assert(row(activity, R.id.formattedAddress, "Marszałkowska").findViewById<CheckBox>(R.id.checkBox).isChecked)

        row(activity, R.id.formattedAddress, "Prosta").performClick()
        // The checkbox follows the click asynchronously, so the test waits for it before saving,
        // and the save acts on the new choice.
        waitUntil { row(activity, R.id.formattedAddress, "Prosta").findViewById<CheckBox>(R.id.checkBox).isChecked }
        activity.findViewById<View>(R.id.saveButton).performClick()

        // The ?. chain keeps the wait going while the pager or its adapter is absent.
        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager)?.adapter?.count == 7 }
        // endsWith ignores host and base path and matches only the address call for day 10101302.
        assert(backend.requests().any { it.endsWith("/caterings/demo/orders/days/10101302/address") })
        assertEquals("Prosta 51\n00-838 Warszawa", dayAddress(activity, 2))
        // The next day, index 3, keeps Marszałkowska, which shows the change covered one day only.
        assertEquals("Marszałkowska 10/5\n00-590 Warszawa", dayAddress(activity, 3))
    }

    @Test
    fun aPickupPointForTheDayIsSentAndItsPageNamesThePoint() {
        val activity = openChangeScreenOfTheThirdDay()
        activity.findViewById<View>(R.id.pickupPointRadioButton).performClick()
        // Picking the pickup radio button swaps the rows for pickup points, so the test waits
        // until a point's name is shown before choosing one.
        waitUntil { rows(activity).any { it.findViewById<View>(R.id.pickupPointName)?.isShown == true } }
        row(activity, R.id.pickupPointName, "Garrofen Point Centrum").performClick()
        activity.findViewById<View>(R.id.saveButton).performClick()

        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager)?.adapter?.count == 7 }
        // trimEnd strips trailing spaces and U+FFFC object replacement characters, so only the
        // point's name is compared.
        assertEquals("Garrofen Point Centrum", dayAddress(activity, 2, R.id.name).trimEnd(' ', '\uFFFC'))
        assertEquals("Warszawa, Złota 44", dayAddress(activity, 2, R.id.address))
    }
}
