/*
 * Checks how MealDetailsFragment describes a meal under different ingredients and allergens show
 * policies. Each test logs in, builds HomeActivity, adds the fragment with a fixed dish to its
 * popup container and waits for the description text. The description lists calories, protein, fat
 * and carbohydrates without trailing zeros. With ALLERGENS_AND_INGREDIENTS it adds a blank line
 * followed by ingredients and allergens, while with NONE it stops after nutrition.
 */
package pl.garrofen.feature.mealdetails

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.mealdetails.ui.MealDetailsFragment
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.testing.logIn
import pl.garrofen.testing.waitUntil
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class MealDetailsTest {

    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend.start()
        logIn("anna", "secret123")
    }

    @After
    fun stopBackend() = backend.close()

    /**
     * The arguments are positional. In the description, 420f appears as calories, 68f as
     * carbohydrates, 9f as fat and 12.5f as protein, so whole values print without decimals: 9f
     * shows as 9 and 12.5f as 12.5.
     */
    private val dish = UiMealDishDescription(
        "Porridge", "oats, milk", "milk", 420f, 68f, 9f, 12.5f, 0f, null,
        false, false, true, false, false, false, false, false, true, false, false, "",
    )

    /** Opens the meal's details as the overlay the meal lists open, and gives the shown description. */
    private fun openDetails(policy: IngredientsAllergensShowPolicy): View {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val details = MealDetailsFragment.newInstance(UiMealDetails(policy, dish, false, null, null, null))
        // add rather than replace lays the details over the home screen; commitNow makes the
        // fragment's view exist before the wait starts.
        home.supportFragmentManager.beginTransaction().add(R.id.popupFragmentContainer, details).commitNow()
        // An empty description means the fragment has not yet bound the dish.
        waitUntil { details.view?.findViewById<TextView>(R.id.mealDescription)?.text?.isNotEmpty() == true }
        return details.requireView()
    }

    @Test
    fun mealDetailsShowTheNutritionIngredientsAndAllergens() {
        val view = openDetails(IngredientsAllergensShowPolicy.ALLERGENS_AND_INGREDIENTS)
        // The name may end with spaces and the object replacement character of an embedded span,
        // so these are trimmed before comparing.
        assertEquals("Porridge", view.findViewById<TextView>(R.id.name).text.toString().trimEnd(' ', '\uFFFC'))
        assertEquals(
            "Calorific value: 420 kcal\nProtein: 12.5 g\nFat: 9 g\nCarbohydrates: 68 g\n\nIngredients: oats, milk\nAllergens: milk\n",
            view.findViewById<TextView>(R.id.mealDescription).text.toString(),
        )
        // With these arguments the rating section stays hidden.
        assertFalse(view.findViewById<View>(R.id.ratingLayout).isShown)
    }

    @Test
    fun aPolicyOfNoneShowsOnlyTheNutrition() {
        val text = openDetails(IngredientsAllergensShowPolicy.NONE).findViewById<TextView>(R.id.mealDescription).text.toString()
        assertEquals("Calorific value: 420 kcal\nProtein: 12.5 g\nFat: 9 g\nCarbohydrates: 68 g\n", text)
    }
}
