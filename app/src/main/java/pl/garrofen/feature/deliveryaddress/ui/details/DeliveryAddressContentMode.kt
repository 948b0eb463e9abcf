package pl.garrofen.feature.deliveryaddress.ui.details

/** What the plain address form does: add an address, edit one, or (for results only) delete one. */
enum class DeliveryAddressContentMode { ADD, EDIT, DELETE }
