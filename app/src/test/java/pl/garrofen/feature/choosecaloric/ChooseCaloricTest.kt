/*
 * Drives the order flow in OrderActivity under Robolectric, with a backend started before and
 * closed after each test, to check choosing a diet and then one of its caloric variants. The first
 * test logs in, opens the first diet from the diet list, waits for the grouped variant list,
 * clicks a variant, and then reads the order store's shopping cart and the backend's request log.
 * The second test closes the backend once the diet list has loaded, so the variants request fails
 * and the error view appears. Each check waits with waitUntil, because the lists fill only after
 * the backend answers.
 */
package pl.garrofen.feature.choosecaloric

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.testing.orderStore
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.testing.laidOutRows
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class ChooseCaloricTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun pickingADietAndACaloricVariantStoresThemInTheOrder() {
        logIn("anna", "secret123")
        val store = orderStore()
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val diets = activity.findViewById<RecyclerView>(R.id.dietListRecycler)
        // This is a lambda, so the variant list is looked up again on every call; it is used with
        // `?.` before the diet is clicked.
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerview) }
        // The flow starts at the diet list; picking "Standard" opens its caloric variants.
        waitUntil { diets.adapter?.itemCount == 2 }
        // The first laid-out row is expected to be the "Standard" diet, and its click starts the
        // variants request.
        val diet = diets.laidOutRows()[0]
        assertEquals("Standard", diet.findViewById<TextView>(R.id.name).text.toString())
        diet.performClick()
        // Its variants come under their meal plan variant groups (the dictionary's names and descriptions).
        waitUntil { list()?.adapter?.itemCount == 5 }
        val rows = list().laidOutRows().map { it as TextView }
        assertEquals(listOf("Classic\nEveryday meals", "Sport\nMore protein"), listOf(rows[0], rows[3]).map { it.text.toString() })
        assertTrue(rows[2].text.startsWith("Classic 2000 kcal"))
        // Row 2 is a variant row, not a header, so clicking it should put the choice in the cart.
        rows[2].performClick()

        // `!!` fails if the fragment args were never set, and single() fails unless the cart holds
        // exactly one item.
        val chosen = store.uiState.value.chooseADietFragmentArgs!!.shoppingCart.single()
        assertEquals(1L to "Standard", chosen.dietId to chosen.dietName)
        assertEquals(11L to 112L, chosen.dietVariantId to chosen.dietCaloricVariantId)
        assertEquals(BigDecimal("55.00"), chosen.dietPrice)
        // Both the diet list and diet 1's caloric variants must have been fetched from the
        // backend.
        assertTrue(backend.requests().any { it.endsWith("/diets/1/caloric-variants") } && backend.requests().any { it.endsWith("/diets") })
        assertTrue(backend.requests().any { it.endsWith("/dictionaries/MEAL_PLAN_VARIANT_GROUPS/fields-and-items") })
    }

    @Test
    fun variantsThatCannotBeLoadedShowAnError() {
        logIn("anna", "secret123")
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val diets = activity.findViewById<RecyclerView>(R.id.dietListRecycler)
        waitUntil { diets.adapter?.itemCount == 2 }
        // The backend goes away before the variants are asked for.
        backend.close()
        // The backend is already closed, so this click's variants request cannot succeed.
        diets.laidOutRows()[0].performClick()
        val error = { activity.findViewById<ViewGroup>(R.id.errorView) }
        waitUntil { error()?.isShown == true }
        // The error view's child at index 1 holds the message text.
        assertEquals("Something went wrong. Please try again.", (error().getChildAt(1) as TextView).text.toString())
    }
}
