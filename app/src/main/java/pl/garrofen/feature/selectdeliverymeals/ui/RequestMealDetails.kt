/*
 * Builds meal details from a meal item's allergen policy, description and dish photo flag, with
 * the last three arguments null, and requests them from the open-details store.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.UiMealItem

internal suspend fun SelectMealsPagerViewModel.requestMealDetails(uiMealItem: UiMealItem) {
    val mealDetails = UiMealDetails(
        uiMealItem.ingredientsAllergensShowPolicy,
        uiMealItem.description,
        uiMealItem.showDishPhotosInMenu,
        null,
        null,
        null,
    )
    openMealDetailsStore.requestOpenMealDetails(mealDetails)
}
