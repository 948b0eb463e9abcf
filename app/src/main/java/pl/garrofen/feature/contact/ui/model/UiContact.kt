/*
 * Holds one contact entry for display. The five link fields may be null, while address,
 * coordinates, opening hours and details are always present.
 */
package pl.garrofen.feature.contact.ui.model

data class UiContact(
        val id: Int,
        val phoneNumber: String?,
        val email: String?,
        val webPage: String?,
        val facebook: String?,
        val instagram: String?,
        val address: String,
        val postcodeCity: String,
        val longitude: Double,
        val latitude: Double,
        val openHours: String,
        val contactDetails: String
)
