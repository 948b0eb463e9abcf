/*
 * The one-off events the zoned form's view model sends to its screen. They render field
 * validations, show error dialogs, snackbars or toasts, fill the inputs from an address, offer
 * delivery hours, preselect an hour or place, and go back. Each carries only the data that single
 * action needs.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails.state

import androidx.annotation.StringRes
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.utils.validator.FormValidation

/** One-off instructions from the zoned form's view model to its screen. */
sealed class DeliveryZonedAddressCommand {
    data class RenderValidations(val validations: List<FormValidation<DeliveryAddressInputs>>) : DeliveryZonedAddressCommand()
    /**
     * Null when there is no throwable to describe.
     */
    data class ShowErrorDialog(val cause: Throwable?) : DeliveryZonedAddressCommand()
    data class PopulateInputs(val address: UiDeliveryAddress) : DeliveryZonedAddressCommand()
    data class SubmitDeliveryHours(val hours: List<UiDeliveryHour>) : DeliveryZonedAddressCommand()
    data class SelectDeliveryHour(val selectedIndex: Int) : DeliveryZonedAddressCommand()
    data class SelectDeliveryPlace(val selectedIndex: Int) : DeliveryZonedAddressCommand()
    data class ShowErrorSnackBar(val cause: Throwable?) : DeliveryZonedAddressCommand()
    /**
     * A string resource id, unlike ShowToast, which carries ready text.
     */
    data class ShowSnackBar(@StringRes val message: Int) : DeliveryZonedAddressCommand()
    data class ShowToast(val message: String) : DeliveryZonedAddressCommand()
    /**
     * An object, because going back carries no data.
     */
    object NavigateBack : DeliveryZonedAddressCommand()
}
