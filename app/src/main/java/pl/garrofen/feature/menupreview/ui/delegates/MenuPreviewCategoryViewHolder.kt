/*
 * Binds a meal category header: shows the meal name in the main color, plus a no-data label when
 * the meal has no dishes.
 */
package pl.garrofen.feature.menupreview.ui.delegates

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMealCategoryHeaderBinding
import pl.garrofen.feature.menupreview.network.model.Meal

class MenuPreviewCategoryViewHolder(
    private val binding: ItemMealCategoryHeaderBinding,
    private val styleProvider: StyleProvider
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Meal) {
        // Visibility is set both ways on each bind, so a recycled header never keeps a previous
        // meal's state.
        binding.noData.isVisible = item.dishes.isEmpty()
        binding.title.text = item.mealName
        styleProvider.styleTextViewWithMainColor(binding.title)
    }
}
