/*
 * Holds one delivery address as shown in a selectable list of delivery methods, together with the
 * formatted address text, a mutable checked flag and flags saying which optional fields the
 * address form shows.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.model

import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

/**
 * The item id defaults to the address id, so list identity follows the address unless a caller
 * passes another value; isChecked is a var, so selection can change without building a copy.
 */
data class UiCheckedDeliveryAddress(
    val id: Long,
    val street: String,
    val buildingNumber: String,
    val apartmentNumber: String,
    val postcode: String,
    val city: String,
    val staircase: String,
    val floor: String,
    val staircaseCode: String,
    val gateCode: String,
    val deliveryTimes: String,
    val deliveryPlace: DeliveryType?,
    val additionalInformation: String,
    val deliveryDay: DeliveryDay?,
    var isChecked: Boolean,
    val isVisible: Boolean,
    val formattedAddress: String,
    val showStaircaseOnAddressForm: Boolean,
    val showFloorOnAddressForm: Boolean,
    val showStaircaseCodeOnAddressForm: Boolean,
    val showGateCodeOnAddressForm: Boolean,
    val showDeliveryHoursOnAddressForm: Boolean,
    val showPlaceOfDeliveryOnAddressForm: Boolean,
    val showNoteOnAddressForm: Boolean,
    override val itemId: Long = id,
) : UiDeliveryMethodItem
