/*
 * Loads one day's menu preview for a diet, company and date, maps the network meals into preview
 * meals and dishes, and exposes the result as a StateFlow that the UI renders through the derived
 * uiItems list. View mode and expand-all live in the shared SelectMealsStore: button handlers
 * write to that store, and the init collector copies each change back into local state and
 * reshapes the loaded meals. Loading runs from onResume until one request returns Success. Errors
 * reach the UI twice, as a one-shot ShowError event and as an ErrorType kept in state. Opening
 * dish details is handed to OpenMealPreviewDetailsStore.
 */
package pl.garrofen.feature.menupreview.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.data.repository.MenuPreviewProvider
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel
import pl.garrofen.feature.menupreview.network.model.Meal
import pl.garrofen.feature.menupreview.network.model.NetworkDish
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish
import pl.garrofen.feature.menupreview.ui.adapter.PreviewMealListItem
import pl.garrofen.feature.selectdeliverymeals.ui.OpenMealPreviewDetailsStore
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsStore
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealControls
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.generator.RandomGenerator
import pl.garrofen.utils.toFloatWithLocale

@HiltViewModel
class MenuPreviewPagerViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val menuPreviewProvider: MenuPreviewProvider,
    internal val openMealPreviewDetailsStore: OpenMealPreviewDetailsStore,
    private val selectMealsStore: SelectMealsStore,
    menuPreviewChooseStore: MenuPreviewChooseStore,
    savedStateHandle: SavedStateHandle,
    toolbarFeature: CustomToolbarFeature,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    private val _eventChannel = Channel<Event>(Channel.CONFLATED)
    val eventFlow: Flow<Event> = _eventChannel.receiveAsFlow()

    /**
     * The saved state must hold this key, because !! throws during construction when it is
     * missing. Every request in loadData reads its diet, variant, schedule and date from this
     * value.
     */
    private val menuItem: MenuPreviewFragment.UiPreviewMeal =
        savedStateHandle["MenuPreviewPagerFragment_menu"]!!
    /**
     * Set on any Success result, including an empty list, so onResume stops requesting from then
     * on. An Error leaves it false, so the next resume tries again.
     */
    private var wasSuccess = false

    /**
     * The collection runs for the whole viewModelScope, so changes made by another screen sharing
     * the same SelectMealsStore also reach this pager.
     */
    init {
        selectMealsStore.uiState
            .onEach { selectMealsUiState ->
                val currentState = _uiState.value
                _uiState.update {
                    it.copy(
                        viewMode = selectMealsUiState.viewMode,
                        expandAll = selectMealsUiState.expandAll,
                    )
                }
                // Only a real change rewrites the dishes. The store may re-emit an unchanged
                // state, for example on the first collection, and that must not reset dishes the
                // user opened one by one.
                if (currentState.expandAll != selectMealsUiState.expandAll) {
                    expandOrCollapseAllItems(selectMealsUiState.expandAll)
                }
                if (currentState.viewMode != selectMealsUiState.viewMode) {
                    changeViewMode(selectMealsUiState.viewMode)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * One call per resume until a Success. isLoading is raised before the request and lowered on
     * every outcome.
     */
    private fun loadData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = menuPreviewProvider.getMeals(
                companyCode = appPreferences.companyStorage.code,
                dietId = menuItem.dietId,
                dietVariantId = menuItem.dietVariantId,
                dietCaloricVariantId = menuItem.dietCaloricVariantId,
                menuScheduleId = menuItem.menuScheduleId,
                menuDate = menuItem.date
            )
            when (result) {
                is MenuPreviewProvider.MealsResult.Success -> {
                    wasSuccess = true

                    // An empty content list counts as loaded but is shown as MEALS_LIST_EMPTY
                    // rather than an error, and the meals already in state stay as they are.
                    val networkMeals = result.data.content
                    if (networkMeals.isEmpty()) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = MenuPagerViewModel.ErrorType.MEALS_LIST_EMPTY
                            )
                        }
                        return@launch
                    }
                    // View mode and expand-all are read from the state at the time of the update,
                    // not when the request started. A toggle made while loading is therefore
                    // applied to the new meals.
                    _uiState.update { prevState ->
                        val domainMeals = networkMeals.map(::mealMapper)
                        prevState.copy(
                            isLoading = false,
                            meals = domainMeals.map {
                                it.copy(
                                    viewMode = prevState.viewMode,
                                    dishes = it.dishes.map { dish ->
                                        dish.copy(expanded = prevState.expandAll)
                                    },
                                )
                            },
                            error = null
                        )
                    }
                }

                is MenuPreviewProvider.MealsResult.Error -> {
                    // The channel is CONFLATED, so send does not suspend, and an error nobody has
                    // collected yet is replaced by the next one.
                    _eventChannel.send(Event.ShowError(result.exception))
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = MenuPagerViewModel.ErrorType.CANNOT_LOAD_MEALS_LIST
                        )
                    }
                }
            }
        }
    }

    /**
     * The new meal list is built from the current snapshot and then written back in full. Meals
     * that arrive after this runs get the mode from loadData instead.
     */
    private fun changeViewMode(viewMode: RecyclerItemsViewMode) {
        viewModelScope.launch {
            val meals = uiState.value.meals.map { meal ->
                meal.copy(viewMode = viewMode)
            }
            _uiState.update {
                it.copy(
                    meals = meals
                )
            }
        }
    }

    /**
     * Every dish of every meal is set to the same expanded flag. Any state a user set on a single
     * dish is lost.
     */
    private fun expandOrCollapseAllItems(expand: Boolean) {
        viewModelScope.launch {
            val meals = uiState.value.meals.map { meal ->
                meal.copy(
                    dishes = meal.dishes.map { dish ->
                        dish.copy(expanded = expand)
                    }
                )
            }
            _uiState.update {
                it.copy(
                    meals = meals
                )
            }
        }
    }

    /**
     * Each call gives the meal a new random id, so the same meal has a different id after each
     * load. The view mode starts as LIST, and loadData then sets it to the current one.
     */
    private fun mealMapper(networkMeal: NetworkMeal): Meal {
        return Meal(
            id = Random.nextLong(),
            mealName = networkMeal.mealName,
            sortOrder = networkMeal.sortOrder,
            dishes = networkMeal.dishes.map {
                // The meal's photo flag and ingredients/allergens policy are copied onto every
                // dish, so the details screen can use them without the parent meal.
                dishMapper(
                    networkDish = it,
                    showIngredientsAndAllergensInMenu = networkMeal.showIngredientsAndAllergensInMenu,
                    showDishPhotosInMenu = networkMeal.showDishPhotosInMenu
                )
            },
            showIngredientsAndAllergensInMenu = networkMeal.showIngredientsAndAllergensInMenu,
            showDishPhotosInMenu = networkMeal.showDishPhotosInMenu,
            viewMode = RecyclerItemsViewMode.LIST,
        )
    }

    /**
     * Nutrient strings are converted with the company locale's language code. Missing ingredients,
     * allergens and description become empty strings; the diet flags and photo are copied
     * unchanged.
     */
    private fun dishMapper(
        networkDish: NetworkDish,
        showIngredientsAndAllergensInMenu: IngredientsAllergensShowPolicy,
        showDishPhotosInMenu: Boolean,
    ): PreviewMealDish {
        val dishDescription = UiMealDishDescription(
            dishName = networkDish.dishName,
            caloriesKcal = toFloatWithLocale(
                networkDish.calories_kcal,
                appPreferences.companyStorage.localizationSettings.locale.language
            ),
            carbohydrates = toFloatWithLocale(
                networkDish.carbohydrates,
                appPreferences.companyStorage.localizationSettings.locale.language
            ),
            fiber = toFloatWithLocale(
                networkDish.fiber,
                appPreferences.companyStorage.localizationSettings.locale.language
            ),
            fat = toFloatWithLocale(
                networkDish.fat,
                appPreferences.companyStorage.localizationSettings.locale.language
            ),
            ingredientsName = networkDish.ingredientsName.orEmpty(),
            allergens = networkDish.allergens.orEmpty(),
            protein = toFloatWithLocale(
                networkDish.protein,
                appPreferences.companyStorage.localizationSettings.locale.language
            ),
            photo = networkDish.photo,
            glutenFree = networkDish.glutenFree,
            dairyFree = networkDish.dairyFree,
            vegetarian = networkDish.vegetarian,
            vegan = networkDish.vegan,
            fish = networkDish.fish,
            meat = networkDish.meat,
            sweet = networkDish.sweet,
            spicy = networkDish.spicy,
            eatHot = networkDish.eatHot,
            eatCold = networkDish.eatCold,
            chefsSpecial = networkDish.chefsSpecial,
            description = networkDish.description.orEmpty()
        )
        // showNutrients is true when kcal, carbohydrates, fat or protein is non-zero; fiber is
        // ignored. Example: kcal 0, carbohydrates 0, fat 0, protein 12.5 gives true. All four at 0
        // give false, even when fiber is 3.
        return PreviewMealDish(
            id = Random.nextLong(),
            dish = dishDescription,
            showDishPhotosInMenu = showDishPhotosInMenu,
            showNutrients = dishDescription.caloriesKcal != 0f ||
                    dishDescription.carbohydrates != 0f ||
                    dishDescription.fat != 0f ||
                    dishDescription.protein != 0f,
            ingredientsAllergensShowPolicy = showIngredientsAndAllergensInMenu,
            expanded = false,
        )
    }

    /**
     * Meant to be called on each resume of the screen. After a successful load it does nothing, so
     * returning to the page keeps the current meals and any expanded dishes.
     */
    fun onResume() {
        if (wasSuccess) {
            return
        }
        loadData()
    }

    /**
     * The request is sent to the shared store and not opened here. The three trailing arguments
     * are always null.
     */
    fun showMealDetails(previewMealDish: PreviewMealDish) {
        viewModelScope.launch {
            openMealPreviewDetailsStore.requestOpenMealDetails(
                UiMealDetails(
                    previewMealDish.ingredientsAllergensShowPolicy,
                    previewMealDish.dish,
                    previewMealDish.showDishPhotosInMenu,
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Nothing is set locally. The store's new mode comes back through the init collector, which
     * then updates the meals. Clicking the mode already shown makes no store call.
     */
    fun onListViewClicked() {
        viewModelScope.launch {
            if (_uiState.value.viewMode == RecyclerItemsViewMode.LIST) {
                return@launch
            }
            selectMealsStore.updateViewMode(RecyclerItemsViewMode.LIST)
        }
    }

    /**
     * Mirrors onListViewClicked for GRID.
     */
    fun onGridViewClicked() {
        viewModelScope.launch {
            if (_uiState.value.viewMode == RecyclerItemsViewMode.GRID) {
                return@launch
            }
            selectMealsStore.updateViewMode(RecyclerItemsViewMode.GRID)
        }
    }

    /**
     * Toggling uses the local copy of expandAll, which the init collector keeps in step with the
     * store.
     */
    fun onExpandCollapseClicked() {
        viewModelScope.launch {
            val uiState = _uiState.value
            selectMealsStore.updateExpandAll(!uiState.expandAll)
        }
    }

    /**
     * Nothing is stored per dish, so a later expand-all or view-mode change decides the expanded
     * state.
     */
    fun onItemExpanded(item: PreviewMealDish, expanded: Boolean) {
    }

    /**
     * meals, viewMode and expandAll are kept consistent by loadData and the init collector. Every
     * dish has expanded equal to expandAll until a single dish is changed in the adapter.
     */
    data class UiState(
        val meals: List<Meal> = emptyList(),
        val isLoading: Boolean = false,
        val error: MenuPagerViewModel.ErrorType? = null,
        val viewMode: RecyclerItemsViewMode = RecyclerItemsViewMode.LIST,
        val expandAll: Boolean = false,
    ) {
        /**
         * This is a getter, so the whole list is rebuilt on every read, and spacers get new ids
         * each time.
         */
        val uiItems: List<PreviewMealListItem>
            get() = buildUiList(this)
    }

    sealed class Event {
        data class ShowError(val throwable: Throwable) : Event()
    }

    companion object {
        private const val NUM_OF_COLUMNS = 2

        /**
         * The control bar is shown only when there are meals. LIST gives a full-width header per
         * meal followed by all of its dishes. GRID pads each meal to a multiple of NUM_OF_COLUMNS
         * cells, so the next meal starts on a new row.
         */
        private fun buildUiList(state: UiState): List<PreviewMealListItem> {
            val items = mutableListOf<PreviewMealListItem>()
            if (state.meals.isNotEmpty()) {
                items.add(
                    PreviewMealListItem.Controls(
                        SelectMealControls(
                            viewMode = state.viewMode,
                            hasActionButton = false,
                        )
                    )
                )
            }
            if (state.viewMode == RecyclerItemsViewMode.LIST) {
                state.meals.forEach { meal ->
                    items.add(
                        PreviewMealListItem.Header(
                            uiMeal = meal,
                            fullscreen = true
                        )
                    )
                    meal.dishes.forEach { dish ->
                        items.add(
                            PreviewMealListItem.Dish(
                                uiMealDishDescription = dish,
                                viewMode = state.viewMode
                            )
                        )
                    }
                }
            } else if (state.viewMode == RecyclerItemsViewMode.GRID) {
                // An index loop is used because the single-dish branch consumes several meals at
                // once and moves i past all of them.
                var i = 0
                while (i < state.meals.size) {
                    val currentMealData = state.meals[i]
                    val mealItems = currentMealData.dishes

                    // A meal with no dishes gets only a full-width header and adds no cells or
                    // spacers.
                    if (mealItems.isEmpty()) {
                        items.add(PreviewMealListItem.Header(currentMealData, true))
                    } else if (mealItems.size == 1) {
                        // Consecutive single-dish meals share one grid row
                        val consecutiveSingleItemMeals = mutableListOf(currentMealData)
                        // The scan stops at the first meal that does not have exactly one dish, or
                        // when the group fills a row. Example with dish counts [1, 1, 1]: meals 0
                        // and 1 form a group and k ends at 2.
                        var k = i + 1
                        while (k < state.meals.size &&
                            state.meals[k].dishes.size == 1 &&
                            consecutiveSingleItemMeals.size < NUM_OF_COLUMNS
                        ) {
                            consecutiveSingleItemMeals.add(state.meals[k])
                            k++
                        }

                        // The headers are added first, then the dishes in the same order, so the
                        // first row holds the headers and the second row holds each header's dish
                        // below it.
                        if (consecutiveSingleItemMeals.size > 1) {
                            consecutiveSingleItemMeals.forEach {
                                items.add(PreviewMealListItem.Header(it, false))
                            }
                            // With NUM_OF_COLUMNS at 2, a group reaching this point always has two
                            // meals, so no spacer is added here. The padding applies only to a
                            // larger column count.
                            if (consecutiveSingleItemMeals.size < NUM_OF_COLUMNS) {
                                val numOfSpacers =
                                    NUM_OF_COLUMNS - consecutiveSingleItemMeals.size
                                repeat(numOfSpacers) {
                                    items.add(
                                        PreviewMealListItem.Space(
                                            RandomGenerator.generateRandomLong(10)
                                        )
                                    )
                                }
                            }
                            consecutiveSingleItemMeals.forEach {
                                items.add(
                                    PreviewMealListItem.Dish(
                                        uiMealDishDescription = it.dishes.first(),
                                        viewMode = state.viewMode
                                    )
                                )
                            }
                            if (consecutiveSingleItemMeals.size < NUM_OF_COLUMNS) {
                                val numOfSpacers =
                                    NUM_OF_COLUMNS - consecutiveSingleItemMeals.size
                                repeat(numOfSpacers) {
                                    items.add(
                                        PreviewMealListItem.Space(
                                            RandomGenerator.generateRandomLong(10)
                                        )
                                    )
                                }
                            }
                            // i jumps to the first meal not in the group. The continue skips the
                            // i++ at the bottom of the loop.
                            i = k
                            continue
                        } else {
                            // A single-dish meal with no single-dish neighbour is laid out like a
                            // larger meal: a full-width header, its dish, and one spacer filling
                            // the second column.
                            items.add(
                                PreviewMealListItem.Header(
                                    uiMeal = currentMealData,
                                    fullscreen = true
                                )
                            )
                            items.add(
                                PreviewMealListItem.Dish(
                                    uiMealDishDescription = mealItems.first(),
                                    viewMode = state.viewMode
                                )
                            )
                            items.add(
                                PreviewMealListItem.Space(
                                    RandomGenerator.generateRandomLong(10)
                                )
                            )
                        }
                    } else {
                        // Example: three dishes give a header, three dish cells and, since 3 % 2 =
                        // 1, one spacer, which fills the second row.
                        items.add(PreviewMealListItem.Header(currentMealData, true))
                        mealItems.forEach { dish ->
                            items.add(
                                PreviewMealListItem.Dish(
                                    uiMealDishDescription = dish,
                                    viewMode = state.viewMode
                                )
                            )
                        }
                        val remainder = mealItems.size % NUM_OF_COLUMNS
                        if (remainder != 0) {
                            val spacersToAdd = NUM_OF_COLUMNS - remainder
                            repeat(spacersToAdd) {
                                items.add(
                                    PreviewMealListItem.Space(
                                        RandomGenerator.generateRandomLong(10)
                                    )
                                )
                            }
                        }
                    }
                    // Reached by the empty, lone single-dish and multi-dish branches. Each of them
                    // consumes exactly one meal.
                    i++
                }
            }
            return items
        }
    }


}
