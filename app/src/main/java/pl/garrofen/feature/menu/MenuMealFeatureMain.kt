/*
 * Binds a dish to reused list and grid item views and takes every themed colour from the injected
 * style provider. For list rows it decides whether a dish has any detail worth expanding. It then
 * loads the photo with Glide, resets the expandable layout to collapsed and wires the arrow to
 * toggle it. Names get one inline icon per tag, and grid items get their enabled and selected
 * states applied separately. Every view a method controls is set in both branches, so no state
 * from a previous dish survives.
 */
package pl.garrofen.feature.menu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMenuMealListItemBinding
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.common.extensions.getDp
import pl.garrofen.feature.menu.ui.model.UiMealDish
import pl.garrofen.utils.CenteredImageSpan

class MenuMealFeatureMain(private val styleProvider: StyleProvider) : MenuMealFeature {
    override fun handleExpandableLayout(
        context: Context,
        binding: ItemMenuMealListItemBinding,
        item: UiMealDish,
    ) {
        val dish = item.dish

        // Nutrition counts as absent only when all four values are exactly zero; 0 kcal with 2 g
        // protein still counts as present.
        val noNutrition =
            dish.caloriesKcal == .0f &&
                    dish.protein == .0f &&
                    dish.fat == .0f &&
                    dish.carbohydrates == .0f

        // The policy decides which text fields count. With ALLERGENS_AND_INGREDIENTS, one
        // non-blank field is enough, while NONE ignores both.
        val hasAllergensOrIngredients =
            when (item.ingredientsAllergensShowPolicy) {
                IngredientsAllergensShowPolicy.ALLERGENS_AND_INGREDIENTS ->
                    !(dish.ingredientsName.isNullOrBlank() && dish.allergens.isNullOrBlank())

                IngredientsAllergensShowPolicy.INGREDIENTS_ONLY -> !dish.ingredientsName.isNullOrBlank()
                IngredientsAllergensShowPolicy.ALLERGENS_ONLY -> !dish.allergens.isNullOrBlank()
                IngredientsAllergensShowPolicy.NONE -> false
            }

        // A photo requires both a non-blank source and the item's show flag.
        val hasPhoto = !dish.photo.isNullOrBlank() && item.showDishPhotosInMenu

        // The row is non-expandable only when every source of detail is empty; in that case the
        // arrow and the content are both hidden.
        val noDescription =
            !hasAllergensOrIngredients &&
                    !hasPhoto &&
                    noNutrition &&
                    dish.description.isNullOrBlank()

        binding.arrowIcon.isVisible = !noDescription
        binding.expandableContent.isVisible = !noDescription

        if (hasPhoto) {
            binding.mealImage.isVisible = true

            // The placeholder shows while loading and on failure. The corner radius is a dimension
            // resource in pixels, truncated to an Int.
            Glide.with(binding.mealImage)
                .load(dish.photo)
                .fitCenter()
                .placeholder(R.drawable.placeholder_news_list)
                .apply(
                    RequestOptions
                        .bitmapTransform(
                            RoundedCorners(
                                context.resources.getDimension(R.dimen.image_corner_radius)
                                    .toInt(),
                            ),
                        ),
                )
                .error(R.drawable.placeholder_news_list)
                .into(binding.mealImage)
        } else {
            // Gone rather than invisible, so rows without a photo reserve no space for one.
            binding.mealImage.isGone = true
        }

        // A recycled row may still be expanded from the previous dish; start collapsed.
        if (binding.expandableLayout.isExpanded) {
            binding.expandableLayout.toggle()
        }
        // The down arrow matches the collapsed state set just above.
        binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down)

        // The arrow starts white on a tinted background; the click handler later recolours it with
        // the main colour.
        styleProvider.styleDrawableWithColor(binding.arrowIcon, Color.WHITE)
        styleProvider.styleBackgroundTint(binding.arrowIcon)

