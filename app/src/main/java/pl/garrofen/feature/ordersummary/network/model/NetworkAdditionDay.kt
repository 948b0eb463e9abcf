/*
 * Pairs a Long date with an Int multiplier in an immutable data class.
 */
package pl.garrofen.feature.ordersummary.network.model

data class NetworkAdditionDay(
    val date: Long,
    val multiplier: Int,
)
