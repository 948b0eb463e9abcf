/*
 * Loads a diet menu or selects a dish through the repository, maps the network result to UI
 * models, and reports each request on a LiveData the provider owns: first Progress, then Success
 * or Error. getDietMenu and selectDish each return the same LiveData instance on every call, so
 * callers observe one stream per kind of request. All subscriptions share one CompositeDisposable,
 * and dispose() ends every subscription still running, so it should be the last call on the
 * provider.
 */
package pl.garrofen.feature.menu.ui.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.menu.mapper.MealCategoryUiMapper
import pl.garrofen.feature.menu.mapper.MealDishUiMapper
import pl.garrofen.feature.menu.repository.MenuRepository
import pl.garrofen.feature.menu.ui.model.UiMealCategory
import pl.garrofen.feature.menu.ui.model.UiMealDish
import timber.log.Timber

class MenuPagerProvider @Inject constructor(
    private val menuRepository: MenuRepository,
    private val categoryUiMapper: MealCategoryUiMapper,
    private val dishUiMapper: MealDishUiMapper
) {

    data class DietMenuQuery(val orderDietId: Long, val day: Long)

    private val compositeDisposable = CompositeDisposable()
    private val menuFetchState =
        MutableLiveData<FetchState<List<UiMealCategory>>>()
    private val selectDishFetchState =
        MutableLiveData<FetchState<UiMealDish>>()

    //region Requests & Commands

    fun getDietMenu(query: DietMenuQuery): LiveData<FetchState<List<UiMealCategory>>> {
        /**
         * Progress is posted before the request is built, so observers see the loading state even
         * if the call fails at once.
         */
        menuFetchState.postValue(FetchState.Progress())
        /**
         * Every category is mapped with the same menu-level flags, so a menu with three categories
         * yields three UiMealCategory items that share those settings.
         */
        val single = menuRepository.getDietMenu(query.orderDietId, query.day)
            .map { menu ->
                menu.dietVariantMeals
                    .map { category ->
                        categoryUiMapper.mapFromNetwork(
                            response = category,
                            ingredientsAllergensShowPolicy = menu.showIngredientsAndAllergensInMenu,
                            reviewable = menu.reviewable,
                            showDishPhotosInMenu = menu.showDishPhotosInMenu
                        )
                    }
            }
            .subscribeOn(Schedulers.io())

        /**
         * There is no observeOn, so these callbacks run on an io thread, and postValue is used
         * because it may be called off the main thread. Earlier requests are not cancelled here
         * and post into the same LiveData whenever they finish.
         */
        compositeDisposable += single.subscribeBy(
            onError = {
                Timber.e("FetchState Error: $it")
                menuFetchState.postValue(FetchState.Error(it))
            },
            onSuccess = {
                menuFetchState.postValue(FetchState.Success(it))
            }
        )

        return menuFetchState
    }

    fun selectDish(dish: UiMealDish): LiveData<FetchState<UiMealDish>> {
        selectDishFetchState.postValue(FetchState.Progress())
        val single = menuRepository.selectDish(dish.id, dish.orderDayMealId)
            .map {
                // Args are copied from the dish that was passed in, so the returned dish keeps the
                // caller's category name and display flags.
                dishUiMapper.mapFromNetwork(
                    response = it,
                    args = MealDishUiMapper.Args(
                        dish.orderDayMealId,
                        dish.categoryName,
                        dish.reviewable,
                        dish.canBeChanged,
                        dish.isCheckboxVisible,
                        dish.ingredientsAllergensShowPolicy,
                        dish.showDishPhotosInMenu
                    )
                )
            }
            .subscribeOn(Schedulers.io())

        compositeDisposable += single.subscribeBy(
            onError = {
                Timber.e("FetchState Error: $it")
                selectDishFetchState.postValue(FetchState.Error(it))
            },
            onSuccess = {
                selectDishFetchState.postValue(FetchState.Success(it))
            }
        )

        return selectDishFetchState
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    //endregion

}
