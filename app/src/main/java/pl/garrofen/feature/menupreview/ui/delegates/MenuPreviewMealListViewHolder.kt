/*
 * Binds one preview dish into the shared meal list item layout, hiding the counter, exchange,
 * checkbox and rating controls this list does not use. It builds diet tag icons from the dish's
 * boolean flags and passes them to MenuPreviewMealFeature along with the name. It also stacks the
 * icons as centered image spans, one per line, in the photo tag list. Expand and collapse is
 * handed to MealsFeature, which reports each toggle back through onExpandArrowClicked with the
 * item.
 */
package pl.garrofen.feature.menupreview.ui.delegates

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.common.extensions.dp
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish
import pl.garrofen.utils.CenteredImageSpan

class MenuPreviewMealListViewHolder(private val context: Context, private val binding: ItemSelectMealsMealListItemBinding,
                                    private val menuPreviewMealFeature: MenuPreviewMealFeature,
                                    private val mealsFeature: MealsFeature,
                                    private val onExpandArrowClicked: (PreviewMealDish, Boolean) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    
    /**
     * Starts true so the first bind after creation shows the expanded state without animation;
     * bind clears it, so later rebinds of this holder animate.
     */
    private var skipAnimation = true
    
    fun bind(item: PreviewMealDish) = with(binding) {
        mealCounterContainer.visibility = View.GONE
        exchangeButtonContainer.visibility = View.GONE
        exchangeText.visibility = View.GONE
        exchangeIcon.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
        checkBox.visibility = View.INVISIBLE
        ratingLayout.root.visibility = View.GONE

        itemCardView.strokeWidth = 0.dp

        // The order here sets the icon order; listOfNotNull drops unset flags, so a dish that is
        // only gluten-free and vegan yields two icons.
        val dishTags = listOfNotNull(
            if (item.dish.eatHot) R.drawable.ic_eat_hot else null,
            if (item.dish.eatCold) R.drawable.ic_eat_cold else null,
            if (item.dish.glutenFree) R.drawable.ic_gluten_free else null,
            if (item.dish.dairyFree) R.drawable.ic_dairy_free else null,
            if (item.dish.vegetarian) R.drawable.ic_vegetarian else null,
            if (item.dish.vegan) R.drawable.ic_vegan else null,
            if (item.dish.fish) R.drawable.ic_fish else null,
            if (item.dish.meat) R.drawable.ic_meat else null,
            if (item.dish.sweet) R.drawable.ic_sweet else null,
            if (item.dish.spicy) R.drawable.ic_spicy else null,
            if (item.dish.chefsSpecial) R.drawable.ic_chef_special else null
        )
        
        menuPreviewMealFeature.setMealName(root.context, name, item.dish.dishName, dishTags)
        // The comparison with true is false for both a null and a blank photo.
        menuPreviewMealFeature.setPhotoTagsVisibility(photoTagList, item.dish.photo?.isNotBlank() == true, null)
        val spanny = Spanny()
        dishTags.forEach { tag ->
            // The hot/cold icons keep their own aspect ratio
            val iconHeight = if (tag != R.drawable.ic_eat_hot && tag != R.drawable.ic_eat_cold) 18.dp else null
            spanny.append("", CenteredImageSpan(context, tag, width = 18.dp, height = iconHeight))
            spanny.append("\n")
        }
        photoTagList.text = spanny
        mealsFeature.handleExpandableLayout(context, binding, item.dish, item.ingredientsAllergensShowPolicy, item.showDishPhotosInMenu, item.expanded, skipAnimation) { expanded -> onExpandArrowClicked(item, expanded) }
        skipAnimation = false
    }
}
