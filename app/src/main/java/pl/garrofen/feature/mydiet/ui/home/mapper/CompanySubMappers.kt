/*
 * Turns parts of the company's network model into the UI storage types. Each mapper is injectable
 * and keeps no state. Missing strings become empty strings, missing flags false, missing counts 0
 * and missing rates BigDecimal.ZERO. The few values passed through unchanged keep their nulls.
 */
package pl.garrofen.feature.mydiet.ui.home.mapper

import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import pl.garrofen.base.ui.data.CompanyInfo
import pl.garrofen.base.ui.data.CompanyLocalizationsStorage
import pl.garrofen.base.ui.data.TestOrderConfiguration
import pl.garrofen.base.ui.data.UiCallingCode
import pl.garrofen.base.ui.data.UiLanguages
import pl.garrofen.base.ui.data.UiUserPanelDeliveryArea
import pl.garrofen.feature.common.company.model.NetworkCallingCode
import pl.garrofen.feature.common.company.model.NetworkCompanyInfo
import pl.garrofen.feature.common.company.model.NetworkUserPanelDeliveryArea
import pl.garrofen.feature.common.company.model.NetworkLanguages
import pl.garrofen.feature.common.company.model.NetworkCompaniesLocalizations
import pl.garrofen.feature.common.company.model.NetworkTestOrderConfiguration
import pl.garrofen.feature.common.userpanel.model.NetworkLoyaltyProgram
import pl.garrofen.feature.mydiet.ui.home.model.UiLoyaltyProgram
import pl.garrofen.utils.mapper.NetworkMapper

// The parts of the company that CompanyMapper hands on.

class LanguageMapper @Inject constructor() : NetworkMapper<NetworkLanguages, UiLanguages> {
    /**
     * The order is kept: default, second, third, fourth. An empty string stands for a language the
     * company has not set.
     */
    override fun mapFromNetwork(response: NetworkLanguages) = UiLanguages(
        response.defaultLanguage.orEmpty(),
        response.secondLanguage.orEmpty(),
        response.thirdLanguage.orEmpty(),
        response.fourthLanguage.orEmpty(),
    )
}

class CompanyInfoMapper @Inject constructor() : NetworkMapper<NetworkCompanyInfo?, CompanyInfo> {
    /** A company without information texts gets empty ones. */
    override fun mapFromNetwork(response: NetworkCompanyInfo?) = with(response) {
        // With a null response every argument is null; otherwise each text goes through exactly as
        // the backend sent it.
        CompanyInfo(
            this?.infoAdditions, this?.infoCaloricVariant, this?.infoDeliveryAddress, this?.infoDeliveryDays, this?.infoDeliveryHours,
            this?.infoDeliveryPlace, this?.infoDiet, this?.infoMealsSelection, this?.infoOrderSummary, this?.infoPayment, this?.infoPickupPoint,
        )
    }

    /**
     * Nested inside CompanyInfoMapper, so it is named
     * CompanyInfoMapper.TestOrderConfigurationMapper. Missing limits become 0 and missing switches
     * false, so an empty response maps to test orders switched off with all limits at 0.
     */
    class TestOrderConfigurationMapper @Inject constructor() :
        NetworkMapper<NetworkTestOrderConfiguration, TestOrderConfiguration> {
        override fun mapFromNetwork(response: NetworkTestOrderConfiguration) = TestOrderConfiguration(
            response.minTestOrderDays ?: 0,
            response.maxTestOrderDays ?: 0,
            response.minTestOrderDiets ?: 0,
            response.maxTestOrderDiets ?: 0,
            response.testOrderEnabled ?: false,
            response.testOrderOnlyForNewCustomers ?: false,
        )
    }
}

class CountryCallingCodesMapper @Inject constructor() :
    NetworkMapper<Map<String, NetworkCallingCode>, List<UiCallingCode>> {
    /**
     * The map's keys are dropped; the list follows the map's iteration order, and an empty map
     * gives an empty list.
     */
    override fun mapFromNetwork(response: Map<String, NetworkCallingCode>) =
        response.values.map { UiCallingCode(it.countryCode, it.callingCode) }
}

/**
 * Locale.forLanguageTag expects hyphens, so a value such as "pl_PL" is first turned into "pl-PL".
 * A null or blank locale falls back to Locale.getDefault().
 */
class CompanyLocalizationUiMapper @Inject constructor() :
    NetworkMapper<NetworkCompaniesLocalizations, CompanyLocalizationsStorage> {
    /** The locale is a language tag such as "pl-PL"; a missing one gives the device's locale. */
    override fun mapFromNetwork(response: NetworkCompaniesLocalizations) = CompanyLocalizationsStorage(
        response.countryCode.orEmpty(),
        response.currencyCode.orEmpty(),
        response.currencySymbol.orEmpty(),
        response.languageCode.orEmpty(),
        response.countryCallingCode.orEmpty(),
        response.dateFormat.orEmpty(),
        response.locale?.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it.replace('_', '-')) } ?: Locale.getDefault(),
        response.timezone.orEmpty(),
    )
}

/**
 * A missing switch means off and a missing rate means zero. The terms of service pass through and
 * may be null.
 */
class LoyaltyProgramMapper @Inject constructor() : NetworkMapper<NetworkLoyaltyProgram, UiLoyaltyProgram> {
    override fun mapFromNetwork(response: NetworkLoyaltyProgram) = UiLoyaltyProgram(
        response.loyaltyProgramEnabled ?: false,
        response.orderPointsEnabled ?: false,
        response.payByPointsEnabled ?: false,
        response.termsOfService,
        response.orderPointsExchangeRate ?: BigDecimal.ZERO,
        response.payByPointsExchangeRate ?: BigDecimal.ZERO,
        response.marketingAgreementPoints ?: 0,
    )
}

/**
 * A missing defaultArea counts as not the default; the area id passes through as sent.
 */
class DeliveryAreaMapper @Inject constructor() : NetworkMapper<NetworkUserPanelDeliveryArea, UiUserPanelDeliveryArea> {
    override fun mapFromNetwork(response: NetworkUserPanelDeliveryArea) =
        UiUserPanelDeliveryArea(response.deliveryAreaId, response.name.orEmpty(), response.defaultArea ?: false)
}
