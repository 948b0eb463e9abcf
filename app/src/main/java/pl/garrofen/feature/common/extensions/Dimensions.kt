package pl.garrofen.feature.common.extensions

/**
 * [value] dp in pixels of the device's screen (the call form of [Int.getDp]).
 */
fun getDp(value: Int): Int = value.getDp()
