/*
 * Drives the additions step from the order store's additions arguments and writes each change
 * straight back to the store, so the store holds the one copy that current and orderState read.
 * The constructor lists the additions once and seeds the store with them. onChecked goes through
 * update to rewrite one addition by id. onNextClicked fixes the cart, copies it into the diet
 * arguments and chooses the next screen. The additions arguments must be stored before this view
 * model is made; otherwise the list is empty and every call does nothing or returns null.
 */
package pl.garrofen.feature.chooseadditions.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature
import pl.garrofen.feature.addtocartconfirmation.ui.model.LastOrderStepNavigationDestination
import pl.garrofen.feature.chooseadditions.ChooseAdditionsProvider
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The additions step: lists the diet's additions ([ChooseAdditionsProvider]) and keeps what the user picks in the
 * order's additions arguments (OrderStore), which the details screen edits per day; "next" puts the picked ones
 * into the cart and leads on as the end of the diet steps does (SelectDeliveryMealsViewModel.handleDeliveryMealsSelection).
 */
@HiltViewModel
class ChooseAdditionsViewModel @Inject constructor(
    provider: ChooseAdditionsProvider,
    private val orderStore: OrderStore,
    private val appPreferences: AppPreferences,
    private val addToCartConfirmationFeature: AddToCartConfirmationFeature,
) : ViewModel() {

    /** The list as first built: section headers, additions and the company's note. */
    val items: List<BaseDelegateItem>

    val orderState: StateFlow<OrderStore.OrderDataState> = orderStore.uiState

    init {
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs
        // The provider's result is read once, for whatever value it holds at this moment. No
        // arguments or no value gives an empty list, and items never changes afterwards.
        items = args?.let { provider.getAdditionsData(it).value }.orEmpty()
        // The per-day schedules start at zero; the screens edit this copy.
        args?.let { orderStore.updateChooseAdditionsFragmentArgs(it.copy(additions = items.filterIsInstance<UiAddition>())) }
    }

    /** The addition [id] as currently chosen. */
    fun current(id: Long): UiAddition? = orderStore.uiState.value.chooseAdditionsFragmentArgs?.additions?.firstOrNull { it.id == id }

    fun onChecked(addition: UiAddition, checked: Boolean) {
        // The per-day schedule is left as it was, so an unchecked addition with a day above zero
        // still counts as chosen in onNextClicked.
        update(addition.id) { it.copy(multiplier = if (checked) 1 else 0) }
    }

    private fun update(id: Long, change: (UiAddition) -> UiAddition) {
        // The arguments are read afresh on each call, so successive changes build on one another.
        // Without arguments nothing happens, and an unknown id still writes back an unchanged
        // copy.
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs ?: return
        orderStore.updateChooseAdditionsFragmentArgs(args.copy(additions = args.additions.map { if (it.id == id) change(it) else it }))
    }

    /**
     * Puts the chosen additions (a count, or a count on some day) into the cart's diet and gives the next step's
     * action and arguments: the delivery method for a new order of at most one diet (with a session only on the
     * place-order paths FIRST and THIRD), else the summary or the add-to-cart confirmation.
     */
    fun onNextClicked(): Pair<Int, Bundle>? {
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs ?: return null
        // Example: count 0 with one day at 2 is kept, count 0 with every day at 0 is dropped, and
        // count 1 is kept whatever its days are.
        val chosen = args.additions.filter { it.multiplier > 0 || it.customScheduleSelectedDays.any { day -> day.multiplier > 0 } }
        // Only the last cart item gets the additions: [A, B] becomes [A, B with chosen], and an
        // empty cart stays empty because dropLast and lastOrNull both yield nothing.
        val cart = args.shoppingCart.dropLast(1) + listOfNotNull(args.shoppingCart.lastOrNull()?.copy(additions = chosen))
        orderStore.updateChooseAdditionsFragmentArgs(args.copy(shoppingCart = cart))
        // This runs only when diet arguments exist, so that both steps then hold the same cart.
        orderStore.uiState.value.chooseADietFragmentArgs?.let { orderStore.updateChooseADietFragmentArgs(it.copy(shoppingCart = cart)) }
        val summary = OrderSummaryFragmentArgs(
            args.testOrder, chosen, args.selectedDays, args.selectedDeliveryAddressData, cart, args.deliveryMethod, pickupPoint = args.pickupPoint,
        )
        val hasSession = appPreferences.accessToken != null
        val placeOrderPath = appPreferences.companyStorage.placeOrderPath
        // Example: a guest's new order with one item goes to the delivery step. With a session,
        // only paths FIRST and THIRD go there. Two items, or any other order path, go on below. An
        // empty cart also passes the size test.
        if (args.orderPath == OrderPath.NEW_ORDER && cart.size <= 1 &&
            (!hasSession || placeOrderPath == PlaceOrderPath.FIRST || placeOrderPath == PlaceOrderPath.THIRD)
        ) {
            // Only the id that matches the earlier delivery method is passed. A pickup point with
            // no address makes the delivery step open its Pickup tab.
            orderStore.updateChooseADeliveryAddressArgs(
                ChooseADeliveryAddressArgs(
                    orderSummaryArgs = summary,
                    orderDietId = args.orderDietId,
                    userAddressId = args.selectedDeliveryAddressData.userAddressId.takeIf { args.deliveryMethod == DeliveryMethod.DELIVERY },
                    pickupPointId = args.pickupPoint?.pickupPointId.takeIf { args.deliveryMethod == DeliveryMethod.PICKUP },
                    // A guest's address form starts from the address data given before.
                    selectedAddressData = args.selectedDeliveryAddressData.takeUnless { hasSession },
                )
            )
            // The bundle is empty because the delivery step reads its arguments from the store.
            return R.id.action_chooseAdditionsFragment_to_chooseADeliveryAddressFragment to Bundle()
        }
        orderStore.updateOrderSummaryFragmentArgs(summary)
        return when (addToCartConfirmationFeature.navigationDestination) {
            LastOrderStepNavigationDestination.ORDER_SUMMARY ->
                R.id.action_chooseAdditionsFragment_to_orderSummaryFragment to bundleOf("orderSummaryFragmentArgs" to summary)
            // A missing diet id is sent as 0.
            LastOrderStepNavigationDestination.ADD_TO_CART_CONFIRMATION ->
                R.id.action_chooseAdditionsFragment_to_addToCartConfirmationFragment to bundleOf("orderDietId" to (args.orderDietId ?: 0L))
        }
    }
}
