/*
 * Copies the cart once, when the view model is created; an absent summary argument gives an empty
 * list, and later changes to the store are not seen.
 */
package pl.garrofen.feature.cartpreview.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.common.order.ShoppingCartData

/** The diets in the order's cart, as the order summary's arguments hold them (OrderStore). */
@HiltViewModel
class CartPreviewViewModel @Inject constructor(orderStore: OrderStore) : ViewModel() {

    val cart: List<ShoppingCartData> = orderStore.uiState.value.orderSummaryFragmentArgs?.shoppingCart.orEmpty()
}
