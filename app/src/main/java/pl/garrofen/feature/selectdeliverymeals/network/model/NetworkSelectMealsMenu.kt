/*
 * Models the menu response: meals, each with its scheduled dishes, plus flags for showing photos
 * and ingredients.
 */
package pl.garrofen.feature.selectdeliverymeals.network.model

import pl.garrofen.feature.common.IngredientsAllergensShowPolicy

/** A day's order menu of a diet, variant and calories: its meals, each with the dishes to choose from. */
data class NetworkSelectMealsMenu(
    val meals: List<NetworkSelectMeal>,
    val showDishPhotosInMenu: Boolean,
    val showIngredientsAndAllergensInMenu: IngredientsAllergensShowPolicy,
)

/**
 * dishSchedules holds the dishes offered for this meal; mealId and dietVariantMealId are both kept
 * as sent.
 */
data class NetworkSelectMeal(
    val mealId: Long,
    val dietVariantMealId: Long,
    val name: String,
    val dishSchedules: List<NetworkSelectMealDishSchedule>,
)

data class NetworkSelectMealDishSchedule(
    val dish: NetworkSelectMealDishDescription,
    val dishScheduleId: Long,
    val defaultDish: Boolean,
)
