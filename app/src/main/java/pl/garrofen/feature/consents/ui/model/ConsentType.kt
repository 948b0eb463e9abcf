/*
 * Lists the agreement kinds a user can accept and maps their camel-case names, such as
 * "termsOfServiceAgreement", to these entries.
 */
package pl.garrofen.feature.consents.ui.model

enum class ConsentType {

    TERMS_OF_SERVICE_AGREEMENT,
    PRIVACY_POLICY_AGREEMENT,
    MARKETING_AGREEMENT,
    CONTACT_AGREEMENT,
    ADDITIONAL_AGREEMENT_ONE,
    ADDITIONAL_AGREEMENT_TWO,
    ADDITIONAL_AGREEMENT_THREE,
    ADDITIONAL_AGREEMENT_FOUR,
    /**
     * Catch-all that ofString returns for any name it does not recognise.
     */
    UNKNOWN_AGREEMENT
    ;

    companion object {

        /**
         * Matches whole names exactly and case-sensitively, so "MarketingAgreement" with a capital
         * M or "additionalAgreement5" yields UNKNOWN_AGREEMENT rather than throwing.
         */
        fun ofString(agreementName: String): ConsentType {
            return when (agreementName) {
                "marketingAgreement" -> MARKETING_AGREEMENT
                "additionalAgreement1" -> ADDITIONAL_AGREEMENT_ONE
                "additionalAgreement2" -> ADDITIONAL_AGREEMENT_TWO
                "additionalAgreement3" -> ADDITIONAL_AGREEMENT_THREE
                "additionalAgreement4" -> ADDITIONAL_AGREEMENT_FOUR
                "termsOfServiceAgreement" -> TERMS_OF_SERVICE_AGREEMENT
                "privacyPolicyAgreement" -> PRIVACY_POLICY_AGREEMENT
                "contactAgreement" -> CONTACT_AGREEMENT
                else -> UNKNOWN_AGREEMENT
            }
        }
    }
}
