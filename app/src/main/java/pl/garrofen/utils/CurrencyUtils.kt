/*
 * Formats money using the catering's localization settings and divides amounts with zero guarded.
 * Every formatCurrency overload ends in the BigDecimal extension. That extension prefers a real
 * ISO currency and otherwise writes a two-decimal number followed by a symbol.
 */
package pl.garrofen.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The amount in the catering's currency and locale, e.g. "12,50 zł"; without a currency code, the plain amount
 * with two decimals followed by the catering's currency symbol.
 */
fun BigDecimal.formatCurrency(appPreferences: AppPreferences): String {
    val localization = appPreferences.companyStorage.localizationSettings
    // The localization settings' code is used first. The company's own code is used only when that
    // one is blank.
    val currencyCode = localization.currencyCode.ifBlank { appPreferences.companyStorage.currencyCode }
    // Currency.getInstance throws for an unknown code, so an invalid or blank code becomes null
    // here and selects the symbol fallback.
    val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
    if (currency == null) {
        val symbol = localization.currencySymbol.ifBlank { appPreferences.companyStorage.currencySymbol }
        val amount = NumberFormat.getNumberInstance(localization.locale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(this)
        // With no symbol at all, only the number is shown. For example, 12.5 in a Polish locale
        // gives "12,50".
        return if (symbol.isBlank()) amount else "$amount $symbol"
    }
    // The locale sets the separators and where the symbol goes. The currency sets the symbol and
    // its default number of decimals.
    return NumberFormat.getCurrencyInstance(localization.locale).apply { this.currency = currency }.format(this)
}

/**
 * dividend / divisor rounded to two decimals; zero when the divisor is zero.
 */
fun safeDiv(dividend: BigDecimal, divisor: BigDecimal): BigDecimal =
    if (divisor.signum() == 0) BigDecimal.ZERO else dividend.divide(divisor, 2, RoundingMode.HALF_UP)

/** The amount as [BigDecimal.formatCurrency] writes it. */
fun Double.formatCurrency(appPreferences: AppPreferences): String = toBigDecimal().formatCurrency(appPreferences)

/** Any number as an amount in the catering's currency. */
fun Number.formatCurrency(appPreferences: AppPreferences): String = BigDecimal(toString()).formatCurrency(appPreferences)

/** The amount as [BigDecimal.formatCurrency] writes it. */
@JvmName("formatCurrencyOf")
fun formatCurrency(amount: BigDecimal, appPreferences: AppPreferences): String = amount.formatCurrency(appPreferences)
