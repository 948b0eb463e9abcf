/*
 * Reads the route argument, then looks the diet up in the order store.
 */
package pl.garrofen.feature.addtocartconfirmation.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.common.order.OrderStore

/** The "added to cart" step: the order diet just completed (the route's `orderDietId`) and the cart it joined. */
@HiltViewModel
class AddToCartConfirmationViewModel @Inject constructor(
    orderStore: OrderStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A route without orderDietId falls back to 0.
     */
    val orderDietId: Long = savedStateHandle.get<Long>("orderDietId") ?: 0

    /**
     * A snapshot taken once, so later store changes do not update it. With no summary args, or no
     * cart item with a matching orderDietId, it is an empty string.
     */
    val dietName: String = orderStore.uiState.value.orderSummaryFragmentArgs?.shoppingCart
        ?.firstOrNull { it.orderDietId == orderDietId }?.dietName.orEmpty()
}
