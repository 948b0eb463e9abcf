/*
 * Carries an order's payment flags, prices, address or pickup point, diets, promo code, points
 * payment and day range as one value.
 */
package pl.garrofen.feature.ordersummary.network.model

import java.math.BigDecimal

/**
 * Most properties are var, so callers can change an instance after building it; source defaults to
 * PlatformType.ANDROID.
 */
data class NetworkOrderSummaryRequest(
    var onlinePayment: Boolean,
    var cashPayment: Boolean,
    var wirePayment: Boolean,
    var totalPrice: BigDecimal,
    var discountedPrice: BigDecimal,
    var userAddressId: Long,
    var diets: List<NetworkDiet>,
    var promoCode: String?,
    var promoCodePrice: BigDecimal?,
    val testOrder: Boolean,
    val payByPoints: Boolean,
    var amountPaidWithPoints: BigDecimal?,
    var source: PlatformType = PlatformType.ANDROID,
    var numberOfDays: Long,
    var fromDate: Long,
    var toDate: Long,
    /** The pickup point the order is collected from (then [userAddressId] is 0). */
    var pickupPointId: Long? = null,
)
