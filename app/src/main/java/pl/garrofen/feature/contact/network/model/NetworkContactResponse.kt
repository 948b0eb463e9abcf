/*
 * Data shapes of the contact response.
 */
package pl.garrofen.feature.contact.network.model

/** The catering's contact page: its channels and its address with the opening hours. */
data class NetworkContactResponse(
    val companyId: Int,
    val contact: NetworkContactDetails,
    val address: NetworkContactAddress,
)

/**
 * The coordinates feed the static map; openHours is one string, not per-day fields.
 */
data class NetworkContactAddress(
    val street: String,
    val city: String,
    val longitude: Double,
    val latitude: Double,
    val openHours: String,
)
