/*
 * Selects one meal within its category of the pager's list, writes the changed list to the shared
 * meals store under that meal's date, and republishes it in the UI state. When pickAMeal is set,
 * the list is emptied for 50 ms before the update and a scroll to lastPosition follows. In every
 * case the call then moves on to the next category.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.UiMealItem
import pl.garrofen.utils.replace

internal suspend fun SelectMealsPagerViewModel.selectMealItem(item: UiMealItem, pickAMeal: Boolean) {
    val (categoryId, itemId) = item.mealUniqueCategoryId to item.itemId
    // A category id not in the current list ends the call with no change.
    val originalCategory = uiState.value.items.find { it.mealUniqueCategoryId == categoryId } ?: return

    // Exactly one meal in the category stays selected with count 1; every other PICK_A_DISH meal
    // is hidden from the user.
    val updatedMeals = originalCategory.meals.map { meal ->
        meal.copy(
            isSelected = meal.itemId == itemId,
            selectedCount = if (meal.itemId == itemId) 1 else 0,
            hiddenFromUser = meal.selectionType == UiMealSelectionType.PICK_A_DISH && meal.itemId != itemId
        )
    }
    val updatedCategory = originalCategory.copy(meals = updatedMeals)
    val originalList = uiState.value.items
    val updatedList = originalList.replace(originalCategory, updatedCategory)

    selectMealsStore.updateState(updatedMeals.first().date, updatedList)

    if (pickAMeal) {
        _uiState.update { it.copy(items = emptyList()) }
        delay(50)
    }

    _uiState.update { it.copy(items = updatedList) }

    if (pickAMeal) {
        delay(50)
        _eventChannel.send(SelectMealsPagerViewModel.Event.ScrollToPosition(lastPosition))
    }
    scrollToNextCategory(updatedList, categoryId)
}
