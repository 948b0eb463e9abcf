/*
 * Builds the action that opens the rate screen for one dish, with the dish parcelled in its
 * arguments.
 */
package pl.garrofen.feature.menu.ui.parent

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.garrofen.R
import pl.garrofen.feature.menu.ui.model.UiMealDish

/**
 * The menu screen's navigation actions (res/navigation/menu.xml), as safe-args would generate them.
 */
object MenuFragmentDirections {

    fun actionMenuFragmentToRateFoodFragment(dish: UiMealDish): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_menuFragment_to_rateFoodFragment
        // The key "dish" must match the name the rate screen reads.
        override fun getArguments() = Bundle().apply { putParcelable("dish", dish) }
    }
}
