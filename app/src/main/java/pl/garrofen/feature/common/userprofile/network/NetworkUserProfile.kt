/*
 * The logged-in user's profile from the server. Only login is typed non-null, and loyaltyPoints is
 * a BigDecimal.
 */
package pl.garrofen.feature.common.userprofile.network

import java.math.BigDecimal

data class NetworkUserProfile(
    val login: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val loyaltyPoints: BigDecimal?,
)
