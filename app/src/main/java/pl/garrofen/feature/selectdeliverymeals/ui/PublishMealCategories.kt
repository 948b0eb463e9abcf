/*
 * Waits 50 ms, then copies the pager view model's UI state with the new categories, false and
 * null, passed by position.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory

internal suspend fun SelectMealsPagerViewModel.publishMealCategories(newItems: List<MealCategory>) {
    delay(50)
    _uiState.update { it.copy(newItems, false, null) }
}
