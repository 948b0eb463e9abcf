/*
 * Tests adding, editing and deleting delivery addresses in DeliveryAddressActivity under
 * Robolectric, with a backend started and closed around each test. openList logs in, launches the
 * activity and waits until the address list shows two rows. The helpers work on that activity:
 * rows() finds the list again on each call and gives an empty list when it is missing or hidden,
 * and type() fills the edit text inside a TextInputLayout. Each test works the form, waits for the
 * list to reach the expected row count, and then checks the backend's request log or the adapter's
 * items.
 */
package pl.garrofen.feature.deliveryaddress

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.DeliveryAddressActivity
import pl.garrofen.feature.deliveryaddress.ui.list.DeliveryAddressListAdapter
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class DeliveryAddressFormTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    /**
     * The list must be shown and hold two laid-out rows before returning, so both tests start from
     * two saved addresses.
     */
    private fun openList(): Pair<AppCompatActivity, RecyclerView> {
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(DeliveryAddressActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.isShown && list.laidOutRows().size == 2 }
        return activity to list
    }

    /**
     * Since it returns an empty list rather than null, waits such as `rows().size == 3` simply
     * keep polling while the list is off screen.
     */
    private fun AppCompatActivity.rows() = findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.isShown }?.laidOutRows().orEmpty()

    /**
     * `!!` throws if the layout has no EditText, and findViewById gives null if the id is not in
     * the current hierarchy.
     */
    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    @Test
    fun aNewAddressIsSavedOnlyWithEveryRequiredFieldAndThenListed() {
        val (activity, _) = openList()
        activity.findViewById<View>(R.id.addAddressButton).performClick()
        waitUntil { activity.findViewById<View>(R.id.cityInput)?.isShown == true }
        // Typing starts only once the form has requested the delivery areas.
        waitUntil { backend.requests().any { it.contains("companies/delivery-areas") } }
        activity.type(R.id.cityInput, "Piaseczno")
        activity.type(R.id.streetInput, "Puławska")
        activity.type(R.id.postcodeInput, "05-500")
        val save = activity.findViewById<View>(R.id.saveButton)
        // With city, street and postcode filled but no building number, save stays disabled;
        // adding the building number on the next step enables it.
        assertFalse(save.isEnabled)
        activity.type(R.id.buildingNumberInput, "7")
        assertTrue(save.isEnabled)
        save.performClick()
        // 2 existing addresses plus the new one gives 3 rows.
        waitUntil { activity.rows().size == 3 }
        assertTrue(backend.requests().contains("POST /api/v1/app/caterings/demo/users/addresses"))
        // The address is in the catering's country, whatever the device's region (here US).
        val saved = (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as DeliveryAddressListAdapter).currentList
        // single() also fails if the list holds no "Piaseczno" entry or more than one.
        assertEquals("PL", saved.single { it.city == "Piaseczno" }.country)
    }

    @Test
    fun anEditedAddressIsSavedAndADeletedOneLeavesTheList() {
        val (activity, list) = openList()
        // The first row is the address whose street is "Marszałkowska", which is then saved with a
        // PUT to address 301.
        list.laidOutRows().first().performClick()
        waitUntil { activity.findViewById<TextInputLayout>(R.id.streetInput)?.editText?.text?.toString() == "Marszałkowska" }
        activity.type(R.id.streetInput, "Nowy Świat")
        activity.findViewById<View>(R.id.saveButton).performClick()
        // An edit replaces the address rather than adding one, so the list stays at 2 rows while
        // the PUT to address 301 is awaited.
        waitUntil { activity.rows().size == 2 && backend.requests().any { it.startsWith("PUT") && it.endsWith("users/addresses/301") } }

        activity.rows().first().performClick()
        waitUntil { activity.findViewById<TextInputLayout>(R.id.streetInput)?.editText?.text?.toString() == "Nowy Świat" }
        // The toolbar's right action opens a confirmation dialog, and deletion happens only after
        // its positive button is clicked.
        activity.findViewById<View>(R.id.toolbarRightActionText).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting one of the 2 addresses leaves 1 row.
        waitUntil { activity.rows().size == 1 }
        // last { } throws if no DELETE request was recorded at all.
        assertEquals("DELETE /api/v1/app/caterings/demo/users/addresses/301", backend.requests().last { it.startsWith("DELETE") })
    }
}
