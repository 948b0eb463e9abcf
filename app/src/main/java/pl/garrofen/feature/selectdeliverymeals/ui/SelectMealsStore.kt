/*
 * Holds meal selection state across day tabs, with the categories for each tab and the list view
 * settings, exposed as a read-only StateFlow. View mode starts from the toolbar flavor default and
 * is then replaced by a saved preference. Each change to view mode or expand-all is saved to
 * preferences. Info cloud visibility lives only in memory.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.sharedpreferences.AppPreferences

class SelectMealsStore(private val appPreferences: AppPreferences, customToolbarFeature: CustomToolbarFeature) {

    data class SelectMealUiState(
        val availableMeals: Map<MealTabData, List<MealCategory>> = emptyMap(),
        val viewMode: RecyclerItemsViewMode = RecyclerItemsViewMode.LIST,
        val expandAll: Boolean = false,
        val infoCloudVisible: Boolean = true,
    )

    private val _uiState = MutableStateFlow(
        SelectMealUiState(
            viewMode = customToolbarFeature.flavorDefaultViewMode
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        /**
         * A saved name that matches no enum constant is ignored. A match also goes through
         * updateViewMode, which writes the same value back to preferences.
         */
        appPreferences.mealsViewLayout?.let { layout ->
            RecyclerItemsViewMode.values().firstOrNull { it.name == layout }?.let { updateViewMode(it) }
        }
    }

    /**
     * Replaces only the given tab's categories; entries for other tabs are kept.
     */
    fun updateState(categoriesDate: MealTabData, categoriesList: List<MealCategory>) {
        val updatedMealsMap = uiState.value.availableMeals.toMutableMap()
        updatedMealsMap[categoriesDate] = categoriesList
        _uiState.update { state ->
            state.copy(availableMeals = updatedMealsMap.toMap())
        }
    }

    fun updateViewMode(viewMode: RecyclerItemsViewMode) {
        appPreferences.mealsViewLayout = viewMode.name
        _uiState.update { state -> state.copy(viewMode = viewMode) }
    }

    fun updateExpandAll(newExpand: Boolean) {
        appPreferences.mealsExpandAll = newExpand
        _uiState.update { state -> state.copy(expandAll = newExpand) }
    }

    fun updateInfoCloudVisibility(visible: Boolean) {
        _uiState.update { state ->
            state.copy(
                infoCloudVisible = visible,
            )
        }
    }

    /**
     * Drops all meals but keeps the view mode, expand-all and info cloud settings.
     */
    fun clearState() {
        _uiState.update { state ->
            state.copy(availableMeals = emptyMap())
        }
    }

}
