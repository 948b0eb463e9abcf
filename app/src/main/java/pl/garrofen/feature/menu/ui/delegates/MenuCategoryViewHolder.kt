/*
 * Binds a menu category header row: a styled title built from the category name plus either an
 * ordinal or a selection tally, and a placeholder shown when the category has no dishes.
 */
package pl.garrofen.feature.menu.ui.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMealCategoryHeaderBinding
import pl.garrofen.feature.menu.ui.model.UiMealCategory
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType

internal class MenuCategoryViewHolder(
    private val binding: ItemMealCategoryHeaderBinding,
    private val styleProvider: StyleProvider,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mealCategory: UiMealCategory) {
        styleProvider.styleTextViewWithMainColor(binding.title)
        binding.title.text = buildString {
            append(mealCategory.name)
            // The ordinal is one-based, so mealIndex 0 yields "name 1".
            if (mealCategory.multipleCategories && mealCategory.selectionType != UiMealSelectionType.MULTI_SELECT) {
                append(" ${mealCategory.mealIndex + 1}")
            }
            if (mealCategory.selectionType == UiMealSelectionType.MULTI_SELECT) {
                // Sums selectionCount over dishes, so one dish picked twice counts as 2, e.g.
                // "name (2/3)".
                val selectedCount = mealCategory.dishes.sumOf { it.selectionCount }
                append(" (${selectedCount}/${mealCategory.maxDishesCount})")
            }
        }
        binding.noData.visibility = if (mealCategory.dishes.isNotEmpty()) View.GONE else View.VISIBLE
    }
}
