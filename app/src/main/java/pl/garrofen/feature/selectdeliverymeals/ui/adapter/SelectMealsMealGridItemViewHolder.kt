/*
 * Binds one meal to a grid cell in a meal-picking list: it turns the meal's description flags into
 * diet icons, decides whether the photo area shows, re-anchors the name under the view above it,
 * and then sets up controls by selection type. Single-select cells show select buttons and pass
 * further setup to SelectDeliveryMealsFeature. Multi-select cells show a counter whose icons grey
 * out at the limits. Pick-a-dish cells show only an exchange action. Every user action leaves
 * through a constructor callback that receives the bound meal.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.feature.common.extensions.getDp
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.utils.CenteredImageSpan

class SelectMealsMealGridItemViewHolder(
    private val context: Context,
    private val binding: ItemSelectMealsMealGridItemBinding,
    private val styleProvider: StyleProvider,
    private val selectDeliveryMealsFeature: SelectDeliveryMealsFeature,
    private val itemSelectedListener: (UiMealItem) -> Unit,
    private val showMealDetailsListener: (UiMealItem) -> Unit,
    private val onDecrementMeal: (UiMealItem) -> Unit,
    private val onIncrementMeal: (UiMealItem) -> Unit,
    private val onExchangeMealClicked: (UiMealItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(meal: UiMealItem) {
        // Icons follow this fixed order, and listOfNotNull drops each one whose flag is false; for
        // example, vegan and spicy set gives [ic_vegan, ic_spicy]. The same list feeds both the
        // name and the tag column, so their order matches.
        val typesList = listOfNotNull(
            R.drawable.ic_eat_hot.takeIf { meal.description.eatHot },
            R.drawable.ic_eat_cold.takeIf { meal.description.eatCold },
            R.drawable.ic_gluten_free.takeIf { meal.description.glutenFree },
            R.drawable.ic_dairy_free.takeIf { meal.description.dairyFree },
            R.drawable.ic_vegetarian.takeIf { meal.description.vegetarian },
            R.drawable.ic_vegan.takeIf { meal.description.vegan },
            R.drawable.ic_fish.takeIf { meal.description.fish },
            R.drawable.ic_meat.takeIf { meal.description.meat },
            R.drawable.ic_sweet.takeIf { meal.description.sweet },
            R.drawable.ic_spicy.takeIf { meal.description.spicy },
            R.drawable.ic_chef_special.takeIf { meal.description.chefsSpecial },
        )
        selectDeliveryMealsFeature.setMealName(binding.root.context, binding.name, meal.description.dishName, typesList)
        // Tag visibility depends only on whether the photo URL is non-blank.
        selectDeliveryMealsFeature.setPhotoTagsVisibility(binding.photoTagList, !meal.description.photo.isNullOrBlank(), binding.informationButton)

        val photoTagsSpannable = Spanny()
        // Each icon is appended as an image span over empty text, followed by a newline, so the
        // tags stack one per line; two icons give two lines.
        for (id in typesList) {
            // Hot/cold icons keep their natural width
            photoTagsSpannable.append("", CenteredImageSpan(context, drawableId = id, height = 20.getDp, width = 20.getDp.takeIf {
                id != R.drawable.ic_eat_hot && id != R.drawable.ic_eat_cold
            }))
            photoTagsSpannable.append("\n")
        }
        binding.photoTagList.text = photoTagsSpannable
        val photoUrl = meal.description.photo

        // The photo check further down sets these two views again from the URL alone, so that
        // check decides their final visibility.
        binding.imageContainer.isVisible = meal.showDishPhotosInMenu
        binding.topDivider.isVisible = meal.showDishPhotosInMenu
        // The rating block is hidden for every meal in this cell.
        binding.ratingLayout.root.isGone = true


        // The set copies the layout's current constraints, and connect replaces only the name's
        // top anchor. applyTo writes the result back, so a recycled holder loses the anchor from
        // its previous meal.
        val params = ConstraintSet()
        params.clone(binding.parentLayout)

        if (meal.showDishPhotosInMenu) {
            params.connect(
                /* startID = */ binding.name.id,
                /* startSide = */ ConstraintSet.TOP,
                /* endID = */ binding.topDivider.id,
                /* endSide = */ ConstraintSet.BOTTOM,
            )
        } else {
            params.connect(
                /* startID = */ binding.name.id,
                /* startSide = */ ConstraintSet.TOP,
                /* endID = */ binding.informationButton.id,
                /* endSide = */ ConstraintSet.BOTTOM,
            )
        }
        params.applyTo(binding.parentLayout)

        // The exchange outline is tinted with the theme's main color for every selection type,
        // even when the exchange text is hidden.
        binding.exchangeText.strokeColor = ColorStateList.valueOf(styleProvider.mainColor)

        if (photoUrl.isNullOrBlank().not()) {
            binding.imageContainer.isVisible = true
            binding.topDivider.isVisible = true
            // The same placeholder drawable is shown while loading and again if the load fails.
            Glide.with(binding.mealImage)
                .load(photoUrl)
                .placeholder(R.drawable.placeholder_news_list)
                .fitCenter()
                .error(R.drawable.placeholder_news_list)
                .into(binding.mealImage)
        } else {
            binding.imageContainer.isGone = true
            binding.topDivider.isGone = true
        }

        styleProvider.styleDrawableWithMainColor(binding.informationButton)

        when (meal.selectionType) {

            UiMealSelectionType.SINGLE_SELECT -> {
                binding.mealCounterContainer.isGone = true
                binding.selectContainer.isVisible = true
                binding.exchangeText.isGone = true
                binding.exchangeIcon.isGone = true

                // Either label reports the meal to itemSelectedListener, and the feature call
                // below gets the same listener.
                binding.selectText.setOnClickListener {
                    itemSelectedListener.invoke(meal)
                }

                binding.selectedText.setOnClickListener {
                    itemSelectedListener.invoke(meal)
                }

                selectDeliveryMealsFeature.setupSingleSelectItemUi(binding, meal, itemSelectedListener)
            }

            UiMealSelectionType.MULTI_SELECT -> {
                binding.selectedContainerFM.isGone = true
                binding.mealCounterContainer.isVisible = true
                binding.selectContainer.isGone = true
                binding.exchangeText.isGone = true
                binding.exchangeIcon.isGone = true

                // Both branches use the same color, so only the width marks a selection: 1dp when
                // at least one portion is chosen, 0 otherwise.
                if ((meal.selectedCount) > 0) {
                    binding.gridItemCard.strokeWidth = 1.getDp
                    binding.gridItemCard.strokeColor = styleProvider.mainColor
                } else {
                    binding.gridItemCard.strokeWidth = 0.getDp
                    binding.gridItemCard.strokeColor = styleProvider.mainColor
                }

                with(binding.mealCounterView) {

                    // The widget's own range is 0 to Int.MAX_VALUE, so it never caps the count
                    // itself. The limit from maxSelectCount only changes the icon colors.
                    setMinValue(0)
                    setMaxValue(Int.MAX_VALUE)
                    setNumber(meal.selectedCount)

                    val canDecrement = meal.selectedCount > 0
                    // The listener is attached even when the count is 0; the grey icon is the only
                    // sign that decrementing is unavailable.
                    setOnDecrementListener {
                        onDecrementMeal.invoke(meal)
                    }
                    if (canDecrement) {
                        setDecrementIconColor(styleProvider.mainColor)
                    } else {
                        setDecrementIconColor(ContextCompat.getColor(binding.root.context, R.color.disabledViewTextColor))
                    }

                    // For example, with selectedCount 2 and maxSelectCount 2 the plus icon turns
                    // grey, yet a tap still calls onIncrementMeal.
                    val canIncrement = meal.selectedCount < meal.maxSelectCount
                    setOnIncrementListener {
                        onIncrementMeal.invoke(meal)
                    }
                    if (canIncrement) {
                        setIncrementIconColor(styleProvider.mainColor)
                    } else {
                        setIncrementIconColor(ContextCompat.getColor(binding.root.context, R.color.disabledViewTextColor))
                    }
                }
            }

            // In this mode the select area stays visible but its labels and checkbox are hidden,
            // so it holds only the exchange controls.
            UiMealSelectionType.PICK_A_DISH -> {
                binding.selectedContainerFM.isGone = true
                binding.mealCounterContainer.isGone = true
                binding.selectContainer.isVisible = true

                binding.exchangeText.setTextColor(styleProvider.mainColor)

                // A single-dish meal has nothing to swap to, so the exchange text and icon are
                // hidden.
                binding.exchangeText.isVisible = !meal.singleDish
                binding.exchangeIcon.isVisible = !meal.singleDish

                binding.selectText.isGone = true
                binding.selectedText.isGone = true
                binding.selectedCheckBox.isGone = true

                binding.gridItemCard.strokeWidth = 0.getDp
                binding.gridItemCard.strokeColor = styleProvider.mainColor
                styleProvider.styleDrawableWithColor(binding.exchangeIcon, styleProvider.mainColor)

                binding.exchangeText.setOnClickListener {
                    onExchangeMealClicked.invoke(meal)
                }
            }
        }

        // A tap on the card background opens details. Taps on the child controls that have their
        // own click listeners go to those listeners instead.
        binding.parentLayout.setOnClickListener { showMealDetailsListener.invoke(meal) }
    }
}
