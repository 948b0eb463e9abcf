/*
 * Holds the details of one order as a single immutable value with no logic of its own: address
 * parts, dates and day counts, prices and discounts, delivery settings, the diets and the order
 * and payment states. Callers read its properties directly, and the data class supplies equality,
 * copying and string output.
 */
package pl.garrofen.feature.common.orders.network.model.orderdetails

import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.orders.network.model.list.OrderState
import pl.garrofen.feature.common.orders.network.model.list.PaymentState
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay
import java.math.BigDecimal

/**
 * Most address parts and texts, the excluded days and both discount fields are nullable, so
 * readers must handle their absence. Dates, counts, identifiers, both prices, the states and the
 * user address are always present. Amounts use BigDecimal, while discountPercent is a Double.
 */
data class NetworkOrderDetails(
    val apartmentNumber: String?,
    val beginDate: Long,
    val buildingNumber: String?,
    val city: String?,
    val country: String?,
    val daysBlockedForAddressChange: Int,
    val daysBlockedForDeliveryCancel: Int,
    val daysExcluded: List<Long>?,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryCost: BigDecimal,
    val deliveryDay: DeliveryDay,
    val deliveryHourId: Long,
    val deliveryHours: String?,
    val diets: List<NetworkDiet>,
    val discountAmount: BigDecimal?,
    val discountPercent: Double?,
    val discountedPrice: BigDecimal,
    val endDate: Long,
    val floor: String?,
    val gateCode: String?,
    val note: String?,
    val numberOfDays: Int,
    val orderDate: Long,
    val orderId: Long,
    val orderState: OrderState,
    val paymentState: PaymentState,
    val placeOfDelivery: DeliveryType,
    val postcode: String?,
    val price: BigDecimal,
    val promoCode: String?,
    val staircase: String?,
    val staircaseCode: String?,
    val street: String?,
    val userAddress: NetworkUserAddress,
    val userAddressId: Long
)
