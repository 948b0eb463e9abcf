/*
 * Checks that an order's details screen lists two rows against a freshly started backend with a
 * signed-in account. The first row is the diet with its period, owner and nested addition, and the
 * second is the delivery address with gate code and hours. The test builds the launching intent
 * itself, waits for the list to settle, and then reads the texts row by row.
 */
package pl.garrofen.feature.orderdetails

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.garrofen.R
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.testing.dotted
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.newestOrderDay
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    /**
     * Started anew before each test and closed after it, so every test sees the backend's initial
     * data.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun orderDetailsShowTheDietWithItsAdditionAndTheDeliveryAddress() {
        logIn("anna", "secret123")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java)
            .putExtra(OrderDetailsActivity.ORDER_ID, 101013L)
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView)
        // Polls until both rows are laid out; the destructuring below relies on the first being
        // the diet and the second the address.
        waitUntil { list.isShown && list.laidOutRows().size == 2 }

        val (diet, address) = list.laidOutRows()
        fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals("Balance Standard 1500 kcal", text(diet, R.id.description))
        // The period runs from newestOrderDay(0) to newestOrderDay(6), seven days inclusive, each
        // shown in dotted form.
        assertEquals("Order period: ${dotted(newestOrderDay(0))} - ${dotted(newestOrderDay(6))}", text(diet, R.id.orderPeriod))
        assertEquals("Anna Nowak", text(diet, R.id.dietOwner))
        // single() also asserts that the nested additions list holds exactly one row.
        val addition = diet.findViewById<RecyclerView>(R.id.additionDataRecyclerView).laidOutRows().single()
        assertEquals("Juice ×1", text(addition, R.id.additionName))
        assertEquals("Marszałkowska 10/5\n00-590 Warszawa", text(address, R.id.formattedAddress))
        assertEquals("Gate code: -", text(address, R.id.gateCode))
        assertEquals("Delivery hours: 6:00 - 8:00 (same day)", text(address, R.id.deliveryTimes))
    }
}
