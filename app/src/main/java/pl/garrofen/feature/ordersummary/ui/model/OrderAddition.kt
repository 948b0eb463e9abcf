package pl.garrofen.feature.ordersummary.ui.model

/** An addition of an ordered diet: its count with every day, or its counts on chosen [additionDays]. */
data class OrderAddition(
    val additionId: Long,
    val multiplier: Int,
    val additionDays: List<AdditionDay>,
)
