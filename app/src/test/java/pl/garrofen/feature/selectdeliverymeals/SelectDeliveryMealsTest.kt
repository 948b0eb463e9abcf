package pl.garrofen.feature.selectdeliverymeals

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.garrofen.feature.selectdeliverymeals.network.mapper.SelectMealDishDescriptionUiMapper
import pl.garrofen.feature.selectdeliverymeals.network.model.NetworkSelectMealDishDescription
import pl.garrofen.testing.appPreferences
import pl.garrofen.testing.logIn
import standin.backend.StandInBackend

@RunWith(RobolectricTestRunner::class)
class SelectDeliveryMealsTest {

    private val backend = StandInBackend.start()

    @After
    fun stopBackend() = backend.close()

    @Test
    fun dishNumbersAreReadWithTheLoggedInCateringsLocale() {
        logIn("anna", "secret123")
        val dish = NetworkSelectMealDishDescription(
            "Owsianka", "412,5", "50,25", null, "12", "9,5", null, "mleko", null, null,
            true, false, true, false, false, false, true, false, true, false, true,
        )
        val ui = SelectMealDishDescriptionUiMapper(appPreferences()).mapFromNetwork(dish)
        assertEquals(listOf(412.5f, 50.25f, 0f, 12f, 9.5f), listOf(ui.caloriesKcal, ui.carbohydrates, ui.fiber, ui.fat, ui.protein))
        assertEquals(listOf("", "mleko", ""), listOf(ui.ingredientsName, ui.allergens, ui.description))
    }
}
