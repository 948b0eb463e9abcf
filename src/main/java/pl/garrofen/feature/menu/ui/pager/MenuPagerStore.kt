/*
 * Keeps the menu pager's state, made of the current page index and a map from day data to cached
 * page content, in a StateFlow that observers collect. Every change builds a new map or MenuState
 * and assigns it, so states already emitted stay as they were. addPageData inserts only missing
 * keys, updatePageData replaces only existing ones, removePage drops one entry and clear resets
 * everything.
 */
package pl.garrofen.feature.menu.ui.pager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiMenuPageDayData

class MenuPagerStore {
    private val _state = MutableStateFlow(MenuState())
    val state: StateFlow<MenuState> = _state.asStateFlow()

    data class MenuState(
        val currentPage: Int = 0,
        val pages: Map<UiMenuPageDayData, MenuPageData> = mapOf()
    )

    data class MenuPageData(
        val mealCategoryList: DietMenuResult,
        val pagerPosition: Int,
    )

    fun addPageData(key: UiMenuPageDayData, value: MenuPageData) {
        // The first value stored for a key is kept, and later adds with the same key are ignored.
        // Use updatePageData to replace a value.
        if (_state.value.pages.keys.contains(key)) {
            return
        }

        val newList = _state.value.pages.toMutableMap()
        newList[key] = value
        _state.value = _state.value.copy(pages = newList.toMap())
    }

    fun updatePageData(key: UiMenuPageDayData?, value: MenuPageData) {
        if (key == null) {
            return
        }
        // Only pages that already exist are replaced
        if (_state.value.pages[key] == null) {
            return
        }
        val newList = _state.value.pages.toMutableMap()
        newList[key] = value
        _state.value = _state.value.copy(pages = newList.toMap())
    }

    fun getPage(key: UiMenuPageDayData): MenuPageData? {
        return _state.value.pages[key]
    }

    fun clear() {
        _state.value = MenuState()
    }

    fun removePage(menu: UiMenuPageDayData?) {
        if (menu == null) {
            return
        }
        // Removing a key that is not present yields an equal state, and StateFlow does not re-emit
        // a value equal to its current one.
        _state.value.pages.toMutableMap().apply {
            remove(menu)
        }.let { pages ->
            _state.value = _state.value.copy(
                pages = pages
            )
        }
    }

    fun updateCurrentPosition(positionIndex: Int) {
        // The index is stored as given, with no range check against pages.
        _state.value = _state.value.copy(currentPage = positionIndex)
    }
}
