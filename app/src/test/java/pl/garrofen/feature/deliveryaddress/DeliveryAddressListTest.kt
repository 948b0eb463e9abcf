/*
 * Checks that DeliveryAddressActivity lists the two saved addresses the backend returns for the
 * logged-in user, and how the first row formats them. Street and building number are joined with a
 * slash before the flat number, the postcode comes before the city, and a missing floor shows as a
 * dash.
 */
package pl.garrofen.feature.deliveryaddress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.DeliveryAddressActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class DeliveryAddressListTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun savedAddressesAreListed() {
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(DeliveryAddressActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for both isShown and two laid-out rows means the rows read below are the loaded
        // ones.
        waitUntil { list.isShown && list.laidOutRows().size == 2 }
        val first = list.laidOutRows().first()
        assertEquals(
            listOf("Marszałkowska 10/5", "00-590 Warszawa", "Floor: -"),
            listOf(R.id.streetAndBuildingNumber, R.id.postcodeAndCity, R.id.floor)
                .map { first.findViewById<TextView>(it).text.toString() },
        )
    }
}
