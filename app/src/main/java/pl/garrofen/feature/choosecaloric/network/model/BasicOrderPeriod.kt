/*
 * Enumerates the two basic order periods: a week and a day.
 */
package pl.garrofen.feature.choosecaloric.network.model

enum class BasicOrderPeriod {
    WEEK, DAY
}
