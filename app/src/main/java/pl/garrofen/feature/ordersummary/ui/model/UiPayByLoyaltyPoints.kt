/*
 * A row model whose derived prices are recomputed on each read from its points, rate, total and
 * amount paid with points.
 */
package pl.garrofen.feature.ordersummary.ui.model

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The pay-by-points row: the user's [loyaltyPoints] are worth points / [exchangeRate] in money; when checked,
 * [amountPaidWithPoints] of [totalPrice] is paid with them.
 */
data class UiPayByLoyaltyPoints(
    override val itemId: Long,
    val loyaltyPoints: BigDecimal,
    val exchangeRate: BigDecimal,
    val totalPrice: BigDecimal,
    val isPayByPointsChecked: Boolean,
    val amountPaidWithPoints: BigDecimal?,
) : UiOrderSummaryItem {

    /** What the points are worth (none when the rate is not set). */
    val pointsAsRealCurrency: BigDecimal
        get() = if (exchangeRate.signum() == 0) BigDecimal.ZERO else loyaltyPoints.divide(exchangeRate, 2, RoundingMode.DOWN)

    /**
     * The same as totalPrice, before any points are applied.
     */
    val priceWithoutPoints: BigDecimal get() = totalPrice

    /** What is left to pay after the points. */
    val priceToPay: BigDecimal get() = totalPrice.subtract(amountPaidWithPoints ?: BigDecimal.ZERO)

    /**
     * For example, a total of 50.00 with 60.00 paid by points gives a priceToPay of -10.00, so
     * this is true while the box is checked.
     */
    val isAllPaidWithPoints: Boolean get() = isPayByPointsChecked && priceToPay.signum() <= 0
}
