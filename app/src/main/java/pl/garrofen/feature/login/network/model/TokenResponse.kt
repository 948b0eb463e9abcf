/*
 * Token payload of the OAuth grant. SerializedName maps the snake_case JSON keys; the token type
 * and expiry may be absent.
 */
package pl.garrofen.feature.login.network.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
)
