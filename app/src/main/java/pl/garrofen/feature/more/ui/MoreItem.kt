package pl.garrofen.feature.more.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the More menu: its title, its icon and where it leads.
 */
data class MoreItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val destination: MoreScreenDestinations,
)
