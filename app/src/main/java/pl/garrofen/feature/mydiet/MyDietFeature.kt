/*
 * Declares the screen-specific hooks of My Diet: how the diet summary is written into a text view,
 * which home menu items are kept, which string labels the order period, how orders are reached and
 * what the extend-order button says.
 */
package pl.garrofen.feature.mydiet

import android.content.Context
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.button.MaterialButton

import pl.garrofen.feature.mydiet.ui.home.HomeMenuItem
import pl.garrofen.utils.navigation.BottomNavigationActivityViewModel

interface MyDietFeature {
    fun setDietInfo(dietString: String, dietVariant: String, caloricDisplayName: String, dietInfo: TextView)
    fun transformFlavorMenuItems(menuItems: List<HomeMenuItem>): List<HomeMenuItem>
    /**
     * The annotation lets lint check that callers treat the returned Int as a string resource id.
     */
    @StringRes
    fun getOrderPeriodFlavorText(): Int
    fun handleOrdersNavigation(
        bottomNavigationViewModel: BottomNavigationActivityViewModel,
        navController: () -> Unit
    )

    fun setExtendOrderButtonText(
        context: Context,
        extendOrderButton: MaterialButton
    )
}
