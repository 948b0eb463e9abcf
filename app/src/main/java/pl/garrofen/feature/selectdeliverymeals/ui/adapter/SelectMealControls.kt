package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import pl.garrofen.feature.common.menu.RecyclerItemsViewMode

/** The controls row above a meal list: the mode in use, and whether the row carries an action button. */
data class SelectMealControls(
    val viewMode: RecyclerItemsViewMode,
    val hasActionButton: Boolean,
)
