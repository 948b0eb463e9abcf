/*
 * Lists the ways a menu can be displayed; one mode exists.
 */
package pl.garrofen.feature.menu

enum class MenuDisplayMode {
    RATE_MEALS,
}
