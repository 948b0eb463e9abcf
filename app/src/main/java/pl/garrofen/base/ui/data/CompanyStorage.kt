package pl.garrofen.base.ui.data

import java.util.Locale
import pl.garrofen.feature.mydiet.ui.home.model.UiLoyaltyProgram
import pl.garrofen.feature.newsdetails.ui.model.UiNewsDetails

/**
 * Every property has a default, so an empty CompanyStorage() can exist before any company data is
 * loaded; code reading it must treat empty strings, zero ids and counts, and empty lists as "not
 * set".
 */
data class CompanyStorage(
    var address: String = "",
    var backgroundColor: Int? = null,
    var city: String = "",
    var clientAppLicense: String? = null,
    var code: String = "",
    var companyFullName: String = "",
    var companyId: Long = 0L,
    var companyName: String = "",
    var defaultOrderDaysCount: Long = 0,
    var deliveryHours: String = "",
    var email: String = "",
    var firstName: String = "",
    var fontColor: Int? = null,
    var lastName: String = "",
    var maximalOrderDaysCount: Long = 0,
    var minimalOrderDaysCount: Long = 0,
    var postcode: String = "",
    var privacyPolicy: String? = null,
    var termsOfService: String? = null,
    var url: String? = null,
    var userContactAgreement: Boolean = false,
    var userMarketingAgreement: Boolean = false,
    var userPrivacyPolicyAgreement: Boolean = false,
    var userTermsOfServiceAgreement: Boolean = false,
    var wireTransferData: String? = "",
    var companyInfo: CompanyInfo = CompanyInfo("", "", "", "", "", "", "", "", "", "", ""),
    var exclusionsEnabled: Boolean = true,
    var discountList: List<UiNewsDetails> = listOf(),
    var testOrderConfiguration: TestOrderConfiguration = TestOrderConfiguration(0, 0, 0, 0, false, false),
    var allowIndividualAddressAndDeliveryChange: Boolean = false,
    var orderFirstDay: Int = 0,
    var orderLastDay: Int = 0,
    var allowedOrderDays: List<Int> = listOf(),
    var orderGapsAllowed: Boolean = true,
    var minVersionANDROID: String = "",
    var deliveryNotificationsEnabled: Boolean = false,
    var mealsSelectionNotificationsEnabled: Boolean = false,
    var userDeliveryNotificationsEnabled: Boolean = false,
    var userEndingOrderNotificationsEnabled: Boolean = false,
    var userMealsSelectionNotificationsEnabled: Boolean = false,
    var countryCode: String = "",
    var currencyCode: String = "",
    var languageCode: String = "",
    var currencySymbol: String = "",
    var timezone: String = "",
    var locale: String = "",
    var countryCallingCode: String = "",
    var localizationSettings: CompanyLocalizationsStorage =
        CompanyLocalizationsStorage("", "", "", "", "", "", Locale.getDefault(), ""),
    var placeOrderPath: PlaceOrderPath = PlaceOrderPath.FIRST,
    var submitOrdersDisabled: Boolean = false,
    var continueOrdersDisabled: Boolean = false,
    var languages: UiLanguages = UiLanguages("", "", "", ""),
    val countryCallingCodes: List<UiCallingCode> = emptyList(),
    val loyaltyProgram: UiLoyaltyProgram = UiLoyaltyProgram.empty(),
    /** The catering's logo in its crops (the card payment screen shows the landscape one). */
    var logo: pl.garrofen.feature.common.company.model.NetworkImage? = null,
    val deliveryAreas: List<UiUserPanelDeliveryArea> = emptyList(),
    val firstDayOfWeek: Int = 1,
    var customerAppPollsAvailable: Boolean = false,
    var customerAppContactAvailable: Boolean = false,
    var customerAppCaloriesCalculatorAvailable: Boolean = false,
    /** The diet details offer their menu preview only when this is on. */
    var customerAppMenuAvailable: Boolean = false,
    /** "PERIOD" shows a periodically changing menu one period per tab in the menu preview. */
    var periodicallyChangingMenuDisplayType: String = "",
    var customerAppMoveDeliveryDateAvailable: Boolean = true,
    var customerAppChangeDeliveryAddressAvailable: Boolean = true,
    /** "MULTIPLE_CHOICE" lets the meal selection take several dishes of a meal, with counts. */
    var mealsMultipleChoiceView: String = "",
    /** "SELECTED_MEAL_ONLY" shows only the chosen dish of each meal, with an exchange button. */
    var mealSelectionView: String = "",
    /** Whether the meal selection shows the nutrition summary of the chosen dishes. */
    var showMacrosChartInMenu: Boolean = false,
    /** "DAY" or "DELIVERY": the meal selection's tabs stand for days or for deliveries. */
    var mealsSelectionPeriod: String = "",
    /** How the meal selection labels its tabs, e.g. "DAY_OF_WEEK-DATE" or "DELIVERY_NO". */
    var menuPeriodButtonInfo: String = "",
    /** Which optional fields the address forms show. */
    var showStaircaseOnAddressForm: Boolean = true,
    var showFloorOnAddressForm: Boolean = true,
    var showStaircaseCodeOnAddressForm: Boolean = true,
    var showGateCodeOnAddressForm: Boolean = true,
    var showNoteOnAddressForm: Boolean = true,
    var showPlaceOfDeliveryOnAddressForm: Boolean = true,
    var showDeliveryHoursOnAddressForm: Boolean = true,
    /** Whether the catering takes cash on delivery. */
    var cashAvailable: Boolean = false,
) {
    /** The delivery area the catering marks as its default (prices before an address is chosen). */
    val defaultDeliveryArea: UiUserPanelDeliveryArea? get() = deliveryAreas.firstOrNull { it.defaultArea }

    // Maps the numeric firstDayOfWeek onto a WeekMode for calendar display.
    val weekMode: WeekMode get() {
        // Only 7 selects a Sunday start; any other value, including the default 1, 0 or an
        // out-of-range number, falls back to a Monday start.
        return when (firstDayOfWeek) {
            7 -> {
                WeekMode.START_SUNDAY
            }
            else -> {
                // Monday is the fallback so unexpected values still yield a valid week layout
                // instead of failing.
                WeekMode.START_MONDAY
            }
        }
    }
}
