package pl.garrofen.feature.chooseadditions.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.chooseadditions.ChooseAdditionsProvider
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs

/**
 * The additions step: lists the diet's additions ([ChooseAdditionsProvider]) and keeps what the user picks in the
 * order's additions arguments (OrderStore), which the details screen edits per day; "next" puts the picked ones
 * into the cart.
 */
@HiltViewModel
class ChooseAdditionsViewModel @Inject constructor(
    provider: ChooseAdditionsProvider,
    private val orderStore: OrderStore,
) : ViewModel() {

    /** The list as first built: section headers, additions and the company's note. */
    val items: List<BaseDelegateItem>

    val orderState: StateFlow<OrderStore.OrderDataState> = orderStore.uiState

    init {
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs
        items = args?.let { provider.getAdditionsData(it).value }.orEmpty()
        // The per-day schedules start at zero; the screens edit this copy.
        args?.let { orderStore.updateChooseAdditionsFragmentArgs(it.copy(additions = items.filterIsInstance<UiAddition>())) }
    }

    /** The addition [id] as currently chosen. */
    fun current(id: Long): UiAddition? = orderStore.uiState.value.chooseAdditionsFragmentArgs?.additions?.firstOrNull { it.id == id }

    fun onChecked(addition: UiAddition, checked: Boolean) {
        update(addition.id) { it.copy(multiplier = if (checked) 1 else 0) }
    }

    private fun update(id: Long, change: (UiAddition) -> UiAddition) {
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs ?: return
        orderStore.updateChooseAdditionsFragmentArgs(args.copy(additions = args.additions.map { if (it.id == id) change(it) else it }))
    }

    /** Puts the chosen additions (a count, or a count on some day) into the cart's diet and the order summary's arguments. */
    fun onNextClicked(): OrderSummaryFragmentArgs? {
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs ?: return null
        val chosen = args.additions.filter { it.multiplier > 0 || it.customScheduleSelectedDays.any { day -> day.multiplier > 0 } }
        val cart = args.shoppingCart.dropLast(1) + listOfNotNull(args.shoppingCart.lastOrNull()?.copy(additions = chosen))
        orderStore.updateChooseAdditionsFragmentArgs(args.copy(shoppingCart = cart))
        orderStore.uiState.value.chooseADietFragmentArgs?.let { orderStore.updateChooseADietFragmentArgs(it.copy(shoppingCart = cart)) }
        return OrderSummaryFragmentArgs(args.testOrder, chosen, args.selectedDays, args.selectedDeliveryAddressData, cart)
            .also { orderStore.updateOrderSummaryFragmentArgs(it) }
    }
}
