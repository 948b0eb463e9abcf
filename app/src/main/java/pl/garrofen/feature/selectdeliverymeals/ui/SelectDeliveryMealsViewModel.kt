/*
 * Drives the screen where the user picks meals for each delivery day (tab) of one diet in the
 * shopping cart, and then sends the order flow on to the next step. It merges state from two
 * shared stores, OrderStore for the order arguments and SelectMealsStore for the meal lists, into
 * one UiState StateFlow. One-shot commands go to the fragment through a conflated Channel exposed
 * as eventsFlow. When the user finishes on the last tab or skips, the chosen meals are written
 * into a shopping-cart entry. The flow then routes to additions, delivery method, order summary or
 * add-to-cart confirmation, depending on the additions, the session, the order path, the cart size
 * and the company's placeOrderPath.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import com.facebook.FacebookSdk

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature
import pl.garrofen.feature.addtocartconfirmation.ui.model.LastOrderStepNavigationDestination
import pl.garrofen.feature.chooseadditions.ui.model.ChooseAdditionsFragmentArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory
import pl.garrofen.feature.selectdeliverymeals.ui.model.DeliveryDayDisplayMode
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.selectdeliverymeals.ui.model.MenuPeriodTabMode
import pl.garrofen.feature.selectdeliverymeals.ui.model.SelectDeliveryMealsFragmentArgs
import pl.garrofen.feature.selectdeliverymeals.ui.model.SelectedMeal
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.facebookevents.FacebookEventsHelper
import pl.garrofen.utils.facebookevents.model.EventPageType
import pl.garrofen.utils.generator.RandomGenerator
import pl.garrofen.utils.googleanalyticsevents.GoogleAnalyticsEventsHelper

/**
 * pickAMealStore and openMealDetailsStore are not kept as properties: they are only subscribed to
 * in init, and those subscriptions live as long as viewModelScope.
 */
