/*
 * Turns a network dish description into the UI model. The five nutrition values are parsed as
 * floats using the language of the locale from stored localization settings, so the same text is
 * read by that language's number rules. Nullable text fields become empty strings, and the dish
 * name and all diet and serving flags are copied unchanged.
 */
package pl.garrofen.feature.selectdeliverymeals.network.mapper

import javax.inject.Inject
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.feature.selectdeliverymeals.network.model.NetworkSelectMealDishDescription
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.mapper.NetworkMapper
import pl.garrofen.utils.toFloatWithLocale

/**
 * Maps [NetworkSelectMealDishDescription] to [UiMealDishDescription].
 */
class SelectMealDishDescriptionUiMapper @Inject constructor(
    private val appPreferences: AppPreferences
) : NetworkMapper<NetworkSelectMealDishDescription, UiMealDishDescription> {

    /**
     * The locale language is read from preferences again for each numeric field, so all five use
     * whatever settings are stored at the time of the call.
     */
    override fun mapFromNetwork(response: NetworkSelectMealDishDescription): UiMealDishDescription {
        return UiMealDishDescription(
            dishName = response.dishName,
            caloriesKcal = response.caloriesKcal.toFloatWithLocale(appPreferences.companyStorage.localizationSettings.locale.language),
            carbohydrates = response.carbohydrates.toFloatWithLocale(appPreferences.companyStorage.localizationSettings.locale.language),
            fiber = response.fiber.toFloatWithLocale(appPreferences.companyStorage.localizationSettings.locale.language),
            fat = response.fat.toFloatWithLocale(appPreferences.companyStorage.localizationSettings.locale.language),
            ingredientsName = response.ingredients ?: "",
            allergens = response.allergens ?: "",
            protein = response.protein.toFloatWithLocale(appPreferences.companyStorage.localizationSettings.locale.language),
            photo = response.photo ?: "",
            glutenFree = response.glutenFree,
            dairyFree = response.dairyFree,
            vegetarian = response.vegetarian,
            vegan = response.vegan,
            fish = response.fish,
            meat = response.meat,
            sweet = response.sweet,
            spicy = response.spicy,
            eatHot = response.eatHot,
            eatCold = response.eatCold,
            chefsSpecial = response.chefsSpecial,
            description = response.description ?: "",
        )
    }
}
