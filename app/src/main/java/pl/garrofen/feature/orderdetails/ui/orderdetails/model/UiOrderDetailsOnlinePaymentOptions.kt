package pl.garrofen.feature.orderdetails.ui.orderdetails.model

import pl.garrofen.feature.ordersummary.ui.model.UiOnlinePaymentOption

/** The card picker of an order paid online: the user's saved cards, one marked selected. */
data class UiOrderDetailsOnlinePaymentOptions(
    override val itemId: Int,
    val stripePaymentCards: List<UiOnlinePaymentOption>,
) : UiOrderDetailsItem
