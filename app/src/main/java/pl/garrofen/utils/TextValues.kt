/*
 * Text helpers for blank strings and for parsing floats by locale.
 */
package pl.garrofen.utils

import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale

/** [s], or null when it is null or blank. */
fun nullIfBlank(s: String?): String? = s?.takeIf { it.isNotBlank() }

/**
 * A number the backend sends as text, read with the decimal separator of [language] ("12,5" in Polish);
 * missing or unreadable text is 0.
 */
fun toFloatWithLocale(value: String?, language: String): Float {
    val text = value?.trim().orEmpty()
    val position = ParsePosition(0)
    val number = NumberFormat.getInstance(Locale(language)).parse(text, position)
    // The whole text must parse. If it does not, a dot-decimal fallback is tried, so "12.5" still
    // gives 12.5 under Polish, and any other text gives 0.
    return if (number == null || position.index != text.length) text.toFloatOrNull() ?: 0f else number.toFloat()
}
