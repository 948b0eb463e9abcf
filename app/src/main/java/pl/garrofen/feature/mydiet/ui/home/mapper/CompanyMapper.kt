/*
 * Converts a network company response into the CompanyStorage model. Most fields are copied as
 * they are, while missing text becomes an empty string and missing flags and numbers get fixed
 * defaults. Colours are parsed with a fallback. Nested parts such as company info, languages,
 * calling codes, the loyalty program, localization, discounts and delivery areas go to their own
 * injected mappers. The allowed order days text is turned into a list of integers by a private
 * helper.
 */
package pl.garrofen.feature.mydiet.ui.home.mapper

import javax.inject.Inject
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.feature.common.company.model.NetworkCompanies
import pl.garrofen.feature.newsdetails.NewsDetailsMapper
import pl.garrofen.utils.mapper.NetworkMapper
import pl.garrofen.utils.parseColorOrDefault

/**
 * Every constructor parameter is an injected mapper and nothing here changes between calls, so one
 * instance can map any number of responses.
 */
class CompanyMapper @Inject constructor(
        private val languageMapper: LanguageMapper,
        private val companyInfoMapper: CompanyInfoMapper,
        private val countryCallingCodesMapper: CountryCallingCodesMapper,
        private val testOrderConfigurationMapper: CompanyInfoMapper.TestOrderConfigurationMapper,
        private val newsDetailsMapper: NewsDetailsMapper,
        private val companyLocalizationUiMapper: CompanyLocalizationUiMapper,
        private val loyaltyProgramMapper: LoyaltyProgramMapper,
        private val deliveryAreaMapper: DeliveryAreaMapper,
) : NetworkMapper<NetworkCompanies, CompanyStorage> {

    /**
     * Defaults differ by field. exclusionsEnabled and orderGapsAllowed become true when missing,
     * while the three customerApp flags become false and orderFirstDay and orderLastDay become 0.
     * So a missing value turns exclusions and order gaps on but turns polls, contact and the
     * calorie calculator off.
     */
    override fun mapFromNetwork(response: NetworkCompanies): CompanyStorage {
        // Both colours go through parseColorOrDefault with the same fallback integer. The two bare
        // false arguments are positional, so each one fills the constructor parameter at its own
        // position, and moving the named arguments next to them can change which parameter they
        // set. discountList and deliveryAreas are mapped one element at a time, keeping their
        // order.
        return CompanyStorage(
                address = response.address ?: "",
                backgroundColor = parseColorOrDefault(response.backgroundColor, -16777216),
                city = response.city ?: "",
                clientAppLicense = response.clientAppLicense,
                code = response.code,
                companyFullName = response.companyFullName ?: "",
                companyId = response.companyId,
                companyName = response.companyName ?: "",
                defaultOrderDaysCount = response.defaultOrderDaysCount,
                deliveryHours = response.deliveryHours,
                email = response.email ?: "",
                firstName = response.firstName,
                fontColor = parseColorOrDefault(response.fontColor, -16777216),
                lastName = response.lastName,
                maximalOrderDaysCount = response.maximalOrderDaysCount,
                minimalOrderDaysCount = response.minimalOrderDaysCount,
                postcode = response.postcode ?: "",
                privacyPolicy = response.privacyPolicy,
                termsOfService = response.termsOfService,
                url = response.url ?: "",
                userContactAgreement = response.userContactAgreement,
                userMarketingAgreement = response.userMarketingAgreement,
                userPrivacyPolicyAgreement = response.userPrivacyPolicyAgreement,
                userTermsOfServiceAgreement = response.userTermsOfServiceAgreement,
                wireTransferData = response.wireTransferData,
                companyInfo = companyInfoMapper.mapFromNetwork(response.companyInfo),
                exclusionsEnabled = response.exclusionsEnabled ?: true,
                discountList = response.discountList.map { newsDetailsMapper.mapFromNetwork(it) },
                testOrderConfiguration = testOrderConfigurationMapper.mapFromNetwork(response.testOrderConfiguration),
                allowIndividualAddressAndDeliveryChange = response.allowIndividualAddressAndDeliveryChange,
                orderFirstDay = response.orderFirstDay ?: 0,
                orderLastDay = response.orderLastDay ?: 0,
                allowedOrderDays = parseAllowedOrderDays(response.allowedOrderDays),
                orderGapsAllowed = response.orderGapsAllowed ?: true,
                minVersionANDROID = response.minVersionANDROID ?: "",
                deliveryNotificationsEnabled = response.deliveryNotificationsEnabled,
                false,
                userDeliveryNotificationsEnabled = response.userDeliveryNotificationsEnabled,
                userEndingOrderNotificationsEnabled = response.userEndingOrderNotificationsEnabled,
                false,
                countryCode = response.countryCode,
                currencyCode = response.currencyCode,
                languageCode = response.languageCode,
                currencySymbol = response.currencySymbol,
                timezone = response.timezone,
                locale = response.locale,
                countryCallingCode = response.countryCallingCode,
                localizationSettings = companyLocalizationUiMapper.mapFromNetwork(response.localizationSettings),
                placeOrderPath = PlaceOrderPath.ofNumber(response.placeOrderPath),
                submitOrdersDisabled = response.submitOrdersDisabled,
                continueOrdersDisabled = response.continueOrdersDisabled,
                languages = languageMapper.mapFromNetwork(response.languages),
                countryCallingCodes = countryCallingCodesMapper.mapFromNetwork(response.countryCallingCodes),
                loyaltyProgram = loyaltyProgramMapper.mapFromNetwork(response.loyaltyProgram),
                deliveryAreas = response.deliveryAreas.map { deliveryAreaMapper.mapFromNetwork(it) },
                firstDayOfWeek = response.firstDayOfWeek,
                customerAppPollsAvailable = response.customerAppPollsAvailable ?: false,
                customerAppContactAvailable = response.customerAppContactAvailable ?: false,
                customerAppCaloriesCalculatorAvailable = response.customerAppCaloriesCalculatorAvailable ?: false,
                cashAvailable = response.cashAvailable,
        )
    }

    /**
     * Reads a comma separated list of day numbers. For example " 1, 3,x ,5" becomes [1, 3, 5]:
     * spaces are removed first, then each part is kept only if it parses as an Int.
     */
    private fun parseAllowedOrderDays(allowedOrderDays: String?): List<Int> {
        val cleaned = allowedOrderDays?.replace(" ", "")
        val parts = cleaned?.split(",")
        // A null input skips both steps and gives an empty list. Repeated numbers are kept in the
        // order they appear.
        return parts?.mapNotNull { it.toIntOrNull() } ?: emptyList()
    }
}
