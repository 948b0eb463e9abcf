/*
 * Navigation argument for the address form.
 */
package pl.garrofen.feature.deliveryaddress.ui.details

import android.os.Bundle
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress

/** The address form's navigation argument (res/navigation/delivery_address.xml): the address to edit, or null to add one. */
data class DeliveryAddressDetailsFragmentArgs(val selectedDeliveryAddress: UiDeliveryAddress? = null) {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = DeliveryAddressDetailsFragmentArgs(bundle.getParcelable("selectedDeliveryAddress"))
    }
}
