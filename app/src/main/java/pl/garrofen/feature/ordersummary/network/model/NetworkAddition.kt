package pl.garrofen.feature.ordersummary.network.model

/** An addition of an ordered diet as sent: its count with every day, or its counts on chosen [additionDays]. */
data class NetworkAddition(
    val additionId: Long,
    val multiplier: Int,
    val additionDays: List<NetworkAdditionDay>,
)
