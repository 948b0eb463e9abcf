/*
 * Carries one delivery address as an immutable value: numeric ids for the address, area, area
 * place and hour, plus the address text and optional coordinates.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.model

import pl.garrofen.feature.common.deliveryaddress.DeliveryType

/**
 * Text fields here are non-null, unlike in DeliveryAddressModel; only deliveryPlace, latitude and
 * longitude accept null, and deliveryPlace is a DeliveryType rather than text.
 */
data class UiDeliveryAddressRequest(
    val id: Long,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryHourId: Long,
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
    val latitude: Double?,
    val longitude: Double?
)
