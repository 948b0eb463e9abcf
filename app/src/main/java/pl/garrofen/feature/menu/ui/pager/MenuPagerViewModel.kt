/*
 * Turns screen inputs into queries for MenuPagerProvider and exposes the provider's fetch results
 * as LiveData. Each new value of a query LiveData makes switchMap call the provider and follow the
 * LiveData it returns, but only while the result is observed. Rate clicks go out through a
 * separate event, and clearing the ViewModel disposes the provider's requests.
 */
package pl.garrofen.feature.menu.ui.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.menu.ui.model.UiDietMenu
import pl.garrofen.feature.menu.ui.model.UiMealCategory
import pl.garrofen.feature.menu.ui.model.UiMealDish

@HiltViewModel
class MenuPagerViewModel @Inject constructor(
    private val provider: MenuPagerProvider
) : ViewModel() {

    private val menuQuery =
        MutableLiveData<MenuPagerProvider.DietMenuQuery>()
    val menu: LiveData<FetchState<List<UiMealCategory>>> =
        menuQuery.switchMap { provider.getDietMenu(it) }

    private val selectDishQuery =
        MutableLiveData<UiMealDish>()
    val selectDish: LiveData<FetchState<UiMealDish>> =
        selectDishQuery.switchMap { provider.selectDish(it) }

    private val _rateNavigator = SingleLiveEvent<UiMealDish>()
    val rateNavigator: LiveData<UiMealDish>
        get() = _rateNavigator

    //region Requests & Commands

    fun setMenu(menu: UiDietMenu) {
        // postValue lets this be called from any thread, and the query is applied on the main
        // thread later.
        menuQuery.postValue(MenuPagerProvider.DietMenuQuery(menu.orderDietId, menu.day))
    }

    fun onDishSelected(item: UiMealDish) {
        // Assigning value requires the main thread and, when selectDish is observed, starts the
        // request right away.
        selectDishQuery.value = item
    }

    fun onRateClicked(item: UiMealDish) {
        _rateNavigator.value = item
    }

    //endregion

    //region Lifecycle

    override fun onCleared() {
        provider.dispose()
        super.onCleared()
    }

    //endregion

    /** Why a menu page shows no dishes. */
    enum class ErrorType { MEALS_LIST_EMPTY, CANNOT_LOAD_MEALS_LIST }

}
