/*
 * Holds the server response for the delivery-day screen: base and test prices, diet details,
 * discounts, additions and order periods.
 */
package pl.garrofen.feature.selectdeliverydays.network.model

import java.math.BigDecimal

/**
 * testPrice, userDiscount, userDiscountAmount and caloriesDisplayName may be null, while every
 * list and every other field is non-null.
 */
data class NetworkDiscountsAndAdditionsAndOrderPeriods(
	val additions: List<NetworkAddition>,
	val discounts: List<NetworkDiscount>,
	val price: BigDecimal,
	val testPrice: BigDecimal?,
	val testUsed: Boolean,
	val dietName: String,
	val dietVariantName: String,
	val calories: Double,
	val userDiscount: BigDecimal?,
	val userDiscountAmount: BigDecimal?,
	val daysBlockedCount: Long,
	val saturdayOrdersAvailable: Boolean,
	val sundayOrdersAvailable: Boolean,
	val daysExcluded: List<Long>,
	val caloriesDisplayName: String?,
	val orderPeriods: List<NetworkOrderPeriods>,
)
