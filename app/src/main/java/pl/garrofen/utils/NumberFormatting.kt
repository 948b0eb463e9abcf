package pl.garrofen.utils

import java.text.NumberFormat
import java.util.Locale
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The number with the thousands separators of the catering's locale (e.g. "1 500" for pl-PL). */
fun Int.formatWithGroupSeparators(appPreferences: AppPreferences): String {
    val locale = appPreferences.companyStorage.locale.takeIf { it.isNotBlank() }
        ?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    return NumberFormat.getIntegerInstance(locale).apply { isGroupingUsed = true }.format(this)
}

/** The same for any number, in the function form (e.g. a macro panel's formatter); fractions keep up to 2 digits. */
fun formatWithGroupSeparators(number: Number, appPreferences: AppPreferences): String {
    val locale = appPreferences.companyStorage.locale.takeIf { it.isNotBlank() }
        ?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    return NumberFormat.getNumberInstance(locale).apply { isGroupingUsed = true; maximumFractionDigits = 2 }.format(number)
}
