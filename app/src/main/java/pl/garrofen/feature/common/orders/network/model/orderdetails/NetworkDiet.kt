/*
 * Holds one diet from an order's details as an immutable record, with money amounts kept as
 * BigDecimal so they stay exact decimals instead of being rounded like Double.
 */
package pl.garrofen.feature.common.orders.network.model.orderdetails

import java.math.BigDecimal
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariantMeal
import pl.garrofen.feature.news.network.model.Image

/**
 * As a data class, equality and copy cover every field; caloriesDisplayName, image and
 * orderPeriodId are the only fields that may be null, so callers must handle their absence.
 */
data class NetworkDiet(
    val additions: List<NetworkOrderDetailsAddition>,
    val calories: String,
    val caloriesDisplayName: String?,
    val dateFrom: Long,
    val dateTo: Long,
    val days: List<NetworkDay>,
    val dietCaloricVariantId: Long,
    val dietId: Long,
    val dietName: String,
    val dietVariantId: Long,
    val dietVariantName: String,
    val image: Image?,
    val orderDietId: Long,
    val price: BigDecimal,
    val pricePerDay: BigDecimal,
    val mealsSelectionEnabled: Boolean,
    val dietVariantMeals: List<NetworkDietVariantMeal>,
    val personId: Long,
    val name: String,
    val exclusionPrice: BigDecimal,
    val exclusionPricePerDay: BigDecimal,
    val orderPeriodId: Long?,
)
