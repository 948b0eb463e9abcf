package pl.garrofen.base.ui.data

import java.util.Locale

/**
 * The catering's country, currency and language settings, with the locale and time zone to show dates in.
 */
data class CompanyLocalizationsStorage(
    val countryCode: String,
    val currencyCode: String,
    val currencySymbol: String,
    val languageCode: String,
    val countryCallingCode: String,
    val dateFormat: String,
    val locale: Locale,
    val timezone: String,
)
