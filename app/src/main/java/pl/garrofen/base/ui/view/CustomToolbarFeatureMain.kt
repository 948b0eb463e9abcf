/*
 * Gives the default flavor a list layout as the starting view mode for recycler items.
 */
package pl.garrofen.base.ui.view

import pl.garrofen.feature.common.menu.RecyclerItemsViewMode

/**
 * The default flavor's CustomToolbarFeature.
 */
class CustomToolbarFeatureMain : CustomToolbarFeature {
    override val flavorDefaultViewMode: RecyclerItemsViewMode = RecyclerItemsViewMode.LIST
}
