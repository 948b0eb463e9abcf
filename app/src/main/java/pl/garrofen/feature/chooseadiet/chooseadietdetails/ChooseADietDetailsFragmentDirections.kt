/*
 * Each call to getArguments builds a fresh Bundle. The menu preview arguments go under the key
 * "menuPreviewFragmentArgs", which must match the destination's argument name.
 */
package pl.garrofen.feature.chooseadiet.chooseadietdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.garrofen.R
import pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs

/**
 * The diet details screen's navigation actions (res/navigation/order.xml), as safe-args would generate them.
 */
object ChooseADietDetailsFragmentDirections {

    fun actionChooseADietDetailsFragmentToMenuPreviewFragment(menuPreviewFragmentArgs: MenuPreviewFragmentArgs): NavDirections =
        object : NavDirections {
            override fun getActionId() = R.id.action_chooseADietDetailsFragment_to_menuPreviewFragment
            override fun getArguments() = Bundle().apply { putParcelable("menuPreviewFragmentArgs", menuPreviewFragmentArgs) }
        }
}
