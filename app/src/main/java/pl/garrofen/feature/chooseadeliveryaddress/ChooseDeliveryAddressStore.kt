/*
 * Holds the delivery-address screen state in one StateFlow that observers collect, while each
 * setter replaces it with a modified copy. Picking a saved address and picking a pickup point
 * clear each other. resetStore returns every field to the data class defaults.
 */
package pl.garrofen.feature.chooseadeliveryaddress

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ChooseDeliveryAddressStore {
    /**
     * This mutable flow stays private and outside code reads only the read-only storeState view,
     * so every change goes through the methods below.
     */
    private val _storeState = MutableStateFlow(ChooseDeliveryMethodState())
    val storeState: StateFlow<ChooseDeliveryMethodState> = _storeState.asStateFlow()

    fun resetStore() {
        _storeState.update {
            it.copy(
                selectedAddressId = null,
                selectedPickupPointId = null,
                isTabLayoutVisible = true,
                isTopInfoDeliveryAddressVisible = true,
                isChooseDeliveryMethodRootVisible = false,
            )
        }
    }

    /**
     * Choosing an address clears any pickup point, and the reverse holds below, so at most one id
     * is non-null. Passing null here clears both.
     */
    fun updateSelectedAddress(addressId: Long?) {
        _storeState.update { it.copy(selectedAddressId = addressId, selectedPickupPointId = null) }
    }

    fun updateSelectedPickupPoint(pickupPointId: Long?) {
        _storeState.update { it.copy(selectedAddressId = null, selectedPickupPointId = pickupPointId) }
    }

    fun setTabLayoutVisibility(isVisible: Boolean) {
        _storeState.update { it.copy(isTabLayoutVisible = isVisible) }
    }

    fun setIsTopInfoDeliveryAddressVisible(isVisible: Boolean) {
        _storeState.update { it.copy(isTopInfoDeliveryAddressVisible = isVisible) }
    }

    fun setIsChooseDeliveryMethodRootVisible(isVisible: Boolean) {
        _storeState.update { it.copy(isChooseDeliveryMethodRootVisible = isVisible) }
    }

    /**
     * The defaults here match the values resetStore writes, so a reset store equals a fresh one.
     */
    data class ChooseDeliveryMethodState(
        val selectedAddressId: Long? = null,
        val selectedPickupPointId: Long? = null,
        val isTabLayoutVisible: Boolean = true,
        val isTopInfoDeliveryAddressVisible: Boolean = true,
        val isChooseDeliveryMethodRootVisible: Boolean = false,
    )
}
