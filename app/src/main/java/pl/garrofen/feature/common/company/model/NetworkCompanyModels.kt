/*
 * Plain data shapes of the company response that the mappers read. Nearly every field is nullable,
 * so each reader decides its own fallback.
 */
package pl.garrofen.feature.common.company.model

// The parts of NetworkCompanies, in the shapes the mappers read.

/** The catering's logo in its crops. */
data class NetworkImage(
    val squareImage: String?,
    val landscapeImage: String?,
)

/**
 * An agreement's text with its required flag and sortOrder, either of which may be absent.
 */
data class NetworkAgreement(
    val name: String?,
    val agreement: String?,
    val required: Boolean?,
    val sortOrder: Int?,
)

data class NetworkCompanyInfo(
    val infoAdditions: String?,
    val infoCaloricVariant: String?,
    val infoDeliveryAddress: String?,
    val infoDeliveryDays: String?,
    val infoDeliveryHours: String?,
    val infoDeliveryPlace: String?,
    val infoDiet: String?,
    val infoMealsSelection: String?,
    val infoOrderSummary: String?,
    val infoPayment: String?,
    val infoPickupPoint: String?,
)

/**
 * Day and diet-count limits for a test order, plus whether test orders are enabled and whether
 * they are only for new customers.
 */
data class NetworkTestOrderConfiguration(
    val minTestOrderDays: Long?,
    val maxTestOrderDays: Long?,
    val minTestOrderDiets: Long?,
    val maxTestOrderDiets: Long?,
    val testOrderEnabled: Boolean?,
    val testOrderOnlyForNewCustomers: Boolean?,
)

data class NetworkCompaniesLocalizations(
    val countryCode: String?,
    val currencyCode: String?,
    val currencySymbol: String?,
    val languageCode: String?,
    val countryCallingCode: String?,
    val dateFormat: String?,
    val locale: String?,
    val timezone: String?,
)

data class NetworkLanguages(
    val defaultLanguage: String?,
    val secondLanguage: String?,
    val thirdLanguage: String?,
    val fourthLanguage: String?,
)

/**
 * Both fields are non-null, unlike most of this file.
 */
data class NetworkCallingCode(
    val countryCode: String,
    val callingCode: String,
)

/**
 * Only deliveryAreaId is required; name and defaultArea may be absent.
 */
data class NetworkUserPanelDeliveryArea(
    val deliveryAreaId: Long,
    val name: String?,
    val defaultArea: Boolean?,
)
