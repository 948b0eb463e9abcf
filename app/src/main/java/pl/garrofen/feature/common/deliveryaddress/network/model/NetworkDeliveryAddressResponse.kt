/*
 * Response bodies of the address calls: saved addresses, the first order day an edit affects,
 * delivery areas with their places, and the zone a typed address falls into.
 */
package pl.garrofen.feature.common.deliveryaddress.network.model

/** The user's saved delivery addresses (GET users/addresses). */
data class NetworkDeliveryAddressResponse(val addresses: List<NetworkDeliveryAddress>)

/** The answer to an address update: the order day the change first applies to, when there is one. */
data class NetworkDeliveryAddressEditResponse(val orderDay: NetworkOrderDay?)

/** The catering's delivery areas (GET companies/delivery-areas): each place with its delivery hours. */
data class NetworkDeliveryAreas(val deliveryAreas: List<NetworkDeliveryAreaPlace>)

/**
 * One place of an area; deliveryHours may be absent as well as empty.
 */
data class NetworkDeliveryAreaPlace(
    val name: String,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryHours: List<NetworkDeliveryHour>?,
)

/** The delivery zone a typed address falls into (POST companies/{companyId}/delivery-area). */
data class NetworkDeliveryZonedAddressArea(
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val latitude: Double?,
    val longitude: Double?,
    val deliveryHours: List<NetworkDeliveryHour>?,
)
