package pl.garrofen.feature.common.company.model

/**
 * The catering (company) as the user panel gives it, with the user's own names and agreements.
 */
data class NetworkCompanies(
    val address: String?,
    val backgroundColor: String?,
    val city: String?,
    val clientAppLicense: String?,
    val code: String,
    val companyFullName: String?,
    val companyId: Long,
    val companyName: String?,
    val defaultOrderDaysCount: Long,
    val deliveryHours: String,
    val email: String?,
    val firstName: String,
    val fontColor: String?,
    val lastName: String,
    val maximalOrderDaysCount: Long,
    val minimalOrderDaysCount: Long,
    val postcode: String?,
    val privacyPolicy: String?,
    val termsOfService: String?,
    val url: String?,
    val userContactAgreement: Boolean,
    val userMarketingAgreement: Boolean,
    val userPrivacyPolicyAgreement: Boolean,
    val userTermsOfServiceAgreement: Boolean,
    val wireTransferData: String?,
    val companyInfo: NetworkCompanyInfo,
    val exclusionsEnabled: Boolean?,
    val discountList: List<NetworkNewsDetails>,
    val testOrderConfiguration: NetworkTestOrderConfiguration,
    val allowIndividualAddressAndDeliveryChange: Boolean,
    val orderFirstDay: Int?,
    val orderLastDay: Int?,
    val allowedOrderDays: String?,
    val orderGapsAllowed: Boolean?,
    val minVersionANDROID: String?,
    val deliveryNotificationsEnabled: Boolean,
    val userDeliveryNotificationsEnabled: Boolean,
    val userEndingOrderNotificationsEnabled: Boolean,
    val countryCode: String,
    val currencyCode: String,
    val languageCode: String,
    val currencySymbol: String,
    val timezone: String,
    val locale: String,
    val countryCallingCode: String,
    val localizationSettings: NetworkLocalizationSettings,
    val placeOrderPath: Int,
    val submitOrdersDisabled: Boolean,
    val continueOrdersDisabled: Boolean,
    val languages: NetworkLanguages,
    val countryCallingCodes: List<NetworkCallingCode>,
    val loyaltyProgram: NetworkLoyaltyProgram,
    val deliveryAreas: List<NetworkDeliveryArea>,
    val firstDayOfWeek: Int,
    val agreements: List<NetworkAgreement>? = null,
    val termsOfServiceAgreement: Boolean? = null,
    val privacyPolicyAgreement: Boolean? = null,
    val marketingAgreement: Boolean? = null,
    val contactAgreement: Boolean? = null,
    val additionalAgreement1: Boolean? = null,
    val additionalAgreement2: Boolean? = null,
    val additionalAgreement3: Boolean? = null,
    val additionalAgreement4: Boolean? = null,
    val customerAppPollsAvailable: Boolean? = null,
    val customerAppContactAvailable: Boolean? = null,
    val customerAppCaloriesCalculatorAvailable: Boolean? = null,
)

/** One agreement the catering asks for: its name (the flag it sets), its HTML text and whether it is required. */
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

data class NetworkNewsDetails(
    val id: Long,
    val title: String?,
    val content: String?,
    val image: String?,
)

data class NetworkTestOrderConfiguration(
    val minTestOrderDays: Long?,
    val maxTestOrderDays: Long?,
    val minTestOrderDiets: Long?,
    val maxTestOrderDiets: Long?,
    val testOrderEnabled: Boolean?,
    val testOrderOnlyForNewCustomers: Boolean?,
)

data class NetworkLocalizationSettings(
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

data class NetworkCallingCode(
    val countryCode: String,
    val callingCode: String,
)

data class NetworkLoyaltyProgram(
    val loyaltyProgramEnabled: Boolean?,
    val orderPointsEnabled: Boolean?,
    val payByPointsEnabled: Boolean?,
    val termsOfService: String?,
    val orderPointsExchangeRate: java.math.BigDecimal?,
    val payByPointsExchangeRate: java.math.BigDecimal?,
    val marketingAgreementPoints: Int? = null,
)

data class NetworkDeliveryArea(
    val deliveryAreaId: Long,
    val name: String?,
    val defaultArea: Boolean?,
)
