/*
 * Profile data for the user data screen. empty() gives blank strings, zero points and no logo.
 */
package pl.garrofen.feature.userdata.ui.model

import java.math.BigDecimal

data class UiUserProfile(
    val login: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val loyaltyPoints: BigDecimal,
    val logo: String?,
) {
    companion object {
        fun empty() = UiUserProfile("", "", "", "", "", BigDecimal.ZERO, null)
    }
}
