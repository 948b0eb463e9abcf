/*
 * Models each row with a uniqueId that tags the kind before the id, so a header and a dish with
 * the same id stay different items for DiffUtil.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.menupreview.network.model.Meal
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealControls

/** A row of a menu preview page: the list/grid controls, a meal's header, one dish, or an empty grid cell. */
sealed class PreviewMealListItem {
    abstract val uniqueId: Any

    data class Controls(val controls: SelectMealControls) : PreviewMealListItem() {
        /**
         * Every Controls row has the same id, so a controls change is an update of one item rather
         * than a removal and insertion.
         */
        override val uniqueId: Any get() = "controls"
    }

    data class Header(val uiMeal: Meal, val fullscreen: Boolean) : PreviewMealListItem() {
        override val uniqueId: Any get() = "header" to uiMeal.id
    }

    data class Dish(val uiMealDishDescription: PreviewMealDish, val viewMode: RecyclerItemsViewMode) : PreviewMealListItem() {
        override val uniqueId: Any get() = "dish" to uiMealDishDescription.id
    }

    data class Space(val id: Long) : PreviewMealListItem() {
        override val uniqueId: Any get() = "space" to id
    }
}
