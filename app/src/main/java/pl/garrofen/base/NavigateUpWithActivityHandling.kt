/*
 * The same back behaviour as an extension on NavController. Its signature differs from the
 * two-argument function, so both can live in this package.
 */
package pl.garrofen.base

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Goes one screen back; on the graph's first screen, where there is nothing to pop, the activity finishes. */
fun NavController.navigateUpWithActivityHandling(fragment: Fragment) {
    if (!navigateUp()) fragment.activity?.finish()
}
