/*
 * Holds the caloric step's state and writes the choice into the shared order. On creation it loads
 * the variants, then the group dictionary, for the last cart item, and exposes loading, grouped
 * results or an error through uiState. Selection, detail lookup and delivery-day arguments all
 * re-read OrderStore's current chooseADietFragmentArgs, so they see whatever the store holds when
 * called. onCaloricSelected must run before selectDeliveryDaysArgs for the latter to carry the
 * picked ids.
 */
package pl.garrofen.feature.choosecaloric.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.chooseadiet.ChooseADietProvider
import pl.garrofen.feature.choosecaloric.mapper.DietVariantGroupUiMapper
import pl.garrofen.feature.choosecaloric.repository.ChooseCaloricRepository
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariant
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantGroup
import pl.garrofen.feature.choosecaloric.ui.model.UiValueOfCaloric
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.order.ui.model.UiChooseADiet
import pl.garrofen.feature.selectdeliverydays.SelectDeliveryDaysDietData
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysFragmentArgs

/**
 * Loads the caloric variants of the diet that the order's last cart item holds (OrderStore) and writes the
 * picked variant and calories back into that cart item.
 */
@HiltViewModel
class ChooseCaloricViewModel @Inject constructor(
    private val repository: ChooseCaloricRepository,
    private val orderStore: OrderStore,
    private val chooseADietProvider: ChooseADietProvider,
    private val groupMapper: DietVariantGroupUiMapper,
) : ViewModel() {

    /** One caloric variant row: its variant, calories and price. */
    data class Row(val variant: UiDietVariant, val caloric: UiValueOfCaloric)

    /** The variants under their meal plan variant groups. */
    data class UiState(val loading: Boolean = true, val groups: List<UiDietVariantGroup> = emptyList(), val error: Throwable? = null)

    /**
     * Starts in the loading state, so the progress bar shows until init finishes.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A one-time snapshot: later changes to the store do not trigger a reload.
            val args = orderStore.uiState.value.chooseADietFragmentArgs
            val cartItem = args?.shoppingCart?.lastOrNull()
            // No args or an empty cart ends loading with no groups and no error.
            if (cartItem == null) {
                _uiState.value = UiState(loading = false)
                return@launch
            }
            val address = args.selectedDeliveryAddress
            // The group dictionary is requested only after the variants arrive. An error on the
            // variants skips that request and keeps just the error.
            _uiState.value = when (val result = repository.getCaloric(cartItem.dietId, address.deliveryAreaId, address.userAddressId)) {
                is ApiResult.Success -> {
                    // The dictionary only names and orders the groups: without it the variants come ungrouped.
                    val groups = (repository.getMealPlanVariantGroups() as? ApiResult.Success)?.data
                    UiState(loading = false, groups = groupMapper.mapFromNetwork(result.data, groups))
                }
                is ApiResult.Error -> UiState(loading = false, error = result.error)
            }
        }
    }

    fun onCaloricSelected(row: Row) {
        val args = orderStore.uiState.value.chooseADietFragmentArgs ?: return
        val cart = args.shoppingCart
        // Replaces only the last item's variant fields. Calories become text, so 1500 is stored as
        // "1500". Expects a non-empty cart, since rows come only from a load that found its last
        // item.
        val updated = cart.last().copy(
            dietVariantId = row.variant.dietVariantId,
            dietCaloricVariantId = row.caloric.dietCaloricVariantId,
            dietVariantName = row.variant.name,
            calories = row.caloric.calories.toString(),
            dietPrice = row.caloric.price,
            mealsSelectionEnabled = row.variant.mealsSelectionEnabled,
            dietVariantMeals = row.variant.dietVariantMeals,
        )
        // A cart [a, b] becomes [a, b']: earlier items stay as they are, and the whole args object
        // is written back to the store.
        orderStore.updateChooseADietFragmentArgs(args.copy(shoppingCart = cart.dropLast(1) + updated))
    }

    /** The details of the diet being configured (the cart's last item), for its details screen. */
    suspend fun chosenDietDetails(): UiChooseADiet? {
        val dietId = orderStore.uiState.value.chooseADietFragmentArgs?.shoppingCart?.lastOrNull()?.dietId ?: return null
        // Any non-success result from the provider yields null, just like a missing cart item.
        return (chooseADietProvider.getDietDetails(dietId) as? ApiResult.Success)?.data
    }

    /** The delivery-days screen's arguments for the diet just configured (the cart's last item). */
    fun selectDeliveryDaysArgs(): SelectDeliveryDaysFragmentArgs? {
        val args = orderStore.uiState.value.chooseADietFragmentArgs ?: return null
        val item = args.shoppingCart.lastOrNull() ?: return null
        // Lists only the last item's diet, variant and caloric ids, while the full cart travels
        // along unchanged.
        return SelectDeliveryDaysFragmentArgs(
            listOf(SelectDeliveryDaysDietData(item.dietId, item.dietVariantId, item.dietCaloricVariantId)),
            null, null, false, args.orderPath, args.selectedDeliveryAddress, args.shoppingCart,
        )
    }
}
