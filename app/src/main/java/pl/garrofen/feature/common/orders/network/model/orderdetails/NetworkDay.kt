package pl.garrofen.feature.common.orders.network.model.orderdetails

import java.math.BigDecimal
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryHour
import pl.garrofen.feature.common.orders.network.model.list.DayState
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay
import pl.garrofen.feature.selectpickuppoint.network.model.NetworkPickupPoint

/**
 * One delivery day of an order's diet: where it goes (an address, or [pickupPoint] when collected) and
 * what the user may still change.
 */
data class NetworkDay(
    val apartmentNumber: String?,
    val availableForAddressChange: Boolean,
    val availableForCancel: Boolean,
    val buildingNumber: String?,
    val calories: String,
    val caloriesDisplayName: String?,
    val city: String?,
    val country: String?,
    val day: Long,
    val defaultAddress: Boolean?,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryCost: BigDecimal,
    val deliveryDay: DeliveryDay,
    val deliveryHourId: Long,
    val deliveryHours: String?,
    val deliveryHoursList: List<NetworkDeliveryHour>,
    val dietId: Long,
    val dietName: String?,
    val dietVariantCaloriesId: Long,
    val dietVariantId: Long,
    val dietVariantName: String?,
    val floor: String?,
    val gateCode: String?,
    val note: String?,
    val orderDayId: Long,
    val placeOfDelivery: DeliveryType,
    val postcode: String?,
    val staircase: String?,
    val staircaseCode: String?,
    val state: DayState,
    val street: String?,
    val userAddressId: Long,
    val additionsDisplayName: List<String>,
    val pickupPoint: NetworkPickupPoint?,
)
