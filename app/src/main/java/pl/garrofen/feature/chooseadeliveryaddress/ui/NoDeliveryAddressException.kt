package pl.garrofen.feature.chooseadeliveryaddress.ui

/** The user has no saved delivery address. */
class NoDeliveryAddressException : Exception()
