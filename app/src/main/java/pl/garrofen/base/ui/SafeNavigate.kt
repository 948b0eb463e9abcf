/*
 * Guards navigation with the current destination's declared actions, so a repeated tap does
 * nothing.
 */
package pl.garrofen.base.ui

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates only when the current destination has [direction]'s action (a second tap after leaving does nothing). */
fun NavController.safeNavigate(direction: NavDirections) {
    // A null current destination also skips navigation.
    if (currentDestination?.getAction(direction.actionId) != null) navigate(direction)
}