        // The content text gets the same policy that decided hasAllergensOrIngredients.
        binding.expandableContent.text = dish.toSpanny(context, item.ingredientsAllergensShowPolicy)

        binding.arrowIcon.setOnClickListener {
            binding.expandableLayout.toggle()
            // The icon is chosen from isExpanded as read after toggle().
            val icon =
                if (binding.expandableLayout.isExpanded) {
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow_down
                }

            // hasPhoto is captured from this bind, so the listener reapplies the photo visibility
            // of the dish it was bound with.
            binding.mealImage.isVisible = hasPhoto
            binding.arrowIcon.setImageResource(icon)
            styleProvider.styleDrawableWithMainColor(binding.arrowIcon)
        }
    }

    override fun setPhotoTagsVisibility(
        textView: TextView,
        dishPhotoAvailable: Boolean,
        informationButton: ImageView?
    ) {
        // Both the tag text and the optional information button are hidden on every call.
        textView.isGone = true
        informationButton?.isGone = true
    }

    override fun setMealName(
        context: Context,
        name: TextView,
        dishName: String,
        tags: List<Int>
    ) {
        val spanny = Spanny(dishName)
        tags.forEach { drawableRes ->
            spanny.append(" ")
            // Each tag adds a space and then an image span appended with empty text, so icons
            // follow the name in tag order. Hot and cold icons pass a null height, and every other
            // icon is 22 dp square.
            spanny.append(
                "",
                CenteredImageSpan(
                    context = context,
                    drawableId = drawableRes,
                    width = 22.getDp(),
                    height = if (drawableRes in listOf(R.drawable.ic_eat_hot, R.drawable.ic_eat_cold)) {
                        null
                    } else {
                        22.getDp()
                    }
                )
            )
        }
        name.text = spanny
    }

    override fun setupSingleSelectItemUi(
        binding: ItemSelectMealsMealGridItemBinding,
        item: UiMealDish,
        onDishSelected: (UiMealDish) -> Unit,
    ) {
        // The separator and its container are hidden for every item, whatever its state.
        binding.selectedContainerFMSeparator.isGone = true
        binding.selectedContainerFM.isGone = true
        styleProvider.styleButtonColorState(binding.selectedText)

        // canBeChanged controls only enablement, colours and listeners. Both the select view and
        // the selected view call the same callback with this item.
        if (item.canBeChanged) {
            binding.selectedText.isEnabled = true
            binding.selectText.strokeColor = ColorStateList.valueOf(styleProvider.mainColor)

            binding.selectText.setTextColor(styleProvider.mainColor)

            binding.selectText.setOnClickListener {
                onDishSelected(item)
            }
            binding.selectedText.setOnClickListener {
                onDishSelected(item)
            }
        } else {
            binding.selectedText.isEnabled = false
            binding.selectText.strokeColor =
                ColorStateList.valueOf(styleProvider.disabledViewBackgroundColor)

            binding.selectText.setTextColor(styleProvider.disabledViewTextColor)

            // Clearing both listeners drops callbacks left by a previous bind of this reused view.
            binding.selectText.setOnClickListener(null)
            binding.selectedText.setOnClickListener(null)
        }

        // Selection is applied after enablement, so a selected but unchangeable item shows its
        // selected label disabled.
        if (item.selected) {
            binding.gridItemCard.strokeWidth = 1.getDp()
            binding.gridItemCard.strokeColor = styleProvider.mainColor
            binding.selectText.isGone = true
            binding.selectedText.isVisible = true
            binding.selectedCheckBox.isVisible = true
        } else {
            // A zero stroke width hides the card border while the stroke colour stays set.
            binding.gridItemCard.strokeWidth = 0.getDp()
            binding.gridItemCard.strokeColor = styleProvider.mainColor
            binding.selectText.isVisible = true
            binding.selectedText.isGone = true
            binding.selectedCheckBox.isGone = true
        }

    }
}
