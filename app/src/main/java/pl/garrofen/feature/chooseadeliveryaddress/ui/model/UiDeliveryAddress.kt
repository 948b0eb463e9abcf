/*
 * Only constructor values take part in equals, hashCode and copy. isChecked is set in the body, so
 * equality ignores it and every copy resets it to false. A row's identity in the list comes from
 * userAddressId, not from id.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.model

import java.math.BigDecimal
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

/**
 * A saved address as a row of the delivery step's list; [isSelected] marks the one chosen for the order.
 * The formatted-address parts are empty until the address data carries them.
 */
data class UiDeliveryAddress(
    val apartmentNumber: String,
    val buildingNumber: String,
    val city: String,
    val country: String,
    val defaultAddress: Boolean,
    val deliveryHours: String,
    val floor: String,
    val gateCode: String,
    val note: String,
    val placeOfDelivery: DeliveryType?,
    val postcode: String,
    val staircase: String,
    val street: String,
    val userAddressId: Long,
    val staircaseCode: String,
    val deliveryCost: BigDecimal,
    val orderForFridayAllowed: Boolean,
    val orderForSaturdayAllowed: Boolean,
    val orderForSundayAllowed: Boolean,
    val isSelected: Boolean,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryHourId: Long,
    val id: Long,
    val regionId: Long,
    val deliveryDay: DeliveryDay?,
    val longitude: Double?,
    val latitude: Double?,
    val formattedAddress: String = "",
    val administrativeAreaLevel1: String? = null,
    val administrativeAreaLevel2: String? = null,
    val administrativeAreaLevel3: String? = null,
    val subLocality: String? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val addressLine4: String? = null,
    val cashAvailable: Boolean = true,
) : UiChooseADeliveryAddressItem {
    override val itemId: Long get() = userAddressId

    /** The older list's mark of the chosen row, set in place by ChooseADeliveryAddressViewModel (the newer list copies [isSelected]). */
    var isChecked: Boolean = false
}
