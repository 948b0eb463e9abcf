/*
 * Holds, in one StateFlow, the arguments gathered from each step of an ordering flow: diet choice,
 * diet configuration, delivery meals, additions, summary and delivery address. Each update method
 * replaces only its own field through a copy and leaves the rest as they were, so steps can be
 * stored in any order. Collectors of uiState get each new snapshot. clearState resets all six
 * fields and also clears the promo code kept in OrderSummaryStore.
 */
package pl.garrofen.feature.common.order

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.garrofen.feature.chooseadditions.ui.model.ChooseAdditionsFragmentArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressArgs
import pl.garrofen.feature.chooseadiet.ui.model.ChooseADietFragmentArgs
import pl.garrofen.feature.dietconfiguration.ui.model.DietConfigurationFragmentArgs
import pl.garrofen.feature.ordersummary.OrderSummaryStore
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.selectdeliverymeals.ui.model.SelectDeliveryMealsFragmentArgs

/**
 * The injected OrderSummaryStore is used only by clearState.
 */
class OrderStore @Inject constructor(private val orderSummaryStore: OrderSummaryStore) {
    /**
     * Every field defaults to null, so a field stays null until its step's update method has been
     * called.
     */
    data class OrderDataState(
        val chooseADietFragmentArgs: ChooseADietFragmentArgs? = null,
        val dietConfigurationFragmentArgs: DietConfigurationFragmentArgs? = null,
        val selectDeliveryMealsFragmentArgs: SelectDeliveryMealsFragmentArgs? = null,
        val chooseAdditionsFragmentArgs: ChooseAdditionsFragmentArgs? = null,
        val orderSummaryFragmentArgs: OrderSummaryFragmentArgs? = null,
        val chooseADeliveryAddressArgs: ChooseADeliveryAddressArgs? = null
    )

    /**
     * Only this class can write the mutable flow; uiState exposes it read-only, so state changes
     * go through the methods below.
     */
    private val _uiState = MutableStateFlow(OrderDataState())
    val uiState: StateFlow<OrderDataState> = _uiState.asStateFlow()

    fun updateChooseADietFragmentArgs(chooseADietFragmentArgs: ChooseADietFragmentArgs) {
        /**
         * update reruns the lambda if another thread changed the value in between, so concurrent
         * updates to different fields do not overwrite each other.
         */
        _uiState.update { screenState ->
            screenState.copy(
                chooseADietFragmentArgs = chooseADietFragmentArgs
            )
        }
    }

    fun updateDietConfigurationFragmentArgs(dietConfigurationFragmentArgs: DietConfigurationFragmentArgs) {
        _uiState.update { screenState ->
            screenState.copy(
                dietConfigurationFragmentArgs = dietConfigurationFragmentArgs
            )
        }
    }

    fun updateSelectDeliveryMealsArgs(selectDeliveryMealsFragmentArgs: SelectDeliveryMealsFragmentArgs) {
        _uiState.update { screenState ->
            screenState.copy(
                selectDeliveryMealsFragmentArgs = selectDeliveryMealsFragmentArgs
            )
        }
    }

    fun updateOrderSummaryFragmentArgs(orderSummaryFragmentArgs: OrderSummaryFragmentArgs) {
        _uiState.update { screenState ->
            screenState.copy(
                orderSummaryFragmentArgs = orderSummaryFragmentArgs
            )
        }
    }

    fun updateChooseAdditionsFragmentArgs(chooseAdditionsFragmentArgs: ChooseAdditionsFragmentArgs) {
        _uiState.update { screenState ->
            screenState.copy(
                chooseAdditionsFragmentArgs = chooseAdditionsFragmentArgs
            )
        }
    }

    fun updateChooseADeliveryAddressArgs(chooseADeliveryAddressArgs: ChooseADeliveryAddressArgs) {
        _uiState.update { screenState ->
            screenState.copy(
                chooseADeliveryAddressArgs = chooseADeliveryAddressArgs
            )
        }
    }

    /**
     * Setting all six fields to null leaves a state equal to a fresh OrderDataState().
     */
    fun clearState() {
        _uiState.update { screenState ->
            screenState.copy(
                chooseADietFragmentArgs = null,
                dietConfigurationFragmentArgs = null,
                selectDeliveryMealsFragmentArgs = null,
                chooseAdditionsFragmentArgs = null,
                orderSummaryFragmentArgs = null,
                chooseADeliveryAddressArgs = null
            )
        }
        // The promo code is held in OrderSummaryStore, not in OrderDataState, so it is reset here
        // separately by passing null.
        orderSummaryStore.updatePromoCodeData(null)
    }

}
