/*
 * Copies a network meal's name, dish count and id into UiDietVariantMeal; the minimum and maximum
 * dish counts default to the dish count.
 */
package pl.garrofen.feature.choosecaloric.mapper

import javax.inject.Inject
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariantMeal
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal

/** A diet variant's meal as the screens show it. */
class DietVariantMealUiMapper @Inject constructor() {
    fun mapFromNetwork(meal: NetworkDietVariantMeal) = UiDietVariantMeal(meal.name, meal.numberOfDishes, meal.mealId)
}
