package pl.garrofen.feature.menu.ui.model

import pl.garrofen.feature.common.IngredientsAllergensShowPolicy

/**
 * A dish of a day's menu as the menu list shows it: the dish, what of it to show, and the user's choice.
 */
data class UiMealDish(
    val dish: UiMealDishDescription,
    val ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
    val showDishPhotosInMenu: Boolean,
    val canBeChanged: Boolean,
    val selected: Boolean,
)
