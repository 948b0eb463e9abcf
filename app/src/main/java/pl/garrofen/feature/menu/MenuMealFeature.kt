/*
 * Declares per-dish UI operations for menu list rows and meal selection grid items. These cover
 * expanding a dish's details, hiding photo tags, building a dish name followed by icon tags, and
 * styling a selectable grid card. Implementations receive the item views directly.
 */
package pl.garrofen.feature.menu

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import pl.garrofen.databinding.ItemMenuMealListItemBinding
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.feature.menu.ui.model.UiMealDish

interface MenuMealFeature {
    fun handleExpandableLayout(
        context: Context,
        binding: ItemMenuMealListItemBinding,
        item: UiMealDish,
    )

    fun setPhotoTagsVisibility(
        textView: TextView,
        dishPhotoAvailable: Boolean,
        informationButton: ImageView?
    )

    fun setMealName(context: Context, name: TextView, dishName: String, tags: List<Int>)

    fun setupSingleSelectItemUi(
        binding: ItemSelectMealsMealGridItemBinding,
        item: UiMealDish,
        onDishSelected: (UiMealDish) -> Unit,
    )
}
