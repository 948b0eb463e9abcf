/*
 * Which weekday a displayed calendar week starts on.
 */
package pl.garrofen.base.ui.data

enum class WeekMode {
    START_MONDAY,
    START_SUNDAY,
}
