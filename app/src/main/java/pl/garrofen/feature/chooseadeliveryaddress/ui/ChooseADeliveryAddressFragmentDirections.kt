/*
 * Each function wraps one action id, and when the destination takes arguments, a bundle whose keys
 * must match the argument names the navigation graph declares for that destination.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

/** The delivery-method screen's ways on (safe-args form); the order graph holds the actions. */
object ChooseADeliveryAddressFragmentDirections {

    /**
     * The one NavDirections implementation used here. Each instance made without arguments gets
     * its own empty Bundle.
     */
    private class Direction(private val id: Int, private val args: Bundle = Bundle()) : NavDirections {
        override fun getActionId() = id
        override fun getArguments() = args
    }

    fun actionChooseADeliveryAddressFragmentToDeliveryAddressDetailsFragment(): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_deliveryAddressDetailsFragment)

    /**
     * bundleOf accepts only values a Bundle can hold and throws IllegalArgumentException for any
     * other type.
     */
    fun actionChooseADeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment2(mode: DeliveryZonedAddressDetailsMode): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_deliveryZonedAddressDetailsFragment2, bundleOf("mode" to mode))

    fun actionChooseADeliveryAddressFragmentToDietConfigurationFragment(): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_dietConfigurationFragment)

    fun actionChooseADeliveryAddressFragmentToAlaCarteSelectionFragment(): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_alaCarteSelectionFragment)

    /**
     * Uses the same key as the additions step's action to the confirmation screen.
     */
    fun actionChooseADeliveryAddressFragmentToAddToCartConfirmationFragment(orderDietId: Long): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_addToCartConfirmationFragment, bundleOf("orderDietId" to orderDietId))

    fun actionChooseADeliveryAddressFragmentToChooseCaloricFragment(): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_chooseCaloricFragment)

    /**
     * Unlike the additions step's action to the summary, this action passes no bundle.
     */
    fun actionChooseADeliveryAddressFragmentToOrderSummaryFragment(): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_orderSummaryFragment)

    fun actionChooseADeliveryAddressFragmentToPickupPointDetailsFragment(pickupPointDetails: UiPickupPoint): NavDirections =
        Direction(R.id.action_chooseADeliveryAddressFragment_to_pickupPointDetailsFragment, bundleOf("pickupPointDetails" to pickupPointDetails))
}
