/*
 * One implementation of the My Diet hooks. It writes the diet summary as a single line, drops the
 * WhatsApp contact and pause-meal-plan entries from the home menu, and sends order navigation
 * through the bottom navigation view model. It also supplies fixed string resources for the order
 * period and the extend button.
 */
package pl.garrofen.feature.mydiet

import android.content.Context
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import pl.garrofen.R
import pl.garrofen.feature.mydiet.ui.home.HomeMenuItem
import pl.garrofen.feature.mydiet.ui.home.HomeScreenDestinations
import pl.garrofen.utils.navigation.BottomNavigationActivityViewModel

class MyDietFeatureMain : MyDietFeature {
    override fun setDietInfo(
        dietString: String,
        dietVariant: String,
        caloricDisplayName: String,
        dietInfo: TextView
    ) {
        val builder = StringBuilder()
        // Example: "Keto", "Vegan" and "1500 kcal" produce "Keto Vegan · 1500 kcal".
        builder.append(dietString + " " + dietVariant)
        builder.append(" · " + caloricDisplayName)
        dietInfo.text = builder
    }

    override fun transformFlavorMenuItems(menuItems: List<HomeMenuItem>): List<HomeMenuItem> {
        // filterNot returns a new list in the same order, and an empty input gives an empty list.
        return menuItems.filterNot {
            it.destination == HomeScreenDestinations.CONTACT_WHATSAPP
                    || it.destination == HomeScreenDestinations.PAUSE_MEAL_PLAN
        }
    }

    override fun getOrderPeriodFlavorText(): Int {
        return R.string.globalorderPeriod
    }

    override fun handleOrdersNavigation(
        bottomNavigationViewModel: BottomNavigationActivityViewModel,
        navController: () -> Unit
    ) {
        bottomNavigationViewModel.navigate(R.id.orders)
    }

    override fun setExtendOrderButtonText(context: Context, extendOrderButton: MaterialButton) {
        extendOrderButton.text = context.getString(R.string.orderextendOrder)
    }
}
