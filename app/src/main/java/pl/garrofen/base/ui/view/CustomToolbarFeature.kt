package pl.garrofen.base.ui.view

import pl.garrofen.feature.common.menu.RecyclerItemsViewMode

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface CustomToolbarFeature {
    /** How meal lists show (list or grid) until the user picks a mode. */
    val flavorDefaultViewMode: RecyclerItemsViewMode
}
