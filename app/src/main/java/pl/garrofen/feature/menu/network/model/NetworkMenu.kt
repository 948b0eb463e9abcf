package pl.garrofen.feature.menu.network.model

import pl.garrofen.feature.common.IngredientsAllergensShowPolicy

/**
 * One day's menu of an order diet (GET diets/dietetic-menu/order-diet/{id}?menuDate=): its meals and what
 * the catering lets the menu show.
 */
data class NetworkMenu(
    val dietVariantMeals: List<NetworkMealCategory>,
    val showIngredientsAndAllergensInMenu: IngredientsAllergensShowPolicy,
    val reviewable: Boolean,
    val showDishPhotosInMenu: Boolean?,
)
