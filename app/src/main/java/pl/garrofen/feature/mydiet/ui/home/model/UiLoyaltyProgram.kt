/*
 * Holds the catering's loyalty programme settings as LoyaltyProgramMapper builds them.
 * MyDietFragment reads the enabled flag to show or hide the points badge.
 */
package pl.garrofen.feature.mydiet.ui.home.model

import java.math.BigDecimal

/**
 * The catering's loyalty programme: whether orders earn points, whether points pay for orders, and at what rates.
 */
data class UiLoyaltyProgram(
    val isLoyaltyProgramEnabled: Boolean,
    val isOrderPointsEnabled: Boolean,
    val isPayByPointsEnabled: Boolean,
    val loyaltyProgramTermsOfService: String?,
    val orderPointsExchangeRate: BigDecimal,
    val payByPointsExchangeRate: BigDecimal,
    val marketingAgreementPoints: Int = 0,
) {
    companion object {
        /**
         * Everything switched off: no terms, zero rates, and the default 0 marketing-agreement
         * points.
         */
        fun empty() = UiLoyaltyProgram(false, false, false, null, BigDecimal.ZERO, BigDecimal.ZERO)
    }
}
