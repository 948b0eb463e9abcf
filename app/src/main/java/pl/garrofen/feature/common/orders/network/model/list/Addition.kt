package pl.garrofen.feature.common.orders.network.model.list

/** One addition of an orders-list entry. */
data class Addition(
    val additionId: Long,
    val name: String,
    val multiplier: Long,
)
