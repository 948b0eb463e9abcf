/*
 * Holds delivery address details as mutable, nullable strings that all default to null, so an
 * instance can start empty and be filled one field at a time.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.model

data class DeliveryAddressModel(
    var city: String? = null,
    var street: String? = null,
    var postcode: String? = null,
    var buildingNumber: String? = null,
    var apartmentNumber: String? = null,
    var staircase: String? = null,
    var floor: String? = null,
    var staircaseCode: String? = null,
    var gateCode: String? = null,
    var deliveryTime: String? = null,
    var deliveryPlace: String? = null,
    var additionalInformation: String? = null
)
