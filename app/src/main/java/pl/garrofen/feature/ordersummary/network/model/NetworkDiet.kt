/*
 * Holds one diet of an order as a data class, with prices as BigDecimal and ids, dates and day
 * counts as Long.
 */
package pl.garrofen.feature.ordersummary.network.model

import java.math.BigDecimal

/**
 * Only mealIds may be null; fields declared var can be reassigned after construction, while
 * personId, both exclusion prices and orderPeriodId are fixed.
 */
data class NetworkDiet(
    var dietId: Long,
    var orderDietId: Long,
    var dietVariantId: Long,
    var dietCaloricVariantId: Long,
    val personId: Long,
    val exclusionPrice: BigDecimal,
    val exclusionPricePerDay: BigDecimal,
    var fromDate: Long,
    var toDate: Long,
    var numberOfDays: Long,
    var dietPrice: BigDecimal,
    var days: List<Long>,
    var additions: List<NetworkAddition>,
    var mealIds: List<Long>?,
    val orderPeriodId: Long,
)
