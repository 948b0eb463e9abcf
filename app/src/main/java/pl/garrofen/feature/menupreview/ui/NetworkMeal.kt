/*
 * Holds one meal of a menu day: its name, sort position, dishes, and the flags for showing
 * ingredients, allergens and dish photos.
 */
package pl.garrofen.feature.menupreview.ui

import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menupreview.network.model.NetworkDish

data class NetworkMeal(
    val mealName: String,
    val sortOrder: Long,
    val dishes: List<NetworkDish>,
    val showIngredientsAndAllergensInMenu: IngredientsAllergensShowPolicy,
    val showDishPhotosInMenu: Boolean
)
