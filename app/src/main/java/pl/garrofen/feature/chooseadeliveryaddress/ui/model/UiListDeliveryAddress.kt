package pl.garrofen.feature.chooseadeliveryaddress.ui.model

/** The user's saved addresses as fetched at [timestamp]. */
data class UiListDeliveryAddress(val addresses: List<UiDeliveryAddress>, val timestamp: Long)
