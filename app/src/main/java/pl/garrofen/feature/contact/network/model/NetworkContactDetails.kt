/*
 * Holds network-layer contact fields, each a non-null string with no defaults.
 */
package pl.garrofen.feature.contact.network.model

data class NetworkContactDetails(
    val contactData: String,
    val email: String,
    val facebook: String,
    val instagram: String,
    val phone: String,
    val website: String
)
