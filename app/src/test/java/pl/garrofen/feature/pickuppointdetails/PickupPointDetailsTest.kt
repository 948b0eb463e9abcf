/*
 * Opens a pickup point's details page directly inside the order activity's navigation, passing a
 * fully built point as the navigation argument. It then checks the texts, that the empty note and
 * website sections stay hidden, and that the map holds one marker at the point's coordinates. Only
 * the backend and a signed-in account are set up first; no order flow runs.
 */
package pl.garrofen.feature.pickuppointdetails

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.SupportMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.garrofen.R
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.pickuppointdetails.ui.PickupPointDetailsFragment
import pl.garrofen.feature.selectpickuppoint.network.model.PickupPointLocation
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

/** A pickup point's details in the order flow: its texts, the empty sections hidden, and one marker at the point. */
@RunWith(RobolectricTestRunner::class)
class PickupPointDetailsTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun detailsShowThePointAndItsMarker() {
        // note and website are empty strings, which the hidden-section checks further down rely
        // on.
        val point = UiPickupPoint(
            pickupPointId = 501, deliveryAreaName = "Centrum", deliveryAreaId = 1, openingHours = "7:00 - 20:00", note = "",
            name = "Garrofen Point Centrum", city = "Warszawa", address = "Złota 44", isSelected = true,
            phone = "+48 22 000 00 00", website = "", location = PickupPointLocation(52.2319, 21.0067),
        )
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Navigates straight to the details destination, with the point passed under the key
        // pickupPointDetails.
        host.navController.navigate(R.id.pickupPointDetailsFragment, bundleOf("pickupPointDetails" to point))
        val details = { host.childFragmentManager.primaryNavigationFragment as? PickupPointDetailsFragment }
        // Idles the main looper on every poll so posted navigation and view work can run. The wait
        // ends only once the name view has text, not merely once the fragment exists.
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); details()?.view?.findViewById<TextView>(R.id.pickupPointName)?.text?.isNotEmpty() == true }
        val view = details()!!.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        assertEquals("Garrofen Point Centrum", text(R.id.pickupPointName))
        // The address line joins city and address with a comma and a space.
        assertEquals("Warszawa, Złota 44", text(R.id.pickupPointAddress))
        assertEquals("Opening hours:", text(R.id.openingHoursHeader))
        assertEquals("7:00 - 20:00", text(R.id.openingHours))
        assertEquals("+48 22 000 00 00", text(R.id.phoneNumber))
        assertFalse(view.findViewById<View>(R.id.websiteSection).isShown)
        assertFalse(view.findViewById<View>(R.id.note).isShown)
        // The map is a child fragment of the details page, found by its container id.
        val map = details()!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The assertions run inside getMapAsync's callback, on the map it hands back. They expect
        // exactly one marker at the point's latitude and longitude, and a camera target at that
        // latitude with zero tolerance.
        map.getMapAsync { googleMap ->
            assertEquals(listOf(52.2319 to 21.0067), googleMap.markers.map { it.position.latitude to it.position.longitude })
            assertEquals(52.2319, googleMap.cameraTarget.latitude, 0.0)
        }
    }
}
