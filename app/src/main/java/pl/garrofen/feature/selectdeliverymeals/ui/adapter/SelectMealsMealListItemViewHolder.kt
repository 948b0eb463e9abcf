/*
 * Binds one meal row of the delivery meal list, switching its card between a checkbox, a quantity
 * counter or an exchange button by selection type. User actions are only passed out through the
 * constructor callbacks and change no state here, so the row shows a change only when it is bound
 * again with an updated UiMealItem. The diet tag icons are built once per bind and used both in
 * the name line and in the photo overlay, and the expandable details are handed to MealsFeature.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.binaryfork.spanny.Spanny

import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.common.extensions.dp
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.utils.CenteredImageSpan

class SelectMealsMealListItemViewHolder(
    private val context: Context,
    private val binding: ItemSelectMealsMealListItemBinding,
    private val styleProvider: StyleProvider,
    private val selectDeliveryMealsFeature: SelectDeliveryMealsFeature,
    private val mealsFeature: MealsFeature,
    private val itemSelectedListener: (UiMealItem) -> Unit,
    private val onExpandArrowClicked: (UiMealItem, Boolean) -> Unit,
    private val onDecrementMeal: (UiMealItem) -> Unit,
    private val onIncrementMeal: (UiMealItem) -> Unit,
    private val onExchangeMealClicked: (UiMealItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * True only until the first bind on this holder finishes, so the expandable section starts
     * without animation; every later bind passes false, including binds of another meal after
     * recycling.
     */
    private var skipAnimation = true

    fun bind(meal: UiMealItem) = with(binding) {
        // Default outline when the meal is picked in either mode; each selection-type branch below
        // sets the stroke again for its own type.
        if (meal.isSelected || meal.selectedCount > 0) {
            itemCardView.strokeWidth = 1.dp
            itemCardView.strokeColor = styleProvider.mainColor
        } else {
            itemCardView.strokeWidth = 0.dp
        }

        ratingLayout.root.visibility = View.GONE
        checkBox.isVisible = meal.selectionType == UiMealSelectionType.SINGLE_SELECT
        mealCounterContainer.isVisible = meal.selectionType == UiMealSelectionType.MULTI_SELECT
        // A single-dish meal hides the whole container, so exchangeText and exchangeIcon, which
        // stay visible for any PICK_A_DISH meal, only show when the container does.
        exchangeButtonContainer.isVisible =
            meal.selectionType == UiMealSelectionType.PICK_A_DISH && !meal.singleDish
        exchangeText.setTextColor(styleProvider.mainColor)
        styleProvider.styleDrawableWithColor(exchangeIcon, styleProvider.mainColor)
        exchangeText.setStrokeColor(ColorStateList.valueOf(styleProvider.mainColor))
        exchangeText.isVisible = meal.selectionType == UiMealSelectionType.PICK_A_DISH
        exchangeIcon.isVisible = meal.selectionType == UiMealSelectionType.PICK_A_DISH
        when (meal.selectionType) {
            UiMealSelectionType.MULTI_SELECT -> {
                if (meal.selectedCount > 0) {
                    itemCardView.strokeWidth = 1.dp
                    itemCardView.strokeColor = styleProvider.mainColor
                } else {
                    itemCardView.strokeWidth = 0.dp
                }

                // The counter range is 0 to Integer.MAX_VALUE, and maxSelectCount only shows
                // through the increment icon colour. Both listeners are attached whatever the
                // count. Example: selectedCount 2 with maxSelectCount 2 gives a main-colour
                // decrement icon and a greyed increment icon, and a count of 0 greys the decrement
                // icon.
                mealCounterView.setMinValue(0)
                mealCounterView.setMaxValue(Integer.MAX_VALUE)
                mealCounterView.setNumber(meal.selectedCount)

                (meal.selectedCount > 0).let { enabled ->
                    mealCounterView.setOnDecrementListener { onDecrementMeal(meal) }
                    if (enabled) {
                        mealCounterView.setDecrementIconColor(styleProvider.mainColor)
                    } else {
                        mealCounterView.setDecrementIconColor(
                            ContextCompat.getColor(mealCounterView.binding.root.context, R.color.disabledViewTextColor)
                        )
                    }
                }

                (meal.selectedCount < meal.maxSelectCount).let { enabled ->
                    mealCounterView.setOnIncrementListener { onIncrementMeal(meal) }
                    if (enabled) {
                        mealCounterView.setIncrementIconColor(styleProvider.mainColor)
                    } else {
                        mealCounterView.setIncrementIconColor(
                            ContextCompat.getColor(mealCounterView.binding.root.context, R.color.disabledViewTextColor)
                        )
                    }
                }
            }
            UiMealSelectionType.SINGLE_SELECT -> {
                styleProvider.styleCheckBox(checkBox)
                if (meal.isSelected) {
                    itemCardView.strokeWidth = 1.dp
                    itemCardView.strokeColor = styleProvider.mainColor
                } else {
                    itemCardView.strokeWidth = 0.dp
                }

                // The checked state is reset from the model on each bind, so a recycled holder
                // does not keep the previous meal's tick.
                checkBox.isChecked = meal.isSelected
                checkBox.setOnClickListener {
                    itemSelectedListener(meal)
                }
            }
            UiMealSelectionType.PICK_A_DISH -> {
                // A pick-a-dish card has no outline, whatever isSelected or selectedCount hold.
                itemCardView.strokeWidth = 0.dp
                itemCardView.strokeColor = styleProvider.mainColor
                exchangeText.setOnClickListener { onExchangeMealClicked(meal) }
            }
        }

        // takeIf yields null for each false flag. After filterNotNull, a vegan and spicy meal
        // gives [ic_vegan, ic_spicy], in the order listed here.
        val tagDrawablesRaw = listOf(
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

        val tagDrawables = tagDrawablesRaw.filterNotNull()

        selectDeliveryMealsFeature.setMealName(binding.root.context, name, meal.description.dishName, tagDrawables)
        selectDeliveryMealsFeature.setPhotoTagsVisibility(photoTagList, !meal.description.photo.isNullOrBlank(), null)
        // A newline follows each icon, so the overlay stacks one icon per line with a trailing
        // newline, and an empty tag list gives empty text.
        photoTagList.text = Spanny().apply {
            tagDrawables.forEach {
                // The eat hot / eat cold icons keep their own width
                append(
                    "",
                    CenteredImageSpan(
                        context,
                        it,
                        height = 18.dp,
                        width = if (it != R.drawable.ic_eat_hot && it != R.drawable.ic_eat_cold) 18.dp else null
                    )
                )
                append("\n")
            }
        }

        // The holder stores no expansion state: a tap on the arrow is only reported through
        // onExpandArrowClicked, and meal.expanded decides the layout on the next bind.
        mealsFeature.handleExpandableLayout(
            context,
            binding,
            meal.description,
            meal.ingredientsAllergensShowPolicy,
            meal.showDishPhotosInMenu,
            meal.expanded,
            skipAnimation
        ) { expand ->
            onExpandArrowClicked(meal, expand)
        }
        skipAnimation = false
    }
}
