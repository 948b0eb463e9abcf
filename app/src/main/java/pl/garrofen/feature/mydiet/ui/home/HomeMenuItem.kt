package pl.garrofen.feature.mydiet.ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the My Diet home menu: its title, its icon and where it leads.
 */
data class HomeMenuItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val destination: HomeScreenDestinations,
)
