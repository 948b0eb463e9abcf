/*
 * Value holder for one loyalty activity: its type, optional details and order id, a Long date,
 * points and a confirmation flag.
 */
package pl.garrofen.feature.loyaltyprogram.network.model

import pl.garrofen.feature.loyaltyprogram.network.LoyaltyActivityType

data class NetworkLoyaltyActivity(
    val activityType: LoyaltyActivityType,
    val activityDetails: String?,
    val activityDate: Long,
    val points: Int,
    val orderId: Int?,
    val confirmed: Boolean
)
