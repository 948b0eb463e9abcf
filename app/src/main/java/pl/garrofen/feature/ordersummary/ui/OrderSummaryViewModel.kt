/*
 * Builds the order summary from the order being placed, held in the shared order store, and places
 * it. Rows are rebuilt from the store's arguments whenever they change. Payment, points and edit
 * actions adjust the current rows. Sending turns the rows and arguments into one request, marks a
 * send in progress and emits exactly one event for the result. That event goes through a buffered
 * channel the fragment collects. The loyalty manager sees the rows on every build and payment
 * change.
 */
package pl.garrofen.feature.ordersummary.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import org.threeten.bp.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.garrofen.R
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.autopay.ui.model.AutoPayData
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.ordersummary.OrderSummaryPrices
import pl.garrofen.feature.ordersummary.OrderSummaryProvider
import pl.garrofen.feature.ordersummary.OrderSummaryStore
import pl.garrofen.feature.ordersummary.network.model.NetworkAddition
import pl.garrofen.feature.ordersummary.network.model.NetworkAdditionDay
import pl.garrofen.feature.ordersummary.network.model.NetworkDiet
import pl.garrofen.feature.ordersummary.network.model.NetworkOrderSummaryRequest
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.ordersummary.ui.model.UiButtonNext
import pl.garrofen.feature.ordersummary.ui.model.UiExpense
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryDiet
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem
import pl.garrofen.feature.ordersummary.ui.model.UiPayByLoyaltyPoints
import pl.garrofen.feature.ordersummary.ui.model.UiPaymentHeading
import pl.garrofen.feature.ordersummary.ui.model.UiPaymentMethod
import pl.garrofen.feature.ordersummary.ui.model.UiSelectedDeliveryAddress
import pl.garrofen.feature.ordersummary.ui.model.UiSelectedPickupPoint
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum

/**
 * The order summary: lists the cart of the order being placed (from [OrderStore]), its address, price, loyalty
 * points and payment methods, and places the order on the backend.
 */
