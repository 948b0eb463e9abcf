package pl.garrofen.feature.ordersummary.ui.model

import java.math.BigDecimal

/** The order's price: the diets' price before discounts and the [totalPrice] to pay. */
data class UiExpense(
    val priceBeforeDiscounts: BigDecimal,
    val totalPrice: BigDecimal,
    override val itemId: Long,
) : UiOrderSummaryItem
