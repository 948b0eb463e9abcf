/*
 * ChooseADeliveryAddressArgs uses OTHER when no source is given.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.model

/** Where the delivery-method step was opened from; it decides where Next leads. */
enum class DeliveryMethodNavigationSource {
    ORDER_DIET, ORDER_SUMMARY, OTHER
}
