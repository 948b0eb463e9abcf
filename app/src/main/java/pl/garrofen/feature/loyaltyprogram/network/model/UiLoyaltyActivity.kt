/*
 * Display-ready loyalty activity, with a string id that the list uses for diffing, the date
 * already as text, and points with their confirmation state.
 */
package pl.garrofen.feature.loyaltyprogram.network.model

import pl.garrofen.feature.loyaltyprogram.network.LoyaltyActivityType

data class UiLoyaltyActivity(
    val id: String,
    val type: LoyaltyActivityType,
    val details: String?,
    val date: String,
    val points: Int,
    val isConfirmed: Boolean
)