@HiltViewModel
class SelectDeliveryMealsViewModel @Inject constructor(
    private val selectMealsStore: SelectMealsStore,
    private val orderStore: OrderStore,
    private val facebookEventsHelper: FacebookEventsHelper,
    private val googleAnalyticsEventsHelper: GoogleAnalyticsEventsHelper,
    private val appPreferences: AppPreferences,
    pickAMealStore: PickAMealStore,
    openMealDetailsStore: OpenMealDetailsStore,
    private val addToCartConfirmationFeature: AddToCartConfirmationFeature
) : ViewModel() {

    /**
     * The single state the fragment renders. Its fields come from the orderStore and
     * selectMealsStore collectors in init and from direct updates made by the public methods.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * CONFLATED keeps only the newest undelivered event, so send never suspends. If two events are
     * sent before the collector takes one, the earlier one is lost. Because of receiveAsFlow, each
     * event reaches only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.CONFLATED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Tags this instance so that pick-a-meal requests from the shared PickAMealStore are handled
     * only by the view model that issued them.
     */
    val instanceId = RandomGenerator.generateRandomLong(10)

    /**
     * Read once at construction, so later changes in company storage are not seen by this
     * instance.
     */
    private val placeOrderPath = appPreferences.getCompanyStorage().placeOrderPath

    /**
     * Fixed at construction as "an access token exists". Logging in or out while the screen lives
     * does not change which branch handleDeliveryMealsSelection takes.
     */
    private val hasSession = appPreferences.getAccessToken() != null

    init {
        orderStore.uiState
            .onEach {
                // isAdditionsListEmpty is true only when the additions list exists and is empty; a
                // null anywhere on the chain gives false. dietsInShoppingCart falls back to 0 when
                // there is no cart.
                _uiState.update { state ->
                    state.copy(
                        isAdditionsListEmpty = it.selectDeliveryMealsFragmentArgs?.additionsFragmentArgs?.additions?.isEmpty() == true,
                        dietsInShoppingCart = it.orderSummaryFragmentArgs?.shoppingCart?.size ?: 0,
                        args = it.selectDeliveryMealsFragmentArgs
                    )
                }
            }
            .launchIn(viewModelScope)

        // Runs once, reading the store's current value. Tabs are not rebuilt if the order
        // arguments change later.
        mapDeliveryDayData()

        // The store is one for the app: a new screen (a new cart entry) starts from its own diet's
        // menu, not from another entry's picks; back from the additions keeps this screen and its picks.
        selectMealsStore.clearState()

        // Runs after clearState, so the first values copied here are those of the cleared store,
        // not leftovers from another cart entry.
        selectMealsStore.uiState
            .onEach {
                _uiState.update { state ->
                    state.copy(
                        availableMeals = it.availableMeals,
                        isInfoVisible = it.infoCloudVisible,
                        expandAllCards = it.expandAll,
                        viewMode = it.viewMode
                    )
                }
            }
            .launchIn(viewModelScope)

        // A null value means no pending request. After forwarding a request, onPickAMealOpened is
        // called so the store can mark it as handled.
        pickAMealStore.openPickAMealEventFlow
            .onEach {
                // Only the view model instance that issued the request opens the overlay
                if (it == null || instanceId != it.viewModelInstanceId) return@onEach
                eventChannel.send(Event.OpenPickAMealOverlay(it.mealCategory))
                pickAMealStore.onPickAMealOpened()
            }
            .launchIn(viewModelScope)

        // Unlike pick-a-meal requests, these are not filtered by instanceId, so every live
        // instance forwards each details event.
        openMealDetailsStore.openMealDetailsEventFlow
            .onEach { eventChannel.send(Event.OpenMealDetailsOverlay(it.mealDetails)) }
            .launchIn(viewModelScope)

        // Sets whether the macro chart dialog is offered, taken from company storage.
        viewModelScope.launch {
            _uiState.update { it.copy(macroDialogAvailable = appPreferences.getCompanyStorage().showMacrosChartInMenu) }
        }
    }

    /**
     * Builds the pager tabs for the diet whose orderDietId matches selectDeliveryMealsArgs. It
     * returns without touching state when the arguments, the cart or the matching diet are
     * missing, and in that case mealTabData stays null. Note that this lookup uses the top-level
     * orderDietId, while updateShoppingCart's edit branch uses additionsFragmentArgs.orderDietId.
     */
    private fun mapDeliveryDayData() {
        val additions = orderStore.uiState.value.selectDeliveryMealsFragmentArgs
            ?.additionsFragmentArgs ?: return
        val shoppingCart = additions.shoppingCart ?: return
        val dietData =
            shoppingCart.find { it.orderDietId == selectDeliveryMealsArgs?.orderDietId }
                ?: return
        val mealsSelectionPeriod = appPreferences.getCompanyStorage().mealsSelectionPeriod
        // Any value other than the two known codes, including null, falls back to DAY.
        val deliveryDayDisplayMode = when (mealsSelectionPeriod) {
            "DAY" -> DeliveryDayDisplayMode.DAY
            "DELIVERY" -> DeliveryDayDisplayMode.DELIVERY
            else -> DeliveryDayDisplayMode.DAY
        }
        // Maps the company's tab-label code to a mode. An unknown code falls back to
        // DAY_OF_WEEK_DATE, the same result as its own explicit code.
        val menuPeriodTabMode = when (appPreferences.getCompanyStorage().menuPeriodButtonInfo) {
            "DELIVERY_NO-DATE-NUMBER_OF_DAYS" -> MenuPeriodTabMode.DELIVERY_NO_DATE_NUMBER_OF_DAYS
            "DAY_OF_WEEK-DATE" -> MenuPeriodTabMode.DAY_OF_WEEK_DATE
            "DELIVERY_NO-NUMBER_OF_DAYS" -> MenuPeriodTabMode.DELIVERY_NO_NUMBER_OF_DAYS
            "DELIVERY_NO-DATE" -> MenuPeriodTabMode.DELIVERY_NO_DATE
            "DELIVERY_NO" -> MenuPeriodTabMode.DELIVERY_NO
            "ORDER_DAY_NO" -> MenuPeriodTabMode.ORDER_DAY_NO
            else -> MenuPeriodTabMode.DAY_OF_WEEK_DATE
        }
        // DAY mode gives one tab per order day of every delivery, while DELIVERY mode gives one
        // tab per delivery. For example, 2 deliveries that each cover 3 days produce 6 tabs in DAY
        // mode but only 2 in DELIVERY mode.
        val mealTabData = when (deliveryDayDisplayMode) {
            DeliveryDayDisplayMode.DAY -> {
                dietData.deliveryDayData.flatMap { deliveryData ->
                    deliveryData.deliveryOrderDays.map { deliveryOrderDay ->
                        MealTabData(
                            deliveryDayDisplayMode,
                            menuPeriodTabMode,
                            deliveryOrderDay.menuDate,
                            deliveryData,
                            DeliveryDayDisplayMode.DAY
                        )
                    }
                }
            }

            DeliveryDayDisplayMode.DELIVERY -> {
                dietData.deliveryDayData.map { deliveryData ->
                    MealTabData(
                        deliveryDayDisplayMode,
                        menuPeriodTabMode,
                        deliveryData.deliveryDate,
                        deliveryData,
                        DeliveryDayDisplayMode.DELIVERY
                    )
                }
            }
        }
        _uiState.update { it.copy(mealTabData = mealTabData) }
    }

    fun onBackPressed() {
        viewModelScope.launch { eventChannel.send(Event.NavigateUp) }
    }

    /**
     * Next either finishes the selection or asks the pager to move on. Which one depends on the
     * flag that onCurrentDayChanged keeps up to date.
     */
    fun onNextClicked() {
        viewModelScope.launch {
            if (_uiState.value.isLastPagerFragmentSelected) {
                handleDeliveryMealsSelection()
            } else {
                eventChannel.send(Event.SelectNextDay)
            }
        }
    }

    /** Skip: no meals are chosen (the tabs' choices are dropped) and the order goes on as after the last tab. */
    fun onSkipClicked() {
        // The store is cleared before handleDeliveryMealsSelection's coroutine reads it, so
        // getSelectedMeals finds no available meals and writes an empty selection into the cart
        // entry.
        selectMealsStore.clearState()
        handleDeliveryMealsSelection()
    }

    /**
     * Routing: if the arguments are missing, nothing happens. If there are additions, the flow
     * goes to ChooseAdditions. With no additions, the route depends on the session. A new order
     * with at most one cart entry goes to the delivery method, but with a session only when
     * placeOrderPath is FIRST or THIRD. Every other case goes to the order summary or the
     * add-to-cart confirmation.
     */
    fun handleDeliveryMealsSelection() {
        viewModelScope.launch {
            val args = orderStore.uiState.value.selectDeliveryMealsFragmentArgs ?: return@launch

            // additionsFragmentArgs and its additions must be non-null here, or the `!!` operator
            // throws.
            if (args.additionsFragmentArgs!!.additions!!.isEmpty()) {
                // This is built before any branch is chosen because it also writes the selected
                // meals into the cart entry. That means the delivery-method route gets the updated
                // cart as well.
                val orderSummaryFragmentArgs = getOrderSummaryArgs(args)
                if (hasSession) {
                    // For example, a new order with one cart entry and placeOrderPath FIRST goes
                    // to the delivery method. With two entries, or with any other path value, it
                    // falls through to the summary or the confirmation.
                    if (args.additionsFragmentArgs!!.orderPath == OrderPath.NEW_ORDER && args.additionsFragmentArgs!!.shoppingCart!!.size <= 1 &&
                        (placeOrderPath == PlaceOrderPath.FIRST || placeOrderPath == PlaceOrderPath.THIRD)
                    ) {
                        // userAddressId is sent only for DELIVERY and pickupPointId only for
                        // PICKUP. For any other method, both are null.
                        val chooseADeliveryAddressArgs = ChooseADeliveryAddressArgs(
                            userAddressId = if (args.additionsFragmentArgs!!.deliveryMethod != DeliveryMethod.DELIVERY) null else args.additionsFragmentArgs!!.selectedDeliveryAddressData?.userAddressId,
                            pickupPointId = if (args.additionsFragmentArgs!!.deliveryMethod == DeliveryMethod.PICKUP) args.additionsFragmentArgs!!.pickupPoint?.pickupPointId else null,
                            navigationSource = DeliveryMethodNavigationSource.OTHER,
                            orderDietId = args.orderDietId,
                            orderSummaryArgs = orderSummaryFragmentArgs
                        )
                        // The arguments are stored before the event is sent, so the destination
                        // screen can read them from the OrderStore when it opens.
                        orderStore.updateChooseADeliveryAddressArgs(chooseADeliveryAddressArgs)
                        eventChannel.send(Event.NavigateToChooseDeliveryMethod)
                        return@launch
                    }

                    orderStore.updateOrderSummaryFragmentArgs(orderSummaryFragmentArgs)
                    // The last step is chosen by the feature's configured destination. Only the
                    // confirmation event carries the diet id.
                    when (addToCartConfirmationFeature.navigationDestination) {
                        LastOrderStepNavigationDestination.ORDER_SUMMARY -> eventChannel.send(
                            Event.NavigateToOrderSummary
                        )

                        LastOrderStepNavigationDestination.ADD_TO_CART_CONFIRMATION -> eventChannel.send(
                            Event.NavigateToAddToCartConfirmation(args.orderDietId)
                        )
                    }
                    return@launch
                }

                // Without a session, placeOrderPath is not checked. This branch also passes the
                // selected address data, which the session branch leaves out.
                if (args.additionsFragmentArgs!!.orderPath == OrderPath.NEW_ORDER &&
                    args.additionsFragmentArgs!!.shoppingCart!!.size <= 1
                ) {
                    val chooseADeliveryAddressArgs = ChooseADeliveryAddressArgs(
                        userAddressId = if (args.additionsFragmentArgs!!.deliveryMethod != DeliveryMethod.DELIVERY) null else args.additionsFragmentArgs!!.selectedDeliveryAddressData?.userAddressId,
                        pickupPointId = if (args.additionsFragmentArgs!!.deliveryMethod == DeliveryMethod.PICKUP) args.additionsFragmentArgs!!.pickupPoint?.pickupPointId else null,
                        navigationSource = DeliveryMethodNavigationSource.OTHER,
                        orderDietId = args.orderDietId,
                        selectedAddressData = args.additionsFragmentArgs!!.selectedDeliveryAddressData,
                        orderSummaryArgs = orderSummaryFragmentArgs
                    )
                    orderStore.updateChooseADeliveryAddressArgs(chooseADeliveryAddressArgs)
                    eventChannel.send(Event.NavigateToChooseDeliveryMethod)
                    return@launch
                }

                orderStore.updateOrderSummaryFragmentArgs(orderSummaryFragmentArgs)
                when (addToCartConfirmationFeature.navigationDestination) {
                    LastOrderStepNavigationDestination.ORDER_SUMMARY -> eventChannel.send(
                        Event.NavigateToOrderSummary
                    )

                    LastOrderStepNavigationDestination.ADD_TO_CART_CONFIRMATION -> eventChannel.send(
                        Event.NavigateToAddToCartConfirmation(args.orderDietId)
                    )
                }
                return@launch
            }

            // Reached only when the additions list is not empty.
            val chooseAdditionsArgs = getChooseAdditionsArgs(args)
            orderStore.updateChooseAdditionsFragmentArgs(chooseAdditionsArgs)
            eventChannel.send(Event.NavigateToChooseAdditions)
        }
    }

    /**
     * The cart entry is updated first, so the shoppingCart list passed on already holds the
     * selected meals.
     */
    private fun getChooseAdditionsArgs(args: SelectDeliveryMealsFragmentArgs): ChooseAdditionsFragmentArgs {
        updateShoppingCart(args)
        return ChooseAdditionsFragmentArgs(
            additions = args.additionsFragmentArgs!!.additions!!,
            selectedDays = args.additionsFragmentArgs!!.selectedDays,
            orderDietId = args.additionsFragmentArgs!!.orderDietId,
            testOrder = args.additionsFragmentArgs!!.testOrder,
            editAdditions = args.additionsFragmentArgs!!.editAdditions,
            orderPath = args.additionsFragmentArgs!!.orderPath,
            selectedDeliveryAddressData = args.additionsFragmentArgs!!.selectedDeliveryAddressData,
            shoppingCart = args.additionsFragmentArgs!!.shoppingCart,
            deliveryMethod = args.additionsFragmentArgs!!.deliveryMethod,
            pickupPoint = args.additionsFragmentArgs!!.pickupPoint
        )
    }

    /**
     * Called only on the empty-additions route, so the additions passed here are an empty list.
     */
    private fun getOrderSummaryArgs(args: SelectDeliveryMealsFragmentArgs): OrderSummaryFragmentArgs {
        updateShoppingCart(args)

        return OrderSummaryFragmentArgs(
            testOrder = args.additionsFragmentArgs!!.testOrder,
            additions = args.additionsFragmentArgs!!.additions,
            selectedDays = args.additionsFragmentArgs!!.selectedDays,
            selectedDeliveryAddressData = args.additionsFragmentArgs!!.selectedDeliveryAddressData,
            shoppingCart = args.additionsFragmentArgs!!.shoppingCart,
            deliveryMethod = args.additionsFragmentArgs!!.deliveryMethod,
            pickupPoint = args.additionsFragmentArgs!!.pickupPoint
        )
    }

    /**
     * Sets selectedMeals in place on one cart entry. New, retry and any other paths use the last
     * entry, while edit uses the entry with additionsFragmentArgs.orderDietId. If the cart is
     * empty or no entry matches, nothing is written.
     */
    private fun updateShoppingCart(args: SelectDeliveryMealsFragmentArgs) {
        when (args.additionsFragmentArgs!!.orderPath) {
            OrderPath.NEW_ORDER, OrderPath.RETRY_ORDER -> {
                val shoppingCartData = args.additionsFragmentArgs!!.shoppingCart!!.lastOrNull()
                shoppingCartData?.selectedMeals = getSelectedMeals(args)
            }

            OrderPath.EDIT_ORDER -> {
                val shoppingCartData =
                    args.additionsFragmentArgs!!.shoppingCart!!.find { it.orderDietId == args.additionsFragmentArgs!!.orderDietId }
                shoppingCartData?.selectedMeals = getSelectedMeals(args)
            }

            else -> {
                val shoppingCartData = args.additionsFragmentArgs!!.shoppingCart!!.lastOrNull()
                shoppingCartData?.selectedMeals = getSelectedMeals(args)
            }
        }
    }

    /**
     * Flattens the selection across all tabs, reading the store rather than _uiState. A meal
     * counts if it is selected or its count is above 0, and it is added max(selectedCount, 1)
     * times. So a selected meal with count 0 adds 1 entry, and a count of 3 adds 3 identical
     * entries.
     */
    private fun getSelectedMeals(args: SelectDeliveryMealsFragmentArgs): List<SelectedMeal> {
        val list = mutableListOf<SelectedMeal>()
        selectMealsStore.uiState.value.availableMeals.forEach { mealTabDataListMap ->
            mealTabDataListMap.value.forEach { mealCategory ->
                mealCategory.meals.forEach { mealItem ->
                    if (mealItem.isSelected || mealItem.selectedCount > 0) {
                        repeat(mealItem.selectedCount.coerceAtLeast(1)) {
                            list.add(
                                SelectedMeal(
                                    mealId = mealCategory.remoteMealId,
                                    dietVariantMealId = mealCategory.remoteDietVariantMealId,
                                    tabDate = mealItem.date.date,
                                    dishScheduleId = mealItem.dishScheduleId,
                                    mealIndex = mealCategory.index,
                                    mealTypeCount = mealItem.maxSelectCount,
                                    maxMealTypeCount = mealCategory.maxDishesCount,
                                    dietVariantId = args.dietVariantId,
                                    dietVariantCaloriesId = args.dietVariantCaloriesId,
                                    date = mealItem.date.date
                                )
                            )
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * position is zero-based, so with 5 tabs only position 4 marks the last tab. With daysAmount 0
     * the target is -1, which no position matches.
     */
    fun onCurrentDayChanged(
        currentDay: MealTabData,
        daysAmount: Int,
        position: Int
    ) {
        _uiState.update {
            it.copy(
                currentDay = currentDay,
                isLastPagerFragmentSelected = position == daysAmount - 1
            )
        }
    }

    /**
     * The value goes through the store and comes back into isInfoVisible through the init
     * collector.
     */
    fun setInfoVisibility(isInfoVisible: Boolean) {
        selectMealsStore.updateInfoCloudVisibility(isInfoVisible)
    }

    /**
     * The event is sent before the state update. Since the channel is conflated, the event can be
     * replaced if another one is sent before it is collected, but the state still keeps the
     * message.
     */
    fun setDisclaimerMessage(disclaimerMessage: String) {
        viewModelScope.launch {
            eventChannel.send(Event.SetDisclaimerMessage(disclaimerMessage))
            _uiState.update { it.copy(disclaimerMessage = disclaimerMessage) }
        }
    }

    /**
     * Does the same two steps as setDisclaimerMessage, in the same order.
     */
    fun setInitialDisclaimerMessage(disclaimerMessage: String) {
        viewModelScope.launch {
            eventChannel.send(Event.SetDisclaimerMessage(disclaimerMessage))
            _uiState.update { it.copy(disclaimerMessage = disclaimerMessage) }
        }
    }

    /**
     * Reads the store's current value on each access instead of keeping a copy.
     */
    val selectDeliveryMealsArgs get() = orderStore.uiState.value.selectDeliveryMealsFragmentArgs

    /**
     * The Facebook page-view event is sent only when the SDK is already initialized; otherwise it
     * is skipped.
     */
    fun sendPageViewOrderMenuEvent() {
        if (FacebookSdk.isInitialized()) {
            facebookEventsHelper.sendPageViewEvent(EventPageType.ORDER_MENU)
        }
    }

    /**
     * Logs both a page-view event and a view-content event for the order menu.
     */
    fun sendOrderMenuEvents() {
        googleAnalyticsEventsHelper.logPageViewEvent(EventPageType.ORDER_MENU)
        googleAnalyticsEventsHelper.logViewContentEvent(EventPageType.ORDER_MENU)
    }

    fun openCartPreviewActivity() {
        viewModelScope.launch { eventChannel.send(Event.OpenCartPreviewActivity) }
    }

    fun navigateToOrderSummary() {
        viewModelScope.launch { eventChannel.send(Event.NavigateToOrderSummary) }
    }

    /**
     * Flips between LIST and GRID. The new mode is written to the store, and UiState.viewMode
     * changes only when the store's collector copies it back.
     */
    fun toggleRecyclerViewViewMode() {
        val newViewMode = when (_uiState.value.viewMode) {
            RecyclerItemsViewMode.LIST -> {
                RecyclerItemsViewMode.GRID
            }

            RecyclerItemsViewMode.GRID -> {
                RecyclerItemsViewMode.LIST
            }
        }
        selectMealsStore.updateViewMode(newViewMode)
    }

    /**
     * isInfoVisible starts as true and mealTabData starts as null until mapDeliveryDayData finds
     * the diet. The args and cart-count fields mirror the OrderStore.
     */
    data class UiState(
        val currentDay: MealTabData? = null,
        val availableMeals: Map<MealTabData, List<MealCategory>> = emptyMap(),
        val isInfoVisible: Boolean = true,
        val disclaimerMessage: String = "",
        val expandAllCards: Boolean = false,
        val isLastPagerFragmentSelected: Boolean = false,
        val macroDialogAvailable: Boolean = false,
        val isAdditionsListEmpty: Boolean = false,
        val dietsInShoppingCart: Int = 0,
        val args: SelectDeliveryMealsFragmentArgs? = null,
        val mealTabData: List<MealTabData>? = null,
        val viewMode: RecyclerItemsViewMode = RecyclerItemsViewMode.LIST
    )

    /**
     * These are one-shot commands for the fragment, delivered through the conflated channel. Data
     * classes carry the payload the fragment needs, such as the category for the pick-a-meal
     * overlay or the diet id for the confirmation screen.
     */
    sealed class Event {
        data class ShowError(val ex: Throwable) : Event()
        data class OpenPickAMealOverlay(val mealCategory: MealCategory) : Event()
        data class OpenMealDetailsOverlay(val mealDetails: UiMealDetails) : Event()
        object NavigateUp : Event()
        object SelectNextDay : Event()
        object NavigateToChooseAdditions : Event()
        object NavigateToOrderSummary : Event()
        object NavigateToChooseDeliveryMethod : Event()
        object OpenCartPreviewActivity : Event()
        data class NavigateToAddToCartConfirmation(val orderDietId: Long) : Event()
        data class SetDisclaimerMessage(val message: String) : Event()
    }
}
