package pl.garrofen.feature.common.company.model

import pl.garrofen.feature.common.userpanel.model.NetworkLoyaltyProgram
import pl.garrofen.feature.newsdetails.network.model.NetworkNewsDetails

/**
 * Per-company settings as received from the network, one instance per catering company. Most flags
 * are plain booleans, but exclusionsEnabled, orderGapsAllowed, orderFirstDay and orderLastDay are
 * nullable, so callers must choose a default when the response omits them. allowedOrderDays is the
 * only var, so it is the only field that can be reassigned after the object is built. Because this
 * is a data class, copies made with copy() share the same list, map and nested model instances
 * rather than duplicating them.
 */
data class NetworkCompanies(
    val address: String?,
    val backgroundColor: String,
    val cashAvailable: Boolean,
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
    val fontColor: String,
    val lastName: String,
    val logo: NetworkImage,
    val maximalOrderDaysCount: Long,
    val minimalOrderDaysCount: Long,
    val onlinePaymentsAvailable: Boolean,
    val postcode: String?,
    val privacyPolicy: String?,
    val termsOfService: String?,
    val url: String?,
    val userContactAgreement: Boolean,
    val userMarketingAgreement: Boolean,
    val userPrivacyPolicyAgreement: Boolean,
    val userTermsOfServiceAgreement: Boolean,
    val wireTransferAvailable: Boolean,
    val wireTransferData: String,
    val companyInfo: NetworkCompanyInfo?,
    val exclusionsEnabled: Boolean?,
    val discountList: List<NetworkNewsDetails>,
    val testOrderConfiguration: NetworkTestOrderConfiguration,
    val allowIndividualAddressAndDeliveryChange: Boolean,
    val orderFirstDay: Int?,
    val orderLastDay: Int?,
    var allowedOrderDays: String?,
    val orderGapsAllowed: Boolean?,
    val minVersionANDROID: String?,
    val deliveryNotificationsEnabled: Boolean,
    val userDeliveryNotificationsEnabled: Boolean,
    val userEndingOrderNotificationsEnabled: Boolean,
    val placeOrderPath: Int,
    val countryCode: String,
    val currencyCode: String,
    val languageCode: String,
    val currencySymbol: String,
    val timezone: String,
    val locale: String,
    val countryCallingCode: String,
    val localizationSettings: NetworkCompaniesLocalizations,
    val submitOrdersDisabled: Boolean,
    val continueOrdersDisabled: Boolean,
    val languages: NetworkLanguages,
    val countryCallingCodes: Map<String, NetworkCallingCode>,
    val loyaltyProgram: NetworkLoyaltyProgram,
    val deliveryAreas: List<NetworkUserPanelDeliveryArea>,
    val firstDayOfWeek: Int
)
