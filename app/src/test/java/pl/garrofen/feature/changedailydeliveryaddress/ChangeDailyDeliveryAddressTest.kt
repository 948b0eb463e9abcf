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
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ChangeDailyDeliveryAddressTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    /** Diet details of anna's newest order, its second day, then "change the delivery address". */
    private fun openChangeScreenOfTheSecondDay(): OrderDetailsActivity {
        val activity = openDietDetails()
        activity.findViewById<View>(R.id.rightImageButton).performClick()
        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager).currentItem == 1 }
        activity.findViewById<View>(R.id.changeDeliveryAddressParent).performClick()
        waitUntil { activity.findViewById<View>(R.id.saveButton)?.isEnabled == true }
        return activity
    }

    private fun rows(activity: OrderDetailsActivity) =
        activity.findViewById<RecyclerView>(R.id.deliveryMethodRecyclerView).laidOutRows()

    private fun row(activity: OrderDetailsActivity, textId: Int, startsWith: String) =
        rows(activity).first { it.findViewById<TextView>(textId)?.text?.startsWith(startsWith) == true }

    @Test
    fun anotherSavedAddressForOneDayShowsForThatDayOnly() {
        val activity = openChangeScreenOfTheSecondDay()
        assertEquals(4, activity.findViewById<Spinner>(R.id.daysSpinner).count)
        assertEquals("Wtorek, 4 czerwca", activity.findViewById<TextView>(R.id.day).text.toString())
        assert(row(activity, R.id.formattedAddress, "Marszałkowska").findViewById<CheckBox>(R.id.checkBox).isChecked)

        row(activity, R.id.formattedAddress, "Prosta").performClick()
        waitUntil { row(activity, R.id.formattedAddress, "Prosta").findViewById<CheckBox>(R.id.checkBox).isChecked }
        activity.findViewById<View>(R.id.saveButton).performClick()

        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager)?.adapter?.count == 5 }
        assert(backend.requests().any { it.endsWith("/caterings/demo/orders/days/10101301/address") })
        assertEquals("Prosta 51\n00-838 Warszawa", dayAddress(activity, 1))
        assertEquals("Marszałkowska 10/5\n00-590 Warszawa", dayAddress(activity, 2))
    }

    @Test
    fun aPickupPointForTheDayIsSentAndItsPageNamesThePoint() {
        val activity = openChangeScreenOfTheSecondDay()
        activity.findViewById<View>(R.id.pickupPointRadioButton).performClick()
        waitUntil { rows(activity).any { it.findViewById<View>(R.id.pickupPointName)?.isShown == true } }
        row(activity, R.id.pickupPointName, "Garrofen Point Centrum").performClick()
        activity.findViewById<View>(R.id.saveButton).performClick()

        waitUntil { activity.findViewById<ViewPager>(R.id.dietDetailsPager)?.adapter?.count == 5 }
        assertEquals("Garrofen Point Centrum", dayAddress(activity, 1, R.id.name).trim())
        assertEquals("Warszawa, Złota 44", dayAddress(activity, 1, R.id.address))
    }
}
