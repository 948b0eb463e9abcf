/*
 * Bundles address parts and a source as seven non-null strings in one immutable data class.
 */
package pl.garrofen.feature.common.deliveryaddress.network.model

data class DeliveryZonedAddressRequest(
    val street: String,
    val city: String,
    val buildingNumber: String,
    val apartmentNumber: String,
    val country: String,
    val postcode: String,
    val source: String,
)
