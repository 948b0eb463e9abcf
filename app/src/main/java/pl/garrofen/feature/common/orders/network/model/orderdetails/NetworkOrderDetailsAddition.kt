package pl.garrofen.feature.common.orders.network.model.orderdetails

import java.math.BigDecimal

/** One addition ordered with a diet. */
data class NetworkOrderDetailsAddition(
    val additionId: Long,
    val name: String,
    val price: BigDecimal,
    val multiplier: Long,
    val type: String,
)
