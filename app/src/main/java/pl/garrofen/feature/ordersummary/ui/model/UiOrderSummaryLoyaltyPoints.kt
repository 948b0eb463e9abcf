package pl.garrofen.feature.ordersummary.ui.model

/** A badge with the loyalty [points] the order earns. */
data class UiOrderSummaryLoyaltyPoints(
    override val itemId: Long,
    val points: Int,
) : UiOrderSummaryItem
