/*
 * Holds one delivery address as a flat value: area, place and hour ids, free-text address fields,
 * an optional delivery type and a platform tag.
 */
package pl.garrofen.feature.common.deliveryaddress.network.model

import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.ordersummary.network.model.PlatformType

/**
 * Only placeOfDelivery may be null; source defaults to ANDROID and, being a var, can change after
 * construction.
 */
data class NetworkDeliveryAddressRequest(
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
    val deliveryHours: String,
    val placeOfDelivery: DeliveryType?,
    val note: String,
    val country: String,
    var source: PlatformType = PlatformType.ANDROID
)
