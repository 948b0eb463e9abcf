/*
 * Binds one dish row of a meal-selection list, adapting its controls to the item's selection type:
 * a checkbox for single select, a counter for multi select, or an exchange button for pick-a-dish.
 * bind first sets which controls are visible, then styles and wires them per type. It then builds
 * the dish's tag icons, which feed both the name line and a vertical icon column, and passes the
 * expandable details section to mealsFeature. It handles the rating area last, and for reviewable
 * items that step hides every selection control. The only state kept between binds is
 * skipAnimation, so the first bind of a holder lays out without animation and later binds animate.
 */
package pl.garrofen.feature.menu.ui.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.common.extensions.dp
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.MenuMealFeature
import pl.garrofen.feature.menu.ui.model.UiMealDish
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType.MULTI_SELECT
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType.PICK_A_DISH
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType.SINGLE_SELECT
import pl.garrofen.utils.CenteredImageSpan
import pl.garrofen.utils.nullIfBlank

/**
 * Every user action goes out through a constructor callback together with the bound item, and the
 * holder never changes the item itself. What it shows changes only when the list binds a new item.
 */
class MenuMealListViewHolder(
    private val context: Context,
    private val binding: ItemSelectMealsMealListItemBinding,
    private val styleProvider: StyleProvider,
    private val onDishSelected: (UiMealDish) -> Unit,
    private val onRateClicked: (UiMealDish) -> Unit,
    private val onExpandArrowClicked: (UiMealDish, expanded: Boolean) -> Unit,
    private val mealsFeature: MealsFeature,
    private val onDecrementMeal: (UiMealDish) -> Unit,
    private val onIncrementMeal: (UiMealDish) -> Unit,
    private val onExchangeMealClicked: (UiMealDish) -> Unit,
    private val menuMealFeature: MenuMealFeature
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * True until the first bind finishes, so a newly created holder shows its expandable section
     * without animation. Every later bind of the same holder passes false.
     */
    private var skipAnimation = true

    fun bind(item: UiMealDish) {
        val binding = binding

        // Sets the default stroke from item.selected. SINGLE_SELECT repeats this rule, PICK_A_DISH
        // always removes the stroke, and MULTI_SELECT replaces it with a count-based rule.
        if(item.selected) {
            binding.itemCardView.strokeWidth = 1.dp
            binding.itemCardView.strokeColor = styleProvider.getMainColor()
        }else{ binding.itemCardView.strokeWidth = 0.dp
        }
        styleProvider.styleCheckBox(binding.checkBox)
        // Visibility is set on every bind, which clears state left by a previous item on a
        // recycled holder. The exchange container is also hidden for a single dish, while the
        // exchange text and icon depend only on PICK_A_DISH.
        binding.checkBox.isVisible = item.selectionType == SINGLE_SELECT
        binding.mealCounterContainer.isVisible = item.selectionType == MULTI_SELECT
        binding.exchangeButtonContainer.isVisible = item.selectionType == PICK_A_DISH && !item.singleDish
        binding.exchangeText.isVisible = item.selectionType == PICK_A_DISH
        binding.exchangeIcon.isVisible = item.selectionType == PICK_A_DISH

        when (item.selectionType) {
            SINGLE_SELECT -> {
                styleProvider.styleCheckBox(binding.checkBox)
                if (item.selected){
                    binding.itemCardView.strokeWidth = 1.dp
                    binding.itemCardView.strokeColor = styleProvider.getMainColor()
                }else{ binding.itemCardView.strokeWidth = 0.dp
                }

                binding.checkBox.isChecked = item.selected

                // GONE here overrides the visibility set at the top of bind.
                if (!item.isCheckboxVisible) {
                    binding.checkBox.visibility = View.GONE
                } else {
                    if (!item.canBeChanged) {
                        binding.checkBox.isEnabled = false
                        styleProvider.styleCheckBoxByEnabled(binding.checkBox)
                    } else {
                        styleProvider.styleCheckBox(binding.checkBox)
                        binding.checkBox.setOnClickListener {
                            // Undo the click's own toggle; the checked state follows the item
                            binding.checkBox.isChecked = !binding.checkBox.isChecked
                            // Tapping an already selected dish does nothing, so a single-select
                            // row cannot be deselected from its own checkbox.
                            if (!item.selected) {
                                onDishSelected(item)
                            }
                        }
                    }
                }
            }
            MULTI_SELECT -> {
                // For example, selectionCount 2 draws a 1dp main-colour stroke even when
                // item.selected is false, and 0 removes it.
                if(item.selectionCount > 0) {
                    binding.itemCardView.strokeWidth = 1.dp
                    binding.itemCardView.strokeColor = styleProvider.getMainColor()
                }else{ binding.itemCardView.strokeWidth = 0.dp
                }
                with(binding.mealCounterView) {
                    // The counter view gets an open upper bound. The per-item limit maxSelectCount
                    // appears only in the increment icon colour.
                    minValue = 0
                    maxValue = Int.MAX_VALUE
                    setNumber(item.selectionCount)

                    val decrementEnabled = item.selectionCount > 0 && item.canBeChanged
                    // Both listeners are attached whatever decrementEnabled and incrementEnabled
                    // are, because those flags only choose icon colours. The handlers therefore
                    // also receive taps made at the limits.
                    setOnDecrementListener { onDecrementMeal(item) }

                    if (decrementEnabled) {
                        setDecrementIconColor(styleProvider.getMainColor())
                    } else {
                        setDecrementIconColor(ContextCompat.getColor(this.binding.root.context,R.color.disabledViewTextColor))
                    }

                    // For example, with maxSelectCount 3 and canBeChanged true, a count of 3 gets
                    // the disabled colour and a count of 2 gets the main colour.
                    val incrementEnabled = item.selectionCount < item.maxSelectCount && item.canBeChanged
                    setOnIncrementListener { onIncrementMeal(item) }

                    if (incrementEnabled) {
                        setIncrementIconColor(styleProvider.getMainColor())
                    } else {
                        setIncrementIconColor(ContextCompat.getColor(this.binding.root.context,R.color.disabledViewTextColor))
                    }
                }
            }
            PICK_A_DISH -> {
                // Pick-a-dish rows never show a stroke, whatever item.selected says.
                binding.itemCardView.strokeWidth = 0.dp
                binding.itemCardView.strokeColor = styleProvider.getMainColor()

                // In the disabled branch the click listener is removed, so a recycled holder
                // cannot fire the previous item's exchange action.
                if (item.canBeChanged) {
                    styleProvider.styleDrawableWithColor(binding.exchangeIcon, styleProvider.getMainColor())
                    with(binding.exchangeText) {
                        strokeColor = ColorStateList.valueOf(styleProvider.getMainColor())
                        setTextColor(styleProvider.getMainColor())
                        setOnClickListener { onExchangeMealClicked(item) }
                    }
                } else {
                    styleProvider.styleDrawableWithColor(binding.exchangeIcon, styleProvider.getDisabledViewTextColor())
                    with(binding.exchangeText) {
                        strokeColor = ColorStateList.valueOf(styleProvider.getDisabledViewBackgroundColor())
                        setTextColor(styleProvider.getDisabledViewTextColor())
                        setOnClickListener(null)
                    }
                }
            }
        }


        // listOfNotNull keeps only the drawables whose flag is set, in this fixed order. For
        // example, a gluten-free spicy dish yields ic_gluten_free followed by ic_spicy.
        val dishTags = listOfNotNull(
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

        menuMealFeature.run {
            // The same tag list drives both the name line and the photo tag column below, so the
            // two stay consistent.
            setMealName(binding.root.context, binding.name, item.dish.dishName, dishTags)
            // Passes whether the dish has a non-blank photo.
            setPhotoTagsVisibility(binding.photoTagList, !item.dish.photo.isNullOrBlank(), null)

            // Each tag becomes an inline image followed by a newline, so the icons stack one per
            // line.
            binding.photoTagList.text = Spanny().apply {
                dishTags.forEach { tagResId ->
                    append(
                        "", CenteredImageSpan(
                            context, tagResId,
                            width = 18.dp,
                            height = 18.dp.takeIf { tagResId != R.drawable.ic_eat_hot && tagResId != R.drawable.ic_eat_cold }
                        )
                    )

                    append("\n")
                }
            }
        }

        // Receives skipAnimation before it is cleared. The callback reports the new expanded state
        // with the item so the owner can store it and rebind.
        mealsFeature.handleExpandableLayout(
            context = context,
            binding = binding,
            dish = item.dish,
            ingredientsAllergensShowPolicy = item.ingredientsAllergensShowPolicy,
            showMultiplePhotos = item.showDishPhotosInMenu,
            expanded = item.expanded,
            skipAnimation = skipAnimation,
            onUpdateList = { onExpandArrowClicked(item, it) }
        )

        skipAnimation = false

        // Rating runs after all selection controls are set up, so for a reviewable item the block
        // below can hide each of them.
        handleRatingLayout(item, binding)
        binding.run {
            // A reviewable item shows only its rating area instead of any selection control.
            if (item.reviewable) {
                checkBox.isVisible = false
                mealCounterContainer.isVisible = false
                exchangeButtonContainer.isVisible = false
                exchangeText.isVisible = false
                exchangeIcon.isVisible = false
            }
        }
    }

    private fun handleRatingLayout(item: UiMealDish, binding: ItemSelectMealsMealListItemBinding) {
        // Non-reviewable items only hide the rating layout and skip its styling and listeners.
        if (!item.reviewable) {
            binding.ratingLayout.root.isVisible = false
            return
        }
        binding.ratingLayout.root.isVisible = true

        binding.ratingLayout.run {
            styleProvider.styleRatingBar(ratingBar)
            styleProvider.styleTextViewWithMainColor(rateTextView)
            styleProvider.styleDrawableWithMainColor(rateArrowIcon)
            styleProvider.styleTextViewWithMainColor(ratingCompanyComment)
            ratingBar.rating = item.rating

            // isInvisible keeps the button's space in the layout. Both listeners are cleared so a
            // recycled row cannot open rating for an item already reviewed.
            if (item.reviewed) {
                rateButton.isInvisible = true
                rateBarClickableSection.setOnClickListener(null)
                rateButton.setOnClickListener(null)
            } else {
                rateBarClickableSection.setOnClickListener { onRateClicked(item) }
                rateButton.setOnClickListener { onRateClicked(item) }
            }

            // The comment and the reply are each shown only when nullIfBlank returns a value.
            // Otherwise they are hidden, so text from a previously bound item does not stay
            // visible.
            nullIfBlank(item.comment)?.let {
                ratingComment.isVisible = true
                ratingComment.text = it
            } ?: run {
                ratingComment.isVisible = false
            }

            nullIfBlank(item.reply)?.let {
                ratingCompanyComment.isVisible = true
                ratingCompanyComment.text = it
            } ?: run {
                ratingCompanyComment.isVisible = false
            }
        }
    }
}
