/*
 * A top-level helper that pops one destination and, when none can be popped, finishes the hosting
 * activity. A detached fragment has no activity, and then nothing happens.
 */
package pl.garrofen.base

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * Goes one screen up in [navController]; when the graph has nothing left to pop (the screen is the first of
 * its activity), the activity hosting [fragment] is finished instead.
 */
fun navigateUpWithActivityHandling(navController: NavController, fragment: Fragment) {
    if (!navController.navigateUp()) {
        fragment.activity?.finish()
    }
}
