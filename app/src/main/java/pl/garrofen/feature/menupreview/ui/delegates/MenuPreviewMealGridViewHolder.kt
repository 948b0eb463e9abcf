/*
 * Binds one read-only dish card in the menu preview grid. It builds the dish's icon list from its
 * flags, passes it to the feature helper along with the name, and also draws it as a column of
 * image spans. It then chooses the photo area's visibility and the name's top anchor, and loads
 * the photo with Glide. Selection, counter and exchange controls are hidden. Taps on the name or
 * the image pass the bound item to the listener.
 */
package pl.garrofen.feature.menupreview.ui.delegates

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.feature.common.extensions.dp
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish
import pl.garrofen.utils.CenteredImageSpan

class MenuPreviewMealGridViewHolder(
    private val binding: ItemSelectMealsMealGridItemBinding,
    private val styleProvider: StyleProvider,
    private val showMealDetailsListener: (PreviewMealDish) -> Unit,
    private val menuPreviewMealFeature: MenuPreviewMealFeature
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PreviewMealDish) {
        // takeIf keeps only icons whose flag is true, in this fixed order. A vegan, spicy dish
        // gives [ic_vegan, ic_spicy]. A dish with no flags set gives an empty list and an empty
        // tag column.
        val iconsList = listOfNotNull(
            R.drawable.ic_eat_hot.takeIf { item.dish.eatHot },
            R.drawable.ic_eat_cold.takeIf { item.dish.eatCold },
            R.drawable.ic_gluten_free.takeIf { item.dish.glutenFree },
            R.drawable.ic_dairy_free.takeIf { item.dish.dairyFree },
            R.drawable.ic_vegetarian.takeIf { item.dish.vegetarian },
            R.drawable.ic_vegan.takeIf { item.dish.vegan },
            R.drawable.ic_fish.takeIf { item.dish.fish },
            R.drawable.ic_meat.takeIf { item.dish.meat },
            R.drawable.ic_sweet.takeIf { item.dish.sweet },
            R.drawable.ic_spicy.takeIf { item.dish.spicy },
            R.drawable.ic_chef_special.takeIf { item.dish.chefsSpecial }
        )
        binding.root.context.let { context ->
            menuPreviewMealFeature.setMealName(
                context,
                binding.name,
                item.dish.dishName,
                iconsList
            )
            menuPreviewMealFeature.setPhotoTagsVisibility(
                binding.photoTagList,
                !item.dish.photo.isNullOrBlank(),
                binding.informationButton
            )

            val iconsSpanny = Spanny()
            iconsList.forEach {
                // The hot/cold icons keep their own height; the rest are squared
                val isSquared =
                    it != R.drawable.ic_eat_hot && it != R.drawable.ic_eat_cold
                // Each icon is an image span followed by a newline, so the icons stack one per
                // line. Hot and cold icons get a 20dp width and a null height; the others are 20dp
                // by 20dp.
                iconsSpanny.append(
                    "",
                    CenteredImageSpan(
                        context,
                        it,
                        width = 20.dp,
                        height = if (isSquared) 20.dp else null
                    )
                ).append("\n")
            }
            binding.photoTagList.text = iconsSpanny
        }

        val selectedMeal = item.dish

        val photoUrl = selectedMeal.photo.orEmpty()

        val showDishPhotos = item.showDishPhotosInMenu
        // The showDishPhotos flag first sets the photo area's visibility and picks the name's
        // anchor. The photo check further down then resets visibility from the URL alone. So with
        // the flag off and a non-blank URL, the image is shown while the name stays anchored under
        // the information button.
        binding.imageContainer.visibility = if (showDishPhotos) View.VISIBLE else View.GONE
        binding.topDivider.visibility = if (showDishPhotos) View.VISIBLE else View.GONE
        binding.ratingLayout.root.visibility = View.GONE
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so applyTo changes only the name's top
        // link.
        constraintSet.clone(binding.parentLayout)
        if (showDishPhotos) {
            constraintSet.connect(
                binding.name.id,
                ConstraintSet.TOP,
                binding.topDivider.id,
                ConstraintSet.BOTTOM
            )
        } else {
            constraintSet.connect(
                binding.name.id,
                ConstraintSet.TOP,
                binding.informationButton.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(binding.parentLayout)

        if (photoUrl.isNotBlank()) {
            binding.imageContainer.visibility = View.VISIBLE
            binding.topDivider.visibility = View.VISIBLE
            // The same placeholder appears while loading and if loading fails. fitCenter scales
            // the image to fit inside the view.
            val glide =
                Glide.with(binding.mealImage)
                    .load(photoUrl)
                    .placeholder(R.drawable.placeholder_news_list)
                    .fitCenter()
                    .error(R.drawable.placeholder_news_list)
            glide.into(binding.mealImage)
        } else {
            binding.imageContainer.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
        }
        styleProvider.styleDrawableWithMainColor(binding.informationButton)

        // These controls are hidden on every bind, which leaves the card read-only whatever state
        // a recycled view held.
        binding.mealCounterContainer.visibility = View.GONE
        binding.exchangeText.visibility = View.GONE
        binding.exchangeIcon.visibility = View.GONE
        binding.selectContainer.visibility = View.GONE
        binding.selectText.visibility = View.GONE
        binding.selectedText.visibility = View.GONE
        binding.selectedCheckBox.visibility = View.GONE
        // The listeners are replaced on each bind, so a tap always reports the item currently
        // bound.
        binding.name.setOnClickListener { showMealDetailsListener(item) }
        binding.imageContainer.setOnClickListener { showMealDetailsListener(item) }
        // A zero stroke width leaves the card with no border.
        binding.gridItemCard.strokeWidth = 0.dp


        binding.selectText.visibility = View.GONE
        binding.selectedText.visibility = View.GONE

        binding.selectedCheckBox.visibility = View.GONE
    }
}
