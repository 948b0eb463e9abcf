/*
 * Fetches the diets on offer once, at creation, into a StateFlow. On a pick it appends a new cart
 * item to the order args kept in OrderStore. The fetch runs in viewModelScope, so it is cancelled
 * along with the ViewModel.
 */
package pl.garrofen.feature.order.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.chooseadiet.ChooseADietProvider
import pl.garrofen.feature.chooseadiet.ui.model.ChooseADietFragmentArgs
import pl.garrofen.feature.chooseadiet.ui.model.UiChoseADiet
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.order.ui.model.OrderPath

/** The order flow's first step: loads the diets on offer; a picked diet starts a new cart item in the order (OrderStore). */
@HiltViewModel
class OrderViewModel @Inject constructor(
    private val provider: ChooseADietProvider,
    private val orderStore: OrderStore,
) : ViewModel() {

    private val _diets = MutableStateFlow<FetchState<List<UiChoseADiet>>>(FetchState.Progress())
    val diets: StateFlow<FetchState<List<UiChoseADiet>>> = _diets.asStateFlow()

    init {
        viewModelScope.launch {
            // Each ApiResult case becomes the matching FetchState, carrying the data or the error.
            _diets.value = when (val result = provider.getDiets()) {
                is ApiResult.Success -> FetchState.Success(result.data)
                is ApiResult.Error -> FetchState.Error(result.error)
            }
        }
    }

    fun onDietChosen(dietId: Long, dietName: String) {
        // With no args stored yet, a new order is started with empty address data and an empty
        // cart.
        val args = orderStore.uiState.value.chooseADietFragmentArgs
            ?: ChooseADietFragmentArgs(OrderPath.NEW_ORDER, SelectedDeliveryAddressData(), emptyList())
        // Taken from the loaded list; null when the list hasn't loaded or holds no diet with that
        // id.
        val image = (diets.value as? FetchState.Success)?.data?.firstOrNull { it.dietId == dietId }?.image
        // The cart's current size, which is the index the new item takes, goes into two of its
        // positions. For a cart of 2 items both are 2, and the cart grows to 3.
        val item = ShoppingCartData(
            dietId, args.shoppingCart.size.toLong(), 0, 0, 0, 0, 0, BigDecimal.ZERO, emptyList(), BigDecimal.ZERO, BigDecimal.ZERO, "", "", dietName, "",
            BigDecimal.ZERO, null, null, image, emptyList(), args.shoppingCart.size.toLong(), false, emptyList(), null, 0, emptyList()
        )
        // A copy with the longer cart replaces the stored args; the old list itself is not
        // changed.
        orderStore.updateChooseADietFragmentArgs(args.copy(shoppingCart = args.shoppingCart + item))
    }
}
