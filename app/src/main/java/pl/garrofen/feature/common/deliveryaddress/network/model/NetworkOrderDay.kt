/*
 * Holds one order day's names, date, ids and state.
 */
package pl.garrofen.feature.common.deliveryaddress.network.model

/**
 * Both availability flags are typed Any, leaving their runtime type open.
 */
data class NetworkOrderDay(
    val addressDisplayName: String,
    val availableForAddressChange: Any,
    val availableForCancel: Any,
    val displayName: String,
    val orderDayDate: Long,
    val orderDayId: Int,
    val state: String,
    val userAddressId: Int
)
