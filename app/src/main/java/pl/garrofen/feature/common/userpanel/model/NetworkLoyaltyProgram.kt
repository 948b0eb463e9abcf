/*
 * The catering's loyalty programme settings as the server sends them. Every field is nullable, and
 * marketingAgreementPoints is null unless it is given.
 */
package pl.garrofen.feature.common.userpanel.model

import java.math.BigDecimal

data class NetworkLoyaltyProgram(
    val loyaltyProgramEnabled: Boolean?,
    val orderPointsEnabled: Boolean?,
    val payByPointsEnabled: Boolean?,
    val termsOfService: String?,
    val orderPointsExchangeRate: BigDecimal?,
    val payByPointsExchangeRate: BigDecimal?,
    val marketingAgreementPoints: Int? = null,
)
