/*
 * Deposit scope read from JSON; Moshi matches constants by name.
 */
package pl.garrofen.feature.ordersummary.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DepositType {
    ORDER, DIET
}
