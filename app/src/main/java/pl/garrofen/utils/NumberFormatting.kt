package pl.garrofen.utils

import java.text.NumberFormat
import java.util.Locale
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The number with the thousands separators of the catering's locale (e.g. "1 500" for pl-PL). */
fun Int.formatWithGroupSeparators(appPreferences: AppPreferences): String =
    NumberFormat.getIntegerInstance(appPreferences.cateringLocale()).apply { isGroupingUsed = true }.format(this)

/** The same for any number, in the function form (e.g. a macro panel's formatter); fractions keep up to 2 digits. */
fun formatWithGroupSeparators(number: Number, appPreferences: AppPreferences): String =
    NumberFormat.getNumberInstance(appPreferences.cateringLocale())
        .apply { isGroupingUsed = true; maximumFractionDigits = 2 }.format(number)

/** The catering's locale, or the device's while the catering names none. */
private fun AppPreferences.cateringLocale(): Locale =
    companyStorage.locale.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
