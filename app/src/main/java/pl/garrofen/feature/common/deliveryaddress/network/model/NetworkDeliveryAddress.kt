/*
 * Holds one delivery address record as plain immutable data with no behaviour of its own,
 * combining the street-level location, delivery scheduling options and delivery hours, cost, map
 * coordinates and the payment methods available there.
 */
package pl.garrofen.feature.common.deliveryaddress.network.model

import java.math.BigDecimal
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

/**
 * Being a data class, equality, hashing and copy cover every constructor property, so two records
 * match only when all fields agree; city, street, the id fields and the boolean flags can never be
 * null, while every other field may be null.
 */
data class NetworkDeliveryAddress(
    val apartmentNumber: String?,
    val buildingNumber: String?,
    val city: String,
    val country: String?,
    val defaultAddress: Boolean,
    val deliveryHours: String?,
    val floor: String?,
    val gateCode: String?,
    val note: String?,
    val placeOfDelivery: DeliveryType?,
    val postcode: String?,
    val staircase: String?,
    val staircaseCode: String?,
    val street: String,
    val userAddressId: Long,

    val orderForFridayAllowed: Boolean,
    val orderForSaturdayAllowed: Boolean,
    val orderForSundayAllowed: Boolean,
    val deliveryCost: BigDecimal?,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryHourId: Long,
    val regionId: Long,
    val deliveryHoursList: List<NetworkDeliveryHour>?,
    val deliveryDay: DeliveryDay?,
    val latitude: Double?,
    val longitude: Double?,
    val wireTransferAvailable: Boolean,
    val cashAvailable: Boolean,
    val onlinePaymentsAvailable: Boolean,
)
