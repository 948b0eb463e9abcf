package pl.garrofen.utils

import android.graphics.Color

/**
 * The colour that [color] names ("#RRGGBB" or "#AARRGGBB"), or [default] when it is missing or not a colour.
 */
fun parseColorOrDefault(color: String?, default: Int): Int =
    color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
