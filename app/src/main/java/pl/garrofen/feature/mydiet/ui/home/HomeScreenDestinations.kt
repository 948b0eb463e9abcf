/*
 * Names the places a My Diet home menu entry can lead. MyDietFragment's click handler picks its
 * action by these values and ignores any value it has no branch for.
 */
package pl.garrofen.feature.mydiet.ui.home

/**
 * Where an entry of the My Diet home menu leads.
 */
enum class HomeScreenDestinations {
    ORDER_AGAIN,
    RATE_MEALS,
    CHANGE_DELIVERY_ADDRESS,
    CANCEL_DELIVERY,
    ADD_EXCLUSION,
    CONTACT_SUPPORT,
    LOYALTY_REWARDS,
    LOYALTY_REFERRALS,
    CONTACT_WHATSAPP,
    PAUSE_MEAL_PLAN,
}
