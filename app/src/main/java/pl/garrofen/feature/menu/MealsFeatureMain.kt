/*
 * Fills a menu row's collapsible part. It decides whether the row has anything to expand, writes
 * the text, loads the photo and wires the arrow to report the opposite of the current state.
 */
package pl.garrofen.feature.menu

import android.content.Context
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription

/**
 * The default flavor's MealsFeature.
 */
class MealsFeatureMain(
    private val styleProvider: StyleProvider,
) : MealsFeature {

    override fun handleExpandableLayout(
        context: Context,
        binding: ItemSelectMealsMealListItemBinding,
        dish: UiMealDishDescription,
        ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
        showMultiplePhotos: Boolean,
        expanded: Boolean,
        skipAnimation: Boolean,
        onUpdateList: (Boolean) -> Unit,
    ) {
        // A photo counts only when the menu allows several photos and the address isn't blank.
        val hasPhoto = showMultiplePhotos && !dish.photo.isNullOrBlank()
        val content = dish.toSpanny(context, ingredientsAllergensShowPolicy)
        val expandable = hasPhoto || content.isNotBlank() || dish.description.isNotBlank()

        binding.arrowIcon.isVisible = expandable
        // Blank parts are skipped, so a description with empty nutrition text shows just the
        // description, with no trailing line break.
        binding.expandableContent.text = listOf(dish.description, content).filter { it.isNotBlank() }.joinToString("\n")
        binding.mealImage.isVisible = hasPhoto
        if (hasPhoto) {
            Glide.with(binding.mealImage)
                .load(dish.photo)
                .placeholder(R.drawable.placeholder_news_list)
                .error(R.drawable.placeholder_news_list)
                .into(binding.mealImage)
        }
        // The stand-in layout has no animation to skip; the state is set straight away either way.
        binding.expandableLayout.setExpanded(expandable && expanded)
        binding.arrowIcon.setImageResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        styleProvider.styleDrawableWithMainColor(binding.arrowIcon)
        // The click doesn't toggle the view itself; the caller stores the new state and rebinds
        // the row.
        binding.arrowIcon.setOnClickListener { onUpdateList(!expanded) }
    }
}
