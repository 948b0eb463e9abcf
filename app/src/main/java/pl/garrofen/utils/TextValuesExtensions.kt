package pl.garrofen.utils

/** Receiver form of [toFloatWithLocale], as the meal-selection mapper calls it. */
fun String?.toFloatWithLocale(language: String): Float = toFloatWithLocale(this, language)
