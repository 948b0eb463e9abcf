package pl.garrofen.feature.ordersummary.ui.model

import java.math.BigDecimal

/** A diet of the cart as the summary lists it: name, variant, calories, days, its price and its additions' lines. */
data class UiOrderSummaryDiet(
    override val itemId: Long,
    val dietName: String,
    val dietVariantName: String,
    val caloriesDisplayName: String,
    val numberOfDays: Long,
    val price: BigDecimal,
    val additions: List<Pair<String, BigDecimal>>,
) : UiOrderSummaryItem
