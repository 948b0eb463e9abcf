/*
 * A navigation landing that, once its view exists, redirects a single time to the graph's start
 * destination with its own arguments, clearing the stack down to the graph.
 */
package pl.garrofen.feature.pushnotifications.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.feature.pushnotifications.ui.NotificationViewModel

/**
 * The destination a notification's link opens in a tab's graph; it shows nothing of its own. Where the tab has its
 * own start screen, the landing goes on to it with the notification's arguments (e.g. MyDietFragmentArgs), in place of
 * what the link put on the back stack.
 */
@AndroidEntryPoint(Fragment::class)
class DummyFragment : Hilt_DummyFragment() {

    /**
     * Fragment-scoped, so the flag outlives view and fragment recreation and prevents a second
     * redirect.
     */
    private val viewModel: NotificationViewModel by viewModels()

    /**
     * An empty FrameLayout, so that onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // With no current destination, no redirect happens.
        val landing = navController.currentDestination ?: return
        val startDestination = navController.graph.startDestination
        // A landing that is already the start destination is left alone.
        if (landing.id != startDestination && viewModel.shouldForward()) {
            // popUpTo the graph's id, not inclusive, pops every entry above the graph root,
            // including this fragment, before the start destination is pushed.
            navController.navigate(
                startDestination,
                arguments,
                NavOptions.Builder().setPopUpTo(navController.graph.id, false).build(),
            )
        }
    }
}
