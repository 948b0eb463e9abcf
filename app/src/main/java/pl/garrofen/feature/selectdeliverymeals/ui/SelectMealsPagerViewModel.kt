/*
 * Builds and edits the meal categories for one menu tab, so the user can choose dishes for each
 * meal of a delivery day. onResume starts loadData. loadData reuses the categories cached in
 * selectMealsStore for this tab, or else fetches the menu from deliveryMealsProvider and turns
 * each meal into one or more MealCategory entries, restoring earlier choices from orderStore.
 * Selection changes rewrite the categories and are saved back into selectMealsStore, keyed by the
 * tab data. The store's view mode and expand-all flags are copied into the local state. Results
 * from pickAMealStore come back in as selections, and the companion's buildUiList flattens the
 * state into controls, header, dish and spacer rows for a list or a two-column grid.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel.ErrorType
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.feature.selectdeliverymeals.network.mapper.SelectMealDishDescriptionUiMapper
import pl.garrofen.feature.selectdeliverymeals.repository.SelectDeliveryMealsProvider
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealControls
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealListItem
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.UiMealItem
import pl.garrofen.feature.selectdeliverymeals.ui.model.DeliveryDayDisplayMode
import pl.garrofen.feature.selectdeliverymeals.ui.model.UiSelectMeal
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.generator.RandomGenerator
import pl.garrofen.utils.replace

/**
 * Both SavedStateHandle entries read below must be present when the class is built, because the
 * `!!` reads throw NullPointerException during construction if either key is missing.
 */
