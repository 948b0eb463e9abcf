/*
 * Keeps the menu-preview chooser's UI state in a nullable StateFlow that stays null until a state
 * is pushed. Derived properties on the state decide which spinners show and which schedules fit
 * the chosen diet. updateState replaces the whole state, while updateViewMode changes only the
 * view mode and builds a default state if none exists yet.
 */
package pl.garrofen.feature.menupreview.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.menupreview.network.model.CaloricVariant
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.DietVariant
import pl.garrofen.feature.menupreview.network.model.MenuSchedule

class MenuPreviewChooseStore {

    data class UiStateChoose(
        val spinnerDietsOptions: List<Diet> = listOf(),
        val spinnerDietsSelection: Diet? = null,
        val spinnerVariantsOptions: List<DietVariant> = listOf(),
        val spinnerVariantsSelection: DietVariant? = null,
        val spinnerCaloricOptions: List<CaloricVariant> = listOf(),
        val spinnerCaloricSelection: CaloricVariant? = null,
        val spinnerPeriodsOptions: List<MenuSchedule> = listOf(),
        val spinnerPeriodsSelection: MenuSchedule? = null,
        val viewMode: RecyclerItemsViewMode = RecyclerItemsViewMode.LIST,
    ) {
        /**
         * True unless the selected diet has this flag set to false, so having no diet selected
         * also makes the variants visible.
         */
        val variantsVisible: Boolean get() = spinnerDietsSelection?.showDietVariantSelection != false
        /**
         * Follows the same rule as variantsVisible, but uses the selected variant's portion flag.
         */
        val caloricVariantsVisible: Boolean get() = spinnerVariantsSelection?.showPortionSizeSelection != false

        // Schedules matching the selected diet's menu type; empty for no selection or an unknown type.
        val activeMenuSchedules: List<MenuSchedule>
            get() = spinnerDietsSelection?.let { diet ->
                when (diet.menuType) {
                    "CONSTANT_OR_OCCASIONAL_MENU",
                    "PERIODICALLY_CHANGING_MENU",
                    "DAILY_CHANGING_MENU" -> spinnerPeriodsOptions.filter { it.menuType == diet.menuType }

                    else -> listOf()
                }
            } ?: listOf()
    }

    private val _uiStateChoose = MutableStateFlow<UiStateChoose?>(null)
    val uiStateChoose: StateFlow<UiStateChoose?> = _uiStateChoose.asStateFlow()

    fun updateState(newState: UiStateChoose?) {
        // Replaces the entire state and ignores the previous value, so passing null clears it back
        // to the unset state.
        _uiStateChoose.update { newState }
    }

    fun updateViewMode(viewMode: RecyclerItemsViewMode) {
        // When no state exists yet, this builds one that has empty options and no selections,
        // keeping only the given view mode.
        _uiStateChoose.update {
            (it?.copy(viewMode = viewMode) ?: UiStateChoose(viewMode = viewMode))
        }
    }
}