@HiltViewModel
class OrderSummaryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val orderStore: OrderStore,
    private val orderSummaryStore: OrderSummaryStore,
    private val loyaltyDelegatesManager: LoyaltyDelegatesManager,
    private val provider: OrderSummaryProvider,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    sealed class OrderSummaryEvent {
        /**
         * Sent only by onEditClicked; the fragment navigates up for it.
         */
        object NavigateToDietConfigurationFragment : OrderSummaryEvent()
        /** The order is placed and is paid online now. */
        data class NavigateToAutoPay(val autoPayData: AutoPayData) : OrderSummaryEvent()
        /** The order is placed and paid in cash or by transfer. */
        data class NavigateToConfirmation(val orderId: Long, val priceToPay: BigDecimal, val wirePayment: Boolean) : OrderSummaryEvent()
        /**
         * Carries the API error of a failed send.
         */
        data class ShowError(val throwable: Throwable) : OrderSummaryEvent()
        /** The delivery method step, to change the address or pickup point; it comes back here. */
        object NavigateToDeliveryMethod : OrderSummaryEvent()
    }

    /**
     * Null means the store holds no order. buildItems then returns no rows, and the actions return
     * early.
     */
    private var args: OrderSummaryFragmentArgs? = orderStore.uiState.value.orderSummaryFragmentArgs

    /**
     * Must stay below args, because property initialisers run top to bottom and buildItems reads
     * args. If moved above, it would see null and build an empty list.
     */
    private val _items = MutableStateFlow(buildItems())
    val items: StateFlow<List<UiOrderSummaryItem>> = _items.asStateFlow()

    private val _sending = MutableStateFlow(false)
    val sending: StateFlow<Boolean> = _sending.asStateFlow()

    /**
     * BUFFERED lets send return without a collector. receiveAsFlow hands each event to one
     * collector, once.
     */
    private val eventChannel = Channel<OrderSummaryEvent>(Channel.BUFFERED)
    val eventsFlow: Flow<OrderSummaryEvent> = eventChannel.receiveAsFlow()

    /**
     * The store's StateFlow delivers its current value first. That value equals args, so nothing
     * is rebuilt until the arguments really change. A rebuild replaces all rows, so the payment
     * choice and points state come from buildItems again.
     */
    init {
        // Back from the delivery method step the store holds the order with its new address or point.
        orderStore.uiState.onEach { state ->
            if (state.orderSummaryFragmentArgs != args) {
                args = state.orderSummaryFragmentArgs
                _items.value = buildItems()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The row order is the screen order: address or pickup point, diets, expense, optional points
     * row, payment heading, payment methods, button.
     */
    private fun buildItems(): List<UiOrderSummaryItem> {
        val args = args ?: return emptyList()
        val address = args.selectedDeliveryAddressData
        val items = mutableListOf<UiOrderSummaryItem>()
        // Added only for delivery with a saved address id. A missing city, postcode or street
        // becomes an empty string, and a missing area id becomes 0.
        address.userAddressId?.takeIf { args.deliveryMethod == DeliveryMethod.DELIVERY }?.let {
            items += UiSelectedDeliveryAddress(
                apartmentNumber = address.apartmentNumber, buildingNumber = address.buildingNumber, city = address.city.orEmpty(),
                country = address.country, defaultAddress = address.defaultAddress, deliveryHours = address.deliveryHours,
                floor = address.floor, gateCode = address.gateCode, note = address.note, placeOfDelivery = address.placeOfDelivery,
                postcode = address.postcode.orEmpty(), staircase = address.staircase, staircaseCode = address.staircaseCode,
                street = address.street.orEmpty(), userAddressId = it, deliveryDay = address.deliveryDay,
                deliveryAreaId = address.deliveryAreaId ?: 0, deliveryAreaPlaceId = address.deliveryAreaPlaceId,
                deliveryHourId = address.deliveryHourId, itemId = ADDRESS_ID,
            )
        }
        // Added only for pickup. Both rows use ADDRESS_ID, since the single delivery method lets
        // at most one of them in.
        args.pickupPoint?.takeIf { args.deliveryMethod == DeliveryMethod.PICKUP }?.let {
            items += UiSelectedPickupPoint(
                itemId = ADDRESS_ID, pickupPointId = it.pickupPointId, deliveryAreaId = it.deliveryAreaId,
                deliveryAreaName = it.deliveryAreaName, openingHours = it.openingHours, note = it.note, name = it.name,
                city = it.city, address = it.address, phone = it.phone, website = it.website, location = it.location,
                userData = it.userData, invoiceSelected = false,
            )
        }
        // Diet rows get ids 100, 101 and so on by cart position. Each addition label shows its
        // count: "Soup × 20" beside 4.50 × 20 = 90.00.
        args.shoppingCart.forEachIndexed { index, diet ->
            items += UiOrderSummaryDiet(
                itemId = DIET_ID + index, dietName = diet.dietName, dietVariantName = diet.dietVariantName,
                caloriesDisplayName = diet.caloriesDisplayName, numberOfDays = diet.numberOfDays, price = diet.discountPrice,
                additions = diet.additions.map {
                    "${it.name} × ${OrderSummaryPrices.count(it, diet.numberOfDays)}" to OrderSummaryPrices.additionPrice(it, diet.numberOfDays)
                },
            )
        }
        // Both totals include additions. priceBeforeDiscounts starts from each diet's total price,
        // totalPrice from its discounted price.
        val expense = UiExpense(
            priceBeforeDiscounts = args.shoppingCart.sumOf(OrderSummaryPrices::dietPriceBeforeDiscounts),
            totalPrice = args.shoppingCart.sumOf(OrderSummaryPrices::dietPrice),
            itemId = EXPENSE_ID,
        )
        items += expense
        // Added only when the loyalty manager returns a row for this expense.
        loyaltyDelegatesManager.createPayByLoyaltyPointsDelegate(expense, null)?.let { items += it }
        items += UiPaymentHeading(PAYMENT_HEADING_ID)
        // Cash on delivery where the catering takes it and, for a delivery, the chosen address too.
        val cash = appPreferences.companyStorage.cashAvailable &&
            (args.deliveryMethod == DeliveryMethod.PICKUP || address.cashAvailable)
        // Methods follow enum order. ONLINE starts checked, and CASH is left out when cash isn't
        // available.
        items += PaymentKind.entries.filter { it != PaymentKind.CASH || cash }
            .map { UiPaymentMethod(context.getString(it.label), it == PaymentKind.ONLINE, it.itemId) }
        items += UiButtonNext(BUTTON_NEXT_ID)
        // The manager stores the methods first. What is shown is the list that invalidate returns.
        loyaltyDelegatesManager.savePaymentMethods(items)
        return loyaltyDelegatesManager.invalidate(items)
    }

    fun onPaymentMethodClicked(itemId: Long) {
        // Checks only the row with this id and unchecks the rest; an unknown id leaves none
        // checked.
        _items.value = _items.value.map { if (it is UiPaymentMethod) it.copy(isChecked = it.itemId == itemId) else it }
        loyaltyDelegatesManager.savePaymentMethods(_items.value)
    }

    fun onPayByPointsCheckedChanged(item: UiPayByLoyaltyPoints, isChecked: Boolean) {
        // The manager returns the new rows.
        _items.value = loyaltyDelegatesManager.payByPointsCheckedChanged(_items.value, item, isChecked)
    }

    /** The address or pickup point row's "Change": the delivery method step with this order, which comes back here. */
    fun onEditDeliveryClicked() {
        // Passes the current args so the delivery step can return here with them changed. Only the
        // address id or the pickup point id is passed, matching the current method.
        val args = args ?: return
        val pickup = args.deliveryMethod == DeliveryMethod.PICKUP
        orderStore.updateChooseADeliveryAddressArgs(
            ChooseADeliveryAddressArgs(
                orderSummaryArgs = args,
                navigationSource = DeliveryMethodNavigationSource.ORDER_SUMMARY,
                userAddressId = args.selectedDeliveryAddressData.userAddressId.takeUnless { pickup },
                pickupPointId = args.pickupPoint?.pickupPointId.takeIf { pickup },
                pickupPointUserData = args.pickupPoint?.userData,
            )
        )
        // Sent after the store is updated, so the next step already finds its arguments.
        viewModelScope.launch { eventChannel.send(OrderSummaryEvent.NavigateToDeliveryMethod) }
    }

    fun onEditClicked() {
        viewModelScope.launch { eventChannel.send(OrderSummaryEvent.NavigateToDietConfigurationFragment) }
    }

    /** What is left to pay after the points, or the whole price. */
    fun priceToPay(): BigDecimal {
        // For example, a checked points row with 20.00 left gives 20.00. An unchecked one gives
        // the expense total, and no rows give zero.
        val items = _items.value
        return items.filterIsInstance<UiPayByLoyaltyPoints>().firstOrNull()?.takeIf { it.isPayByPointsChecked }?.priceToPay
            ?: items.filterIsInstance<UiExpense>().firstOrNull()?.totalPrice ?: BigDecimal.ZERO
    }

    /** Places the order with the chosen payment method; online payment goes on to the payment screen. */
    fun onSendOrderClicked() {
        val args = args ?: return
        // Ignores taps while a send is running. The flag is set and read on the main thread.
        if (_sending.value) return
        val items = _items.value
        // first() throws if no expense row is present.
        val expense = items.filterIsInstance<UiExpense>().first()
        val points = items.filterIsInstance<UiPayByLoyaltyPoints>().firstOrNull()?.takeIf { it.isPayByPointsChecked }
        // The checked row maps back to its PaymentKind by id. When points pay everything, no
        // method is sent and all three payment flags are false.
        val method = items.filterIsInstance<UiPaymentMethod>().firstOrNull { it.isChecked }?.let { checked -> PaymentKind.entries.first { it.itemId == checked.itemId } }
            .takeUnless { points?.isAllPaidWithPoints == true }
        // totalPrice is the price before discounts and discountedPrice the price after them.
        // userAddressId is 0 for pickup. Days are summed over diets, so 10 and 5 give 15. The
        // dates span the earliest start and the latest end, or 0 for an empty cart.
        val request = NetworkOrderSummaryRequest(
            onlinePayment = method == PaymentKind.ONLINE,
            cashPayment = method == PaymentKind.CASH,
            wirePayment = method == PaymentKind.WIRE,
            totalPrice = expense.priceBeforeDiscounts,
            discountedPrice = expense.totalPrice,
            userAddressId = args.selectedDeliveryAddressData.userAddressId?.takeIf { args.deliveryMethod == DeliveryMethod.DELIVERY } ?: 0,
            pickupPointId = args.pickupPoint?.pickupPointId?.takeIf { args.deliveryMethod == DeliveryMethod.PICKUP },
            diets = args.shoppingCart.map(::networkDiet),
            promoCode = orderSummaryStore.promoCodeData.value,
            promoCodePrice = null,
            testOrder = args.testOrder,
            payByPoints = points != null,
            amountPaidWithPoints = points?.amountPaidWithPoints,
            numberOfDays = args.shoppingCart.sumOf { it.numberOfDays },
            fromDate = args.shoppingCart.minOfOrNull { it.fromDate } ?: 0,
            toDate = args.shoppingCart.maxOfOrNull { it.toDate } ?: 0,
        )
        // Set before launching, so a second tap returns at the check above.
        _sending.value = true
        viewModelScope.launch {
            val event = when (val result = provider.sendOrder(request)) {
                is ApiResult.Success -> {
                    val order = result.data
                    val online = order.onlinePayment
                    // Goes to online payment only when ONLINE was chosen, the backend sent gateway
                    // settings and something is left to pay. Otherwise, including a zero price, it
                    // goes to confirmation.
                    if (method == PaymentKind.ONLINE && online != null && order.priceToPay.signum() > 0) {
                        // valueOf needs the environment string to match a constant name exactly,
                        // or it throws.
                        OrderSummaryEvent.NavigateToAutoPay(
                            AutoPayData(
                                online.token, online.serviceId, online.acceptorId, APEnvironmentEnum.valueOf(online.environment),
                                order.orderId, order.priceToPay,
                            )
                        )
                    } else {
                        OrderSummaryEvent.NavigateToConfirmation(order.orderId, order.priceToPay, method == PaymentKind.WIRE)
                    }
                }
                is ApiResult.Error -> OrderSummaryEvent.ShowError(result.error)
            }
            // Cleared before the event is emitted, so the button is usable again whatever the
            // result.
            _sending.value = false
            eventChannel.send(event)
        }
    }

    /**
     * Maps one cart diet to the request. A missing owner sends person id 0, and exclusion prices
     * are always zero. Each calendar date becomes the epoch milliseconds of its UTC midnight, so
     * consecutive days differ by 86,400,000. Schedule days with multiplier 0 are dropped, and meal
     * ids are null unless meal selection is on.
     */
    private fun networkDiet(diet: ShoppingCartData) = NetworkDiet(
        dietId = diet.dietId,
        orderDietId = diet.orderDietId,
        dietVariantId = diet.dietVariantId,
        dietCaloricVariantId = diet.dietCaloricVariantId,
        personId = diet.dietOwner?.id ?: 0,
        exclusionPrice = BigDecimal.ZERO,
        exclusionPricePerDay = BigDecimal.ZERO,
        fromDate = diet.fromDate,
        toDate = diet.toDate,
        numberOfDays = diet.numberOfDays,
        dietPrice = diet.discountPrice,
        days = diet.calendarDays.map { it.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() },
        additions = diet.additions.map { addition ->
            NetworkAddition(
                addition.id, addition.multiplier,
                addition.customScheduleSelectedDays.filter { it.multiplier > 0 }.map { NetworkAdditionDay(it.day, it.multiplier) },
            )
        },
        mealIds = diet.selectedMeals.map { it.dishScheduleId }.takeIf { diet.mealsSelectionEnabled },
        orderPeriodId = diet.orderPeriodId,
    )

    /** The ways an order can be paid, with their row ids. */
    enum class PaymentKind(val itemId: Long, val label: Int) {
        // These ids identify payment rows in the list and map a checked row back to its kind. They
        // must stay unique among all row ids.
        ONLINE(645641L, R.string.orderonlinePayment),
        CASH(645642L, R.string.ordercashPayment),
        WIRE(645643L, R.string.orderbankTransferPayment),
    }

    private companion object {
        /**
         * The address and pickup point rows share this id; diet ids count up from DIET_ID.
         */
        const val ADDRESS_ID = 1L
        const val DIET_ID = 100L
        const val EXPENSE_ID = 2L
        const val PAYMENT_HEADING_ID = 3L
        const val BUTTON_NEXT_ID = 4L
    }
}
