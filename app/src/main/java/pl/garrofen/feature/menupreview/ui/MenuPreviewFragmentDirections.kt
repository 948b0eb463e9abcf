/*
 * Gives the menu preview screen its one way on, to choosing a diet; the action takes no arguments,
 * so only its id travels.
 */
package pl.garrofen.feature.menupreview.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.garrofen.R

/**
 * The menu preview screen's navigation actions (res/navigation/order.xml), as safe-args would generate them.
 */
object MenuPreviewFragmentDirections {

    fun actionMenuPreviewFragmentToMenuPreviewChooseDietFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuPreviewFragment_to_menuPreviewChooseDietFragment)
}
