/*
 * One catering a login belongs to, with its API endpoint and an optional logo.
 */
package pl.garrofen.feature.login.network.model

data class NetworkUserCatering(
    val name: String,
    val endpointUrl: String,
    val logo: String?,
)
