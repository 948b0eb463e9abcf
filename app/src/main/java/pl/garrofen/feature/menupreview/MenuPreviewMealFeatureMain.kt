/*
 * Fills the menu preview meal row and tints its arrow with the main color from the StyleProvider.
 * handleExpandableLayout first checks whether the dish has anything to expand, based on the show
 * policy and the dish fields. If so, it loads the photo with Glide, resets the row to collapsed
 * and sets the arrow to toggle it. setMealName puts one inline icon after the dish name for each
 * tag. The photo tag text and the information button are hidden on every call.
 */
package pl.garrofen.feature.menupreview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMenuPreviewMealListItemBinding
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.common.extensions.getDp
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish
import pl.garrofen.utils.CenteredImageSpan

class MenuPreviewMealFeatureMain(
    private val styleProvider: StyleProvider,
) : MenuPreviewMealFeature {

    override fun handleExpandableLayout(
        item: PreviewMealDish,
        binding: ItemMenuPreviewMealListItemBinding,
        context: Context
    ) {
        // The policy picks which fields count. For example, with INGREDIENTS_ONLY, a dish with
        // blank ingredients but non-blank allergens gives false here.
        val hasIngredientsOrAllergens = when (item.ingredientsAllergensShowPolicy) {
            IngredientsAllergensShowPolicy.ALLERGENS_AND_INGREDIENTS ->
                !(item.dish.ingredientsName.isBlank() && item.dish.allergens.isBlank())
            IngredientsAllergensShowPolicy.INGREDIENTS_ONLY -> !item.dish.ingredientsName.isBlank()
            IngredientsAllergensShowPolicy.ALLERGENS_ONLY -> !item.dish.allergens.isBlank()
            IngredientsAllergensShowPolicy.NONE -> false
        }
        // A photo counts only if its URL is non-blank and photos are turned on for the menu.
        // Nutrients turned on, or a non-blank description, also make the row expandable.
        val hasPhoto = !item.dish.photo.isNullOrBlank() && item.showDishPhotosInMenu
        val hasContent = hasIngredientsOrAllergens || hasPhoto ||
            item.showNutrients || !item.dish.description.isBlank()

        binding.expandableContent.visibility = if (hasContent) View.VISIBLE else View.GONE
        // With nothing to show, the arrow is hidden and the method returns early, so no photo
        // load, text or click listener is set up for this item.
        if (!hasContent) {
            binding.arrowIcon.visibility = View.GONE
            return
        }
        binding.arrowIcon.visibility = View.VISIBLE

        if (hasPhoto) {
            binding.mealImage.visibility = View.VISIBLE
            // Glide shows the same placeholder drawable while loading and on error, and rounds the
            // corners using the image_corner_radius dimension.
            Glide.with(binding.mealImage)
                .load(item.dish.photo)
                .fitCenter()
                .placeholder(R.drawable.placeholder_news_list)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(context.resources.getDimension(R.dimen.image_corner_radius).toInt())
                    )
                )
                .error(R.drawable.placeholder_news_list)
                .into(binding.mealImage)
        } else {
            binding.mealImage.visibility = View.GONE
        }

        // A recycled row may still be expanded from the previous dish; start collapsed.
        if (binding.expandableLayout.isExpanded) {
            binding.expandableLayout.toggle()
        }
        // The down arrow matches the collapsed state set just above.
        binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down)

        styleProvider.styleDrawableWithMainColor(binding.arrowIcon)

        // The details text is built with the same policy that decided hasIngredientsOrAllergens.
        binding.expandableContent.text = item.dish.toSpanny(context, item.ingredientsAllergensShowPolicy)

        binding.arrowIcon.setOnClickListener {
            // The layout is toggled before isExpanded is read, so the icon shows the new state: up
            // after expanding, down after collapsing.
            binding.expandableLayout.toggle()
            val isExpanded = binding.expandableLayout.isExpanded
            val iconRes = if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

            // The listener captures this item, so the image visibility follows the dish the row
            // was last bound to.
            val hasPhoto = !item.dish.photo.isNullOrBlank() && item.showDishPhotosInMenu
            binding.mealImage.isVisible = hasPhoto

            binding.arrowIcon.setImageResource(iconRes)
            styleProvider.styleDrawableWithMainColor(binding.arrowIcon)
        }
    }

    override fun getChooseVariantSpinnerTitle(context: Context): String =
        context.getString(R.string.dietcaloricity)

    override fun setPhotoTagsVisibility(
        textView: TextView,
        dishPhotoAvailable: Boolean,
        informationButton: ImageView?,
    ) {
        // Both the photo flag and the button argument are ignored; whatever is passed, the text
        // and the optional button are hidden.
        textView.visibility = View.GONE
        informationButton?.visibility = View.GONE
    }

    override fun setMealName(context: Context, name: TextView, dishName: String, tags: List<Int>) {
        val nameSpanny = Spanny(dishName)
        // Each tag is a drawable resource id added after a space as a 22 dp image. For example,
        // two tags give the name, a space, an icon, a space and another icon.
        tags.forEach {
            nameSpanny.append(" ")
            nameSpanny.append(
                "",
                CenteredImageSpan(
                    context,
                    it,
                    width = 22.getDp(),
                    // hot/cold icons keep their own aspect ratio
                    height = 22.getDp().takeUnless { _ -> it == R.drawable.ic_eat_hot || it == R.drawable.ic_eat_cold }
                )
            )
        }
        name.text = nameSpanny
    }

    override fun handleDietCaloricVariantsSpinnerVisibility(
        spinner: Spinner,
        imageView: ImageView
    ) {
    }

    /**
     * A list of 0 or 1 gives false, and 2 or more gives true.
     */
    override fun openCaloricVariantsSpinnerImageVisibility(listSize: Int): Boolean = listSize > 1

}