@HiltViewModel
class SelectMealsPagerViewModel @Inject constructor(
    private val deliveryMealsProvider: SelectDeliveryMealsProvider,
    private val appPreferences: AppPreferences,
    private val mapper: SelectMealDishDescriptionUiMapper,
    internal val selectMealsStore: SelectMealsStore,
    private val pickAMealStore: PickAMealStore,
    internal val openMealDetailsStore: OpenMealDetailsStore,
    private val orderStore: OrderStore,
    selectDeliveryMealsFeature: SelectDeliveryMealsFeature,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Row index, within the buildUiList output, of the dish whose exchange was last requested.
     * Only onItemExchangeClicked writes it, and it keeps its old value when that dish is not among
     * the rows.
     */
    internal var lastPosition = 0

    /**
     * Becomes true once the provider returns Success, even with an empty meals list, and onResume
     * stops reloading from then on. Errors and cache hits leave it false, so the next resume runs
     * loadData again.
     */
    private var wasSuccess = false

    /**
     * Only loadData sets error. viewMode and expandAll are copies of the values in
     * selectMealsStore, and listGridControlsHidden is fixed when the view model is created.
     */
    data class UiState(
        val items: List<MealCategory> = emptyList(),
        val isLoading: Boolean = false,
        val error: ErrorType? = null,
        val viewMode: RecyclerItemsViewMode = RecyclerItemsViewMode.LIST,
        val expandAll: Boolean = false,
        val listGridControlsHidden: Boolean,
    ) {
        /**
         * Recomputed by buildUiList on every read and not cached. Spacer rows get fresh random ids
         * each time, so two reads of the same state differ in their Space ids.
         */
        val uiItems: List<SelectMealListItem>
            get() = buildUiList(this)
    }

    /**
     * Starts with no items, LIST mode and expandAll false. The first emission from
     * selectMealsStore overwrites the last two.
     */
    internal val _uiState = MutableStateFlow(
        UiState(
            listGridControlsHidden = selectDeliveryMealsFeature.gridListControlsHidden()
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * One-shot messages for the screen, delivered through the conflated channel below rather than
     * kept in UiState.
     */
    sealed class Event {
        data class ShowError(val throwable: Throwable) : Event()
        data class ShowMaxCountToast(val count: Int) : Event()
        // Holds the index of the row just after the next category's header, as computed in
        // scrollToNextCategory.
        data class ScrollToNextCategory(val scrollToIndex: Int) : Event()
        data class ScrollToPosition(val position: Int) : Event()
    }

    /**
     * CONFLATED keeps only the newest event that has not been collected, so send never suspends.
     * For example, a ShowError followed by a ShowMaxCountToast before anyone collects leaves only
     * the toast.
     */
    internal val _eventChannel = Channel<Event>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to a single collector. If there are several collectors, they
     * split the events rather than each seeing all of them.
     */
    val eventFlow = _eventChannel.receiveAsFlow()


    /**
     * Both saved-state values are required. The `!!` makes a missing entry fail while the view
     * model is being constructed, not later.
     */
    private val menuItem = savedStateHandle.get<UiSelectMeal>("SelectMealsPagerFragment_menu")!!
    private val dietVariantMeals = savedStateHandle.get<List<UiDietVariantMeal>>("SelectMealsPagerFragment_dietVariantMeals")!!

    /**
     * Both collections run for the whole life of viewModelScope. Store changes to view mode or
     * expand-all, and pick-a-meal results, reach this tab through these two subscriptions.
     */
    init {
        selectMealsStore.uiState
            .onEach(::updateCurrentTabSettings)
            .launchIn(viewModelScope)
        // Null results are skipped. A result whose category or item id is not in this tab's items
        // is dropped by the lookups in onMealPicked.
        pickAMealStore.selectedMealFlow
            .onEach { result -> result?.let { onMealPicked(it) } }
            .launchIn(viewModelScope)
    }

    /**
     * Takes the old values before the update, so the item-rewriting helpers run only when a flag
     * really changed. A repeated emission of the same flags does nothing beyond the copy.
     */
    private fun updateCurrentTabSettings(state: SelectMealsStore.SelectMealUiState) {
        val oldValues = _uiState.value
        _uiState.update { it.copy(viewMode = state.viewMode, expandAll = state.expandAll) }
        if (oldValues.expandAll != state.expandAll) expandOrCollapseAllItems(state.expandAll)
        if (oldValues.viewMode != state.viewMode) changeViewMode(state.viewMode)
    }

    /**
     * Runs on Dispatchers.IO. Every path sets isLoading back to false. A 404 or an empty meals
     * list ends with MEALS_LIST_EMPTY, and any other error ends with CANNOT_LOAD_MEALS_LIST.
     */
    private suspend fun loadData() = withContext(Dispatchers.IO) {
        _uiState.update { it.copy(isLoading = true) }

        // A non-empty cached list for this tab wins over the network and keeps the user's current
        // selections. Error paths store emptyList, which fails this check, so a failed tab is
        // fetched again on the next load.
        val availableMealsFromStore = selectMealsStore.uiState.value
            .availableMeals[menuItem.tabData]
        if(availableMealsFromStore?.isNotEmpty() == true) {
            _uiState.update { it.copy(items = availableMealsFromStore, isLoading = false) }
            return@withContext
        }

        // In DAY mode the tab's own date is used. In DELIVERY mode the menu date of the delivery
        // list entry is used instead.
        val date = when (menuItem.tabData.deliveryDayDisplayMode) {
            DeliveryDayDisplayMode.DAY -> menuItem.tabData.date
            DeliveryDayDisplayMode.DELIVERY -> menuItem.tabData.deliveryListEntry.menuDate
        }

        val companyId = appPreferences
            .companyStorage
            .companyId

        when (val result = deliveryMealsProvider.getDietMenu(menuItem.dietId, menuItem.dietVariantId, menuItem.dietVariantCaloriesId, date, companyId)) {
            is SelectDeliveryMealsProvider.MealsResult.Error -> {
                // A 404 means there is no menu for that date. It is shown as an empty list and
                // sends no ShowError event.
                if ((result.exception as? ApiException.HttpException)?.code == 404) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = ErrorType.MEALS_LIST_EMPTY
                        )
                    }
                    selectMealsStore.updateState(menuItem.tabData, emptyList())
                    return@withContext
                }

                // For any other failure, the error event is sent before the state update. The
                // empty list is still stored, which forces a refetch on the next load.
                _eventChannel.send(Event.ShowError(result.exception))
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = ErrorType.CANNOT_LOAD_MEALS_LIST
                    )
                }
                selectMealsStore.updateState(menuItem.tabData, emptyList())
            }
            is SelectDeliveryMealsProvider.MealsResult.Success -> {
                // Set before the empty check, so an empty menu also counts as loaded and is not
                // retried on resume.
                wasSuccess = true
                val mealsList = result.data.meals
                if (mealsList.isEmpty()) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = ErrorType.MEALS_LIST_EMPTY
                        )
                    }
                    return@withContext
                }

                // The earlier dish choices from the order are used to preselect dishes. When
                // selectDeliveryMealsFragmentArgs is null, nothing is restored and the default
                // dishes apply.
                val orderData = orderStore.uiState.value
                val previousSelection = orderData.selectDeliveryMealsFragmentArgs?.previousDishSelection


                // SELECTED_MEAL_ONLY takes priority over the multiple-choice setting. For example,
                // mealSelectionView SELECTED_MEAL_ONLY together with mealsMultipleChoiceView
                // MULTIPLE_CHOICE gives PICK_A_DISH.
                val multipleChoiceValue = appPreferences.companyStorage.mealsMultipleChoiceView
                val isMultipleSelectionAllowed = multipleChoiceValue == "MULTIPLE_CHOICE"
                val selectionType = if(appPreferences.companyStorage.mealSelectionView == "SELECTED_MEAL_ONLY") {
                    UiMealSelectionType.PICK_A_DISH
                } else if (isMultipleSelectionAllowed) {
                    UiMealSelectionType.MULTI_SELECT
                } else {
                    UiMealSelectionType.SINGLE_SELECT
                }

                // A network meal with no matching dietVariantMeals entry (same mealId) is skipped
                // entirely and gets no category.
                val list = buildList {
                    mealsList.forEach { networkMeal ->
                        val dietVariantMeal = dietVariantMeals.firstOrNull { it.mealId == networkMeal.mealId } ?: return@forEach

                        // Dish slots per meal: numberOfDishes is raised to at least 1, then
                        // multiplied by the affected dates count in DELIVERY mode. For example, 2
                        // dishes over a delivery covering 3 dates gives 6 slots, while DAY mode
                        // gives 2.
                        val numOfDishes = dietVariantMeal.numberOfDishes.coerceAtLeast(1)
                        val mealRepeats = if (menuItem.tabData.deliveryDayDisplayMode == DeliveryDayDisplayMode.DELIVERY) {
                            menuItem.tabData.deliveryListEntry.affectedDatesCount
                        } else {
                            1
                        }
                        val fullNumberOfDishes = numOfDishes * mealRepeats

                        val minDishesCount = dietVariantMeal.minDishesCount
                        val maxDishesCount = dietVariantMeal.maxDishesCount


                        when (selectionType) {
                            UiMealSelectionType.SINGLE_SELECT, UiMealSelectionType.PICK_A_DISH -> {
                                // Single and pick modes create one category per slot, each with
                                // its own random category id. The slot counter becomes the
                                // category index and is matched against mealIndex in the earlier
                                // selection. For example, 3 slots give categories with index 0, 1
                                // and 2, all marked multipleCategories.
                                repeat(fullNumberOfDishes) { counter ->

                                    val uniqueCategoryIdSeed = RandomGenerator.generateRandomLong(numOfZeros = 10)
                                    val uiItems = mutableListOf<UiMealItem>()


                                    // Looks up the earlier choice for this exact tab date, meal
                                    // and slot index. When none is found, each dish's defaultDish
                                    // flag decides selection.
                                    val selectedDishScheduleId: Long? = previousSelection
                                        ?.data
                                        ?.firstOrNull {
                                            it.tabDate == menuItem.tabData.date && it.mealId == networkMeal.mealId && it.mealIndex == counter
                                        }
                                        ?.dishId

                                    networkMeal.dishSchedules.forEach { dishSchedule ->
                                        //get dish
                                        val uiDishDescription = mapper.mapFromNetwork(dishSchedule.dish)

                                        // When an earlier choice exists, only the dish with that
                                        // schedule id is selected. Without one, every dish flagged
                                        // defaultDish starts selected.
                                        val isSelected = if (selectedDishScheduleId != null) {
                                            selectedDishScheduleId == dishSchedule.dishScheduleId
                                        } else {
                                            dishSchedule.defaultDish
                                        }
                                        // Every dish item gets its own random id. Selection,
                                        // expansion and pick results all find items by this id.
                                        val nestedIdSeed = RandomGenerator.generateRandomLong(numOfZeros = 10)
                                        val item = UiMealItem(
                                            itemId = nestedIdSeed,
                                            mealUniqueCategoryId = uniqueCategoryIdSeed,
                                            description = uiDishDescription,
                                            showDishPhotosInMenu = result.data.showDishPhotosInMenu,
                                            showNutrients = uiDishDescription.caloriesKcal != 0f ||
                                                    uiDishDescription.carbohydrates != 0f ||
                                                    uiDishDescription.fat != 0f ||
                                                    uiDishDescription.protein != 0f,
                                            ingredientsAllergensShowPolicy = result.data.showIngredientsAndAllergensInMenu,
                                            isSelected = isSelected,
                                            isDefault = dishSchedule.defaultDish,
                                            date = menuItem.tabData,
                                            dishScheduleId = dishSchedule.dishScheduleId,
                                            expanded = _uiState.value.expandAll,
                                            selectionType = selectionType,
                                            maxSelectCount = 1,
                                            selectedCount = if (isSelected) 1 else 0,
                                            hiddenFromUser = selectionType == UiMealSelectionType.PICK_A_DISH && !isSelected,
                                            singleDish = networkMeal.dishSchedules.size <= 1
                                        )
                                        // In PICK_A_DISH mode only the selected dish is visible
                                        // (hiddenFromUser false). Any other dish is reached
                                        // through the pick-a-meal flow.
                                        uiItems.add(item)
                                    }
                                    // In this branch the category keeps the dietVariantMeal min
                                    // and max counts, and multipleCategories is true whenever the
                                    // meal needs more than one slot.
                                    val listItem = MealCategory(
                                        mealUniqueCategoryId = uniqueCategoryIdSeed,
                                        remoteMealId = networkMeal.mealId,
                                        remoteDietVariantMealId = networkMeal.dietVariantMealId,
                                        title = networkMeal.name,
                                        meals = uiItems,
                                        minDishesCount = minDishesCount,
                                        maxDishesCount = maxDishesCount,
                                        selectionType = selectionType,
                                        viewMode = _uiState.value.viewMode,
                                        multipleCategories = fullNumberOfDishes > 1,
                                        index = counter
                                    )
                                    add(listItem)
                                }
                            }

                            // Multi-select builds a single category per meal, where each dish
                            // carries its own count. The earlier choice is matched by dishId
                            // against the dish schedule id, and its selectedCount is restored.
                            UiMealSelectionType.MULTI_SELECT -> {
                                val uniqueCategoryIdSeed = RandomGenerator.generateRandomLong(numOfZeros = 10)
                                val uiItems = mutableListOf<UiMealItem>()

                                networkMeal.dishSchedules.forEach { dishSchedule ->

                                    val uiDishDescription = mapper.mapFromNetwork(dishSchedule.dish)

                                    val previousSelectedDish = previousSelection
                                        ?.data
                                        ?.firstOrNull {
                                            it.tabDate == menuItem.tabData.date && it.mealId == networkMeal.mealId && it.dishId == dishSchedule.dishScheduleId
                                        }
                                    val initialSelectedCount = previousSelectedDish?.selectedCount ?: 0

                                    val item = UiMealItem(
                                        itemId = RandomGenerator.generateRandomLong(numOfZeros = 10),
                                        mealUniqueCategoryId = uniqueCategoryIdSeed,
                                        description = uiDishDescription,
                                        showDishPhotosInMenu = result.data.showDishPhotosInMenu,
                                        showNutrients = uiDishDescription.caloriesKcal != 0f ||
                                                uiDishDescription.carbohydrates != 0f ||
                                                uiDishDescription.fat != 0f ||
                                                uiDishDescription.protein != 0f,
                                        ingredientsAllergensShowPolicy = result.data.showIngredientsAndAllergensInMenu,
                                        isSelected = previousSelectedDish != null,
                                        isDefault = dishSchedule.defaultDish,
                                        date = menuItem.tabData,
                                        dishScheduleId = dishSchedule.dishScheduleId,
                                        expanded = _uiState.value.expandAll,
                                        selectionType = selectionType,
                                        maxSelectCount = fullNumberOfDishes,
                                        selectedCount = initialSelectedCount,
                                        hiddenFromUser = selectionType == UiMealSelectionType.PICK_A_DISH && !dishSchedule.defaultDish,
                                        singleDish = networkMeal.dishSchedules.size <= 1
                                    )
                                    uiItems.add(item)
                                }

                                //calculate currently selected
                                val alreadySelectedCount = uiItems.fold(0) {acc, item -> acc + item.selectedCount }

                                //max count is sum of selected count and left count (for all items)
                                val leftToSelectCount = fullNumberOfDishes - alreadySelectedCount
                                // Each dish's cap is its own count plus the slots left in the
                                // category. For example, with 4 slots and counts A=1, B=2, C=0,
                                // one slot is left, so A may reach 2, B 3 and C 1.
                                val mappedItems = uiItems.map {
                                    it.copy(
                                        maxSelectCount = it.selectedCount + leftToSelectCount
                                    )
                                }

                                // maxDishesCount is the slot total here, not the dietVariantMeal
                                // maximum. updateItemSelectionCount caps increments against this
                                // value.
                                val listItem = MealCategory(
                                    mealUniqueCategoryId = uniqueCategoryIdSeed,
                                    remoteMealId = networkMeal.mealId,
                                    remoteDietVariantMealId = networkMeal.dietVariantMealId,
                                    title = networkMeal.name,
                                    meals = mappedItems,
                                    minDishesCount = minDishesCount,
                                    maxDishesCount = fullNumberOfDishes,
                                    selectionType = selectionType,
                                    viewMode = _uiState.value.viewMode,
                                    multipleCategories = false,
                                    index = 0
                                )
                                add(listItem)
                            }
                        }
                    }
                }

                // The built list is stored for the tab before anything is shown. Local items are
                // reset to empty, and the list goes to publishMealCategories in a new
                // viewModelScope coroutine.
                selectMealsStore.updateState(menuItem.tabData, list)
                _uiState.update { it.copy(items = emptyList()) }
                viewModelScope.launch {
                    publishMealCategories(list)
                }
            }
        }

    }

    /**
     * Reloads on every resume until a load succeeds. Each call launches its own loadData.
     */
    fun onResume() {
        if (wasSuccess) return

        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Forwards the item and the pickAMeal flag to selectMealItem in a new coroutine.
     */
    fun onItemSelected(item: UiMealItem, pickAMeal: Boolean) {
        viewModelScope.launch { selectMealItem(item, pickAMeal) }
    }

    /**
     * Finds the picked category and item by their ids in the current items. If either is not
     * found, the result is ignored. A found item is then selected with pickAMeal set to true.
     */
    private suspend fun onMealPicked(result: PickAMealStore.UpdatedCategoryResult) {
        val category =
            _uiState.value.items.find { it.mealUniqueCategoryId == result.categoryId }
                ?: return

        val item = category.meals.find { it.itemId == result.selectedItemId } ?: return

        onItemSelected(item,true)
    }

    /**
     * Sets expanded on every dish of every category to the store's expand-all value. Only items
     * change here, because the flag itself was already copied in updateCurrentTabSettings.
     */
    private fun expandOrCollapseAllItems(expanded: Boolean) {
        viewModelScope.launch {
            val items = uiState.value.items
            val updatedCategories = items.map { mealCategory ->
                val updatedMealItems = mealCategory.meals.map { mealItem ->
                    mealItem.copy(expanded = expanded)
                }
                mealCategory.copy(meals = updatedMealItems)
            }
            _uiState.update { it.copy(items = updatedCategories) }
        }
    }

    /**
     * Stamps the new view mode onto each category so its rows can render for that mode.
     */
    private fun changeViewMode(viewMode: RecyclerItemsViewMode) {
        viewModelScope.launch {
            val items = uiState.value.items
            val updatedCategories = items.map { mealCategory ->
                mealCategory.copy(viewMode = viewMode)
            }
            _uiState.update { it.copy(items = updatedCategories) }
        }
    }

    /**
     * Waits 200 ms, then sets expanded only on the item with a matching itemId. The update lambda
     * reads the newest state, not a copy taken before the delay.
     */
    fun onItemExpanded(item: UiMealItem, expanded: Boolean) {
        viewModelScope.launch {
            delay(200)
            _uiState.update { state ->
                val updatedCategories = state.items.map { mealCategory ->
                    val updatedMealItems = mealCategory.meals.map { mealItem ->
                        if (mealItem.itemId == item.itemId) {
                            mealItem.copy(expanded = expanded)
                        } else mealItem
                    }
                    mealCategory.copy(meals = updatedMealItems)
                }

                state.copy(items = updatedCategories)
            }
        }
    }

    /**
     * The decrement is clamped at zero inside updateItemSelectionCount.
     */
    fun onItemDecremented(item: UiMealItem) {
        viewModelScope.launch { updateItemSelectionCount(item.mealUniqueCategoryId, item.itemId, false) }
    }

    /**
     * The increment may be refused with a ShowMaxCountToast once the category is full.
     */
    fun onItemIncremented(item: UiMealItem) {
        viewModelScope.launch { updateItemSelectionCount(item.mealUniqueCategoryId, item.itemId, true) }
    }

    /**
     * Remembers where the dish sits among the rows, then asks pickAMealStore to open the picker
     * for the whole category. menuItem.viewModelInstanceId is passed along with the category.
     */
    fun onItemExchangeClicked(item: UiMealItem) {
        viewModelScope.launch {
            val category = _uiState.value.items.find { it.mealUniqueCategoryId == item.mealUniqueCategoryId }
                ?: return@launch

            val listItems = buildUiList(_uiState.value)
            val position = listItems.indexOfFirst {
                it is SelectMealListItem.Dish && it.uiMealItem.itemId == item.itemId
            }

            // A dish that is not among the rows leaves lastPosition unchanged.
            if (position == -1) {
                //do nothing
            } else {
                lastPosition = position
            }

            pickAMealStore.requestOpenPickAMeal(category, menuItem.viewModelInstanceId)
        }
    }

    /**
     * Changes the count of one dish by one. The new count is kept at zero or above, and the sum
     * over the category may not exceed maxDishesCount. For example, with maxDishesCount 3 and a
     * current sum of 3, an increment only sends ShowMaxCountToast(3).
     */
    private suspend fun updateItemSelectionCount(categoryId: Long, mealId: Long, increment: Boolean) {
        val category = uiState.value.items.find{ it.mealUniqueCategoryId == categoryId } ?: return
        val initialCountSum = category.meals.fold(0) { acc, item -> acc + item.selectedCount }
        if (increment && initialCountSum + 1 > category.maxDishesCount) {
            _eventChannel.send(Event.ShowMaxCountToast(category.maxDishesCount))
            return
        }

        val newItems = buildList {
            category.meals.forEach { item ->
                //increment
                val newCount = if (item.itemId == mealId) {
                    if (increment) {
                        item.selectedCount + 1
                    } else {
                        //decrement
                        (item.selectedCount - 1).coerceAtLeast(0)
                    }
                } else item.selectedCount
                // A dish counts as selected only while its new count is above zero.
                val isSelected = newCount > 0
                val newItem = UiMealItem(
                    itemId = item.itemId,
                    mealUniqueCategoryId = item.mealUniqueCategoryId,
                    description = item.description,
                    showDishPhotosInMenu = item.showDishPhotosInMenu,
                    showNutrients = item.showNutrients,
                    ingredientsAllergensShowPolicy = item.ingredientsAllergensShowPolicy,
                    isSelected = isSelected,
                    isDefault = item.isDefault,
                    date = item.date,
                    dishScheduleId = item.dishScheduleId,
                    expanded = item.expanded,
                    selectionType = item.selectionType,
                    maxSelectCount = item.maxSelectCount,
                    selectedCount = newCount,
                    hiddenFromUser = item.selectionType == UiMealSelectionType.PICK_A_DISH && !item.isSelected,
                    singleDish = item.singleDish
                )
                add(newItem)
            }
        }

        // Recomputes each dish's cap the same way loadData does. For example, with max 3, counts 2
        // and 0 leave 1 free slot, giving caps of 3 and 1.
        val alreadySelectedCount = newItems.fold(0) { acc, item -> acc + item.selectedCount }
        val leftToSelect = category.maxDishesCount - alreadySelectedCount

        val newItemsWithUpdatedMaxSelect = newItems.map {
            it.copy(
                maxSelectCount = it.selectedCount + leftToSelect
            )
        }

        val newCategory = category.copy(
            meals = newItemsWithUpdatedMaxSelect
        )

        //return   the list with updated meals
        val newList = uiState.value.items.replace(category, newCategory)
        // The tab key for saving comes from the category's first dish. A category with no meals
        // makes first() throw NoSuchElementException.
        val first = newItems.first()

        //persist
        selectMealsStore.updateState(first.date, newList)
        // The store is updated before the local state, so a later loadData from the cache sees the
        // new counts.
        _uiState.update { it.copy(items = newList) }

    }


    /**
     * Scrolls from the selected category to the next one. Header rows are found in the current
     * buildUiList output, and the row after the following header is sent. For example, rows
     * [Controls, Header A, Dish, Dish, Header B, Dish] with A selected give headers [1, 4], and 5
     * is sent.
     */
    internal suspend fun scrollToNextCategory(
        items: List<MealCategory>,
        selectedCategoryId: Long
    ) {
        val list = buildUiList(_uiState.value)
        val headers =
            list
                .mapIndexed { index, item ->
                    index to item
                }
                .filter { it.second is SelectMealListItem.Header }
                .map { it.first }

        val indexOfSelectedCategory =
            list.indexOfFirst { it is SelectMealListItem.Header && it.mealCategory.mealUniqueCategoryId == selectedCategoryId }
        // Nothing happens if the selected category has no header row, or (below) if it is the last
        // category.
        if (indexOfSelectedCategory == -1) return

        val scrollToNext =
            headers
                .indexOf(indexOfSelectedCategory)
                .takeIf { it >= 0 && it < headers.lastIndex }
                ?.let { headers[it + 1] }

        if (scrollToNext == null) return

        // A 200 ms pause before the scroll event is sent.
        delay(200)

        val		i = scrollToNext + 1
        _eventChannel.send(Event.ScrollToNextCategory(i))
    }

    /**
     * Hands the dish to requestMealDetails in a new coroutine.
     */
    fun showMealDetails(uiMealItem: UiMealItem) {
        viewModelScope.launch { requestMealDetails(uiMealItem) }
    }

    /**
     * Does nothing when LIST mode is already active. Otherwise the change goes through the store
     * and comes back through updateCurrentTabSettings.
     */
    fun onListViewClicked() {
        viewModelScope.launch {
            if (_uiState.value.viewMode == RecyclerItemsViewMode.LIST) return@launch

            selectMealsStore.updateViewMode(RecyclerItemsViewMode.LIST)
        }
    }

    /**
     * Does nothing when GRID mode is already active. Otherwise the change goes through the store
     * and comes back through updateCurrentTabSettings.
     */
    fun onGridViewClicked() {
        viewModelScope.launch {
            if (_uiState.value.viewMode == RecyclerItemsViewMode.GRID) return@launch

            selectMealsStore.updateViewMode(RecyclerItemsViewMode.GRID)
        }
    }

    /**
     * Toggles the store's expand-all flag based on the local copy. The store emission then expands
     * or collapses the items.
     */
    fun onExpandCollapseClicked() {
        viewModelScope.launch {
            val uiState = _uiState.value
            selectMealsStore.updateExpandAll(newExpand = !uiState.expandAll)
        }
    }


    companion object {
        /**
         * Number of cells per grid row. The grid padding in buildUiList fills rows up to this
         * count.
         */
        private const val NUM_OF_COLUMNS = 2
        /**
         * A Controls row comes first whenever there are categories. LIST mode adds a header for
         * each category, then its visible dishes. Hidden dishes never produce a row in either
         * mode.
         */
        private fun buildUiList(uiState: UiState) = buildList {
            if (uiState.items.isNotEmpty()) {
                add(SelectMealListItem.Controls(SelectMealControls(uiState.viewMode, uiState.listGridControlsHidden)))
            }

            if (uiState.viewMode == RecyclerItemsViewMode.LIST) {
                uiState.items.forEach { category ->
                    add(SelectMealListItem.Header(category, true))
                    category.meals.forEach { item ->
                        if (!item.hiddenFromUser) add(SelectMealListItem.Dish(item, uiState.viewMode))
                    }
                }
            } else if (uiState.viewMode == RecyclerItemsViewMode.GRID) {
                // In GRID mode rows come in pairs of cells. Each category's dishes are padded with
                // Space rows so the next header starts on a fresh row.
                var i = 0
                while (i < uiState.items.size) {
                    val category = uiState.items[i]
                    val dishes = category.meals.filter { !it.hiddenFromUser }


                    // A category whose dishes are all hidden gets only its header, with no dishes
                    // and no padding.
                    if (dishes.isEmpty()) {
                        add(SelectMealListItem.Header(category, true))
                        i++
                        continue
                    }

                    //header can't be on half of the width - check if it's last one and if so
                    //is there any next also 1 element list?
                    //buffer them in mini list and also more
                    if (dishes.size == 1) {
                        //check if there is next
                        //and is 1 element also
                        //if so, put it to the buffer list
                        val nestedSingles = mutableListOf(category)
                        // Gathers up to NUM_OF_COLUMNS consecutive categories that each have
                        // exactly one visible dish. For example, visible counts [1, 1, 1, 3] pair
                        // categories 0 and 1, leave category 2 alone, and give category 3 its own
                        // block.
                        for (j in i + 1 until uiState.items.size) {
                            val nextSizeFiltered = uiState.items[j].meals.filter { !it.hiddenFromUser }.size
                            if (nextSizeFiltered == 1 && nestedSingles.size < NUM_OF_COLUMNS) {
                                nestedSingles += uiState.items[j]
                            } else break
                        }

                        // A group puts its headers side by side (with the false flag), then its
                        // single dishes side by side. With NUM_OF_COLUMNS at 2, a group always has
                        // exactly 2 members, so the padding loops below add nothing.
                        if (nestedSingles.size > 1) {
                            //add all headers as Header
                            nestedSingles.forEach { add(SelectMealListItem.Header(it, false)) }

                            //add spaces if size < NUM_OF_COLUMNS
                            if (nestedSingles.size < NUM_OF_COLUMNS) {
                                for (k in 0 until NUM_OF_COLUMNS - nestedSingles.size) {
                                    add(SelectMealListItem.Space(RandomGenerator.generateRandomLong(numOfZeros = 10)))
                                }
                            }

                            //add dishes as Dish
                            nestedSingles.forEach { mealCategory ->
                                val firstDish = mealCategory.meals.first { !it.hiddenFromUser }
                                add(SelectMealListItem.Dish(firstDish, uiState.viewMode))
                            }

                            //if < NUM_OF_COLUMNS, add spaces
                            if (nestedSingles.size < NUM_OF_COLUMNS) {
                                for (k in 0 until NUM_OF_COLUMNS - nestedSingles.size) {
                                    add(SelectMealListItem.Space(RandomGenerator.generateRandomLong(numOfZeros = 10)))
                                }
                            }
                            // Skips past every category already placed in the group.
                            i += nestedSingles.size
                            continue
                        } else {
                            // A single-dish category with no partner takes a full header, its dish
                            // and one Space to finish the row.
                            add(SelectMealListItem.Header(category, true))
                            add(SelectMealListItem.Dish(dishes.first(), uiState.viewMode))
                            add(SelectMealListItem.Space(RandomGenerator.generateRandomLong(numOfZeros = 10)))
                        }
                    } else {
                        add(SelectMealListItem.Header(category, true))
                        dishes.forEach { item -> add(SelectMealListItem.Dish(item, uiState.viewMode)) }
                        // An odd number of dishes gets NUM_OF_COLUMNS minus the remainder in Space
                        // rows. For example, 3 dishes get 2 − 1 = 1 Space.
                        val isOdd = dishes.size % 2 != 0
                        if (isOdd) {
                            for (j in 0 until NUM_OF_COLUMNS - (dishes.size % NUM_OF_COLUMNS)) {
                                add(SelectMealListItem.Space(RandomGenerator.generateRandomLong(numOfZeros = 10)))
                            }
                        }
                    }
                    i++
                }
            }
        }
    }
}
