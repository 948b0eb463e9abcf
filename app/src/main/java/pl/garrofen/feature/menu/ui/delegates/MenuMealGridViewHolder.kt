/*
 * Binds one menu dish into a grid card of a RecyclerView list. `bind` first builds the dish's diet
 * tag icons and passes them to `MenuMealFeature` for the name, then stacks them in a photo-tag
 * column. It then loads the photo with Glide when allowed, attaches the name's top edge to the
 * right view, and sets up the selection controls for the item's selection type. Clicks call the
 * callbacks passed in by the caller, each with the bound item. The holder keeps no state for each
 * item, so every bind has to reset each view it touches, because views are recycled.
 */
package pl.garrofen.feature.menu.ui.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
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
import pl.garrofen.feature.menu.MenuMealFeature
import pl.garrofen.feature.menu.ui.model.UiMealDish
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.utils.CenteredImageSpan

/**
 * Each callback receives the `UiMealDish` that was bound, so a recycled holder always reports the
 * item it was last bound to.
 */
class MenuMealGridViewHolder(
    private val context: Context,
    private val binding: ItemSelectMealsMealGridItemBinding,
    private val styleProvider: StyleProvider,
    private val onDishSelected: (UiMealDish) -> Unit,
    private val onDishClicked: (UiMealDish) -> Unit,
    private val onRateClicked: (UiMealDish) -> Unit,
    private val onDecrementMeal: (UiMealDish) -> Unit,
    private val onIncrementMeal: (UiMealDish) -> Unit,
    private val onExchangeMealClicked: (UiMealDish) -> Unit,
    private val menuMealFeature: MenuMealFeature
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The order of steps matters. The selection-type branches set visibilities, `reviewable` then
     * overrides them, and the final check reads the resulting visibilities.
     */
    fun bind(item: UiMealDish) {
        val dish = item.dish

        // The list order fixes the order the icons appear in. `takeIf` yields null for a false
        // flag and `filterNotNull` drops it, so a vegan, spicy dish gives `[ic_vegan, ic_spicy]`.
        var tags = listOf(
            R.drawable.ic_eat_hot.takeIf { dish.eatHot },
            R.drawable.ic_eat_cold.takeIf { dish.eatCold },
            R.drawable.ic_gluten_free.takeIf { dish.glutenFree },
            R.drawable.ic_dairy_free.takeIf { dish.dairyFree },
            R.drawable.ic_vegetarian.takeIf { dish.vegetarian },
            R.drawable.ic_vegan.takeIf { dish.vegan },
            R.drawable.ic_fish.takeIf { dish.fish },
            R.drawable.ic_meat.takeIf { dish.meat },
            R.drawable.ic_sweet.takeIf { dish.sweet },
            R.drawable.ic_spicy.takeIf { dish.spicy },
            R.drawable.ic_chef_special.takeIf { dish.chefsSpecial }
        ).filterNotNull()

        menuMealFeature.setMealName(binding.root.context, binding.name, dish.dishName, tags)
        // Only whether the photo is non-blank is passed here, not the `showDishPhotosInMenu` flag.
        menuMealFeature.setPhotoTagsVisibility(binding.photoTagList, dish.photo.isNullOrBlank().not(), binding.informationButton)

        var photoTagList = Spanny()

        tags.forEach { photoTag ->
            // Hot/cold icons keep their own height, the rest are scaled to a fixed size
            var size = if (photoTag == R.drawable.ic_eat_hot || photoTag == R.drawable.ic_eat_cold) null else getDp(20)
            // Each icon is an image span on empty text followed by a newline, so the column shows
            // one icon per line, always 20dp wide.
            photoTagList.append("", CenteredImageSpan(context, photoTag, width = getDp(20), height = size))
            photoTagList.append("\n")
        }

        // Assigning a fresh `Spanny` replaces the text entirely, so tags from an earlier bound
        // dish never pile up.
        binding.photoTagList.text = photoTagList

        val photo = dish.photo

        binding.imageContainer.isVisible = item.showDishPhotosInMenu
        binding.topDivider.isVisible = item.showDishPhotosInMenu

        // The constraints are cloned from the current layout so that only the name's top link
        // changes. It sits below the divider when photos are shown, or below the information
        // button otherwise.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.parentLayout)
        if (item.showDishPhotosInMenu) {
            constraintSet.connect(binding.name.id, ConstraintSet.TOP, binding.topDivider.id, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(binding.name.id, ConstraintSet.TOP, binding.informationButton.id, ConstraintSet.BOTTOM)
        }

        // This must run after `connect`; until then the `ConstraintSet` only holds the change.
        constraintSet.applyTo(binding.parentLayout)

        // Refines the visibility set from showDishPhotosInMenu above: a non-blank photo shows the
        // image and divider only when the flag allows it, otherwise they are hidden.
        if (item.showDishPhotosInMenu && !photo.isNullOrBlank()) {
            binding.imageContainer.isVisible = true
            binding.topDivider.isVisible = true
            // Glide shows the placeholder while loading and also when the load fails, so the image
            // slot is never left empty.
            Glide.with(binding.mealImage)
                .load(photo)
                .placeholder(R.drawable.placeholder_news_list)
                .fitCenter()
                .error(R.drawable.placeholder_news_list)
                .into((binding.mealImage))
        } else {
            binding.imageContainer.isVisible = false
            binding.topDivider.isVisible = false
        }

        styleProvider.styleDrawableWithMainColor(binding.informationButton)
        // The information button, the name and the image all open the dish through the same
        // `onDishClicked` callback.
        binding.informationButton.setOnClickListener {
            onDishClicked(item)
        }

        binding.name.setOnClickListener {
            onDishClicked(item)
        }

        binding.imageContainer.setOnClickListener {
            onDishClicked(item)
        }

        binding.selectText.setOnClickListener {
            onDishSelected(item)
        }

        // This runs before the selection branches because it only touches the rating layout, which
        // they never change.
        handleRatingLayout(item, binding)

        when (item.selectionType) {
            UiMealSelectionType.SINGLE_SELECT -> {
                // Each branch sets the counter and exchange views again, because a recycled card
                // may still carry another type's visibilities.
                binding.mealCounterContainer.visibility = View.GONE
                binding.selectContainer.isVisible = item.isCheckboxVisible
                binding.exchangeText.visibility = View.GONE
                binding.exchangeIcon.visibility = View.GONE

                // Only the checkbox container's visibility is set here; the rest of the
                // single-select UI is left to `MenuMealFeature`.
                menuMealFeature.setupSingleSelectItemUi(binding, item, onDishSelected)
            }

            UiMealSelectionType.MULTI_SELECT -> {
                binding.mealCounterContainer.isVisible = true
                binding.selectedContainerFM.isVisible = false
                binding.selectContainer.isVisible = false
                binding.exchangeText.visibility = View.GONE
                binding.exchangeIcon.visibility = View.GONE

                // The card gets a 1dp outline once at least one portion is chosen, so a count of 2
                // shows a border and 0 shows none.
                if (item.selectionCount > 0) {
                    binding.gridItemCard.strokeWidth = getDp(1)
                    binding.gridItemCard.strokeColor = styleProvider.mainColor
                } else {
                    binding.gridItemCard.strokeWidth = getDp(0)
                    binding.gridItemCard.strokeColor = styleProvider.mainColor
                }

                with(binding.mealCounterView) {
                    // The counter itself allows up to `Int.MAX_VALUE`. The `maxSelectCount` limit
                    // is expressed below only through the icon colour.
                    setMinValue(0)
                    setMaxValue(Int.MAX_VALUE)
                    setNumber(item.selectionCount)

                    // The listeners are attached whatever these flags are, and the flags choose
                    // only the icon colour. For example, with count 3, max 3 and changes allowed,
                    // the decrement icon is in the main colour and the increment icon is grey.
                    val isDecrementEnabled = item.selectionCount > 0 && item.canBeChanged
                    setOnDecrementListener {
                        onDecrementMeal(item)
                    }
                    if (isDecrementEnabled) {
                        setDecrementIconColor(styleProvider.mainColor)
                    } else {
                        setDecrementIconColor(ContextCompat.getColor(binding.root.context, R.color.disabledViewTextColor))
                    }

                    val isIncrementEnabled = item.selectionCount < item.maxSelectCount && item.canBeChanged
                    setOnIncrementListener {
                        onIncrementMeal(item)
                    }
                    if (isIncrementEnabled) {
                        setIncrementIconColor(styleProvider.mainColor)
                    } else {
                        setIncrementIconColor(ContextCompat.getColor(binding.root.context, R.color.disabledViewTextColor))
                    }
                }
            }

            UiMealSelectionType.PICK_A_DISH -> {
                binding.mealCounterContainer.visibility = View.GONE
                binding.selectedContainerFM.visibility = View.GONE
                // The select container is shown, but its select text, selected text and checkbox
                // are hidden, so the exchange button is all that can remain. For a single dish,
                // that is hidden too.
                binding.selectContainer.isVisible = true
                binding.exchangeText.isVisible = item.singleDish.not()
                binding.exchangeIcon.isVisible = item.singleDish.not()
                binding.selectText.visibility = View.GONE
                binding.selectedText.visibility = View.GONE
                binding.selectedCheckBox.visibility = View.GONE

                binding.gridItemCard.strokeWidth = getDp(1)
                // When the dish can't be changed, the listener is cleared, so a recycled card
                // cannot keep an exchange handler from an earlier item.
                if (item.canBeChanged) {
                    styleProvider.styleDrawableWithColor(binding.exchangeIcon, styleProvider.mainColor)
                    binding.exchangeText.strokeColor = ColorStateList.valueOf(styleProvider.mainColor)
                    binding.exchangeText.setTextColor(styleProvider.mainColor)

                    binding.exchangeText.setOnClickListener {
                        onExchangeMealClicked(item)
                    }
                } else {
                    styleProvider.styleDrawableWithColor(binding.exchangeIcon, styleProvider.disabledViewTextColor)
                    binding.exchangeText.strokeColor =
                        ColorStateList.valueOf(styleProvider.disabledViewBackgroundColor)
                    binding.exchangeText.setTextColor(styleProvider.disabledViewTextColor)
                    binding.exchangeText.setOnClickListener(null)
                }
                binding.gridItemCard.strokeWidth = getDp(0)
            }
        }

        // A reviewable dish hides every selection control whatever its selection type, leaving the
        // rating layout in their place.
        if (item.reviewable) {
            binding.mealCounterContainer.visibility = View.GONE
            binding.selectContainer.visibility = View.GONE
            binding.selectedContainerFM.visibility = View.GONE
            binding.exchangeText.visibility = View.GONE
            binding.exchangeIcon.visibility = View.GONE
        }

        // `isVisible` checks only each view's own visibility, not its parent's. In `PICK_A_DISH`
        // with a single dish, all three checks are false, so both containers collapse.
        val isSelectButtonVisible = binding.selectText.isVisible
        val isSelectedButtonVisible = binding.selectedText.isVisible
        val isExchangeButtonVisible = binding.exchangeText.isVisible
        val isOnButtonsVisible = isSelectButtonVisible || isSelectedButtonVisible || isExchangeButtonVisible

        if (isOnButtonsVisible.not()) {
            binding.selectContainer.visibility = View.GONE
            binding.selectedContainerFM.visibility = View.GONE
        }
    }

    /**
     * Returns early for non-reviewable dishes with the whole rating layout gone. Otherwise it
     * styles the layout, shows the rating, and wires rating clicks.
     */
    private fun handleRatingLayout(item: UiMealDish, binding: ItemSelectMealsMealGridItemBinding) {
        val ratingBinding = binding.ratingLayout
        if (item.reviewable.not()) {
            ratingBinding.root.visibility = View.GONE
            return
        }
        ratingBinding.root.visibility = View.VISIBLE

        styleProvider.styleRatingBar(ratingBinding.ratingBar)
        styleProvider.styleTextViewWithMainColor(ratingBinding.rateTextView)
        styleProvider.styleDrawableWithMainColor(ratingBinding.rateArrowIcon)
        styleProvider.styleTextViewWithMainColor(ratingBinding.ratingCompanyComment)

        ratingBinding.ratingBar.rating = item.rating

        // A dish already reviewed gets null listeners, so tapping the bar or button cannot start a
        // second rating.
        if (item.reviewed) {
            ratingBinding.rateBarClickableSection.setOnClickListener(null)
            ratingBinding.rateButton.setOnClickListener(null)
        } else {
            ratingBinding.rateBarClickableSection.setOnClickListener { onRateClicked(item) }
            ratingBinding.rateButton.setOnClickListener { onRateClicked(item) }
        }

        // These are hidden on every reviewable bind, whether or not the dish was reviewed.
        ratingBinding.rateButton.isVisible = false
        ratingBinding.ratingComment.isVisible = false
        ratingBinding.ratingCompanyComment.isGone = true
    }

    private fun setOnDishSelectedClickListener(target: View, item: UiMealDish) {
        target.setOnClickListener {
            if (item.selected.not()) {
                onDishSelected(item)
            }
        }
    }
}
