/*
 * Binds a meal category header: the title is painted in the main style color and built from the
 * category's title, an optional 1-based number and, for multi-select categories, a selected/max
 * counter, while the no-data view shows only when the category has no meals.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMealCategoryHeaderBinding
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType

class SelectMealsCategoryViewHolder(
    private val binding: ItemMealCategoryHeaderBinding,
    private val styleProvider: StyleProvider
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mealCategory: MealCategory) {
        styleProvider.styleTextViewWithMainColor(binding.title)
        binding.title.text = buildString {
            append(mealCategory.title)
            if (mealCategory.multipleCategories) {
                // index is zero-based and shown plus one, so index 0 of a repeated category reads
                // "Title 1".
                append(" ${mealCategory.index + 1}")
            }
            if (mealCategory.selectionType == UiMealSelectionType.MULTI_SELECT) {
                // For example, meals with selectedCount 1 and 2 and a maxDishesCount of 4 produce
                // "Title (3/4)".
                val selectedCount = mealCategory.meals.sumOf { meal -> meal.selectedCount }
                append(" ($selectedCount/${mealCategory.maxDishesCount})")
            }
        }
        // The no-data view is hidden whenever the category has at least one meal.
        binding.noData.isGone = mealCategory.meals.isNotEmpty()
    }
}
