/*
 * Holds a list of canceled dates, each carried as a Long.
 */
package pl.garrofen.feature.common.orders.network.model.canceleddates

data class NetworkCanceledDates(
    val dates: List<Long>
)
