/*
 * Row models for the meal selection adapter; each row exposes a uniqueId that gives it a stable
 * identity in the list.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import pl.garrofen.feature.common.menu.RecyclerItemsViewMode

/** A row of a meal selection page: the list/grid controls, a meal's header, one dish, or an empty grid cell. */
sealed class SelectMealListItem {
    abstract val uniqueId: Long

    data class Controls(val controls: SelectMealControls) : SelectMealListItem() {
        /**
         * A fixed id: every Controls row reports -1.
         */
        override val uniqueId: Long get() = -1L
    }

    data class Header(val mealCategory: MealCategory, val fullSpanWidth: Boolean) : SelectMealListItem() {
        override val uniqueId: Long get() = mealCategory.mealUniqueCategoryId
    }

    data class Dish(val uiMealItem: UiMealItem, val viewMode: RecyclerItemsViewMode) : SelectMealListItem() {
        override val uniqueId: Long get() = uiMealItem.itemId
    }

    /**
     * An empty cell has no data of its own, so the caller chooses its id.
     */
    data class Space(val id: Long) : SelectMealListItem() {
        override val uniqueId: Long get() = id
    }
}
