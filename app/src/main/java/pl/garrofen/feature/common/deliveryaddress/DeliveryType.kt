/*
 * Delivery spots, decoded by constant name, each carrying the string resource of its label in
 * typeRes.
 */
package pl.garrofen.feature.common.deliveryaddress

import androidx.annotation.StringRes
import pl.garrofen.R

/** Where at the address the delivery is left (JSON by name), with its label. */
enum class DeliveryType(@StringRes val typeRes: Int) {
    DOOR(R.string.addressplaceOfDeliveryDoor),
    RECEPTION(R.string.addressplaceOfDeliveryReception),
    GATE(R.string.addressplaceOfDeliveryGate),
    PICKUP_POINT(R.string.addressplaceOfDeliveryPickupPoint),
}
