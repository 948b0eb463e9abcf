/*
 * Styles the meal-selection screen with fixed rules. The disclaimer is stored company info. The
 * main button's label depends only on whether additions exist. Photo tags, grid controls and the
 * toolbar toggle are kept hidden or off, and category scrolling is left out. Meal names get inline
 * tag icons built as spans. A grid cell takes its border, labels and checkbox from the meal's
 * selected flag, with colours from the style provider. Each method acts on its own on the views it
 * is given, so the order of calls does not matter.
 */
package pl.garrofen.feature.selectdeliverymeals

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.google.android.material.button.MaterialButton
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.databinding.FragmentSelectDeliveryMealsBinding
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.feature.common.extensions.getDp
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.UiMealItem
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.CenteredImageSpan

/**
 * Holds preferences for the disclaimer text and a style provider that supplies the main colour and
 * button styling for grid cells.
 */
class SelectDeliveryMealsFeatureMain(
    private val appPreferences: AppPreferences,
    private val styleProvider: StyleProvider
) : SelectDeliveryMealsFeature {

    override fun getDisclaimerMessage(context: Context, lastPagerFragmentSelected: Boolean): String {
        // The text comes only from the stored company info and falls back to an empty string when
        // that is null; neither argument affects the result.
        return appPreferences.companyStorage.companyInfo.infoMealsSelection ?: ""
    }

    override fun handleBottomButtonsListeners(
        buttonNext: MaterialButton,
        buttonSkipMealSelection: MaterialButton,
        onNextClicked: () -> Unit,
        skipMealSelection: () -> Unit
    ) {
        // Each button gets a listener that just calls its lambda, so what next and skip do stays
        // with the caller.
        buttonNext.setOnClickListener {
            onNextClicked()
        }
        buttonSkipMealSelection.setOnClickListener {
            skipMealSelection()
        }
    }

    override fun handleButtonsAppearance(
        context: Context,
        binding: FragmentSelectDeliveryMealsBinding,
        lastPagerFragmentSelected: Boolean,
        isAdditionsListEmpty: Boolean
    ) {
        // Only the next button's label changes: with no additions it reads as add-to-cart,
        // otherwise as next; the pager position does not change it.
        if (isAdditionsListEmpty) {
            binding.buttonNext.text = context.getString(R.string.cartaddToCart)
        } else {
            binding.buttonNext.text = context.getString(R.string.globalnext)
        }
    }

    override fun gridListControlsHidden(): Boolean {
        return false
    }

    override fun shouldMacroBeVisible(isAnyDishDataAvailableToDisplay: Boolean): Boolean {
        return isAnyDishDataAvailableToDisplay
    }

    override fun setPhotoTagsVisibility(textView: TextView, dishPhotoAvailable: Boolean, informationButton: ImageView?) {
        // Both views are hidden whether or not a photo exists.
        textView.isVisible = false
        informationButton?.isVisible = false
    }

    override fun setMealName(context: Context, name: TextView, dishName: String, tags: List<Int>) {
        // The name comes first, then each tag resource id adds a space and an image span at 22dp
        // wide. For example, tags [a, ic_eat_hot] add a 22×22dp icon for a, then a 22dp-wide icon
        // for ic_eat_hot with a null height. Only the hot and cold icons get a null height; every
        // other icon is 22dp tall.
        val mealNameBuilder = Spanny(dishName)
        tags.forEach {
            mealNameBuilder.append(" ")
                .append(
                    "",
                    CenteredImageSpan(
                        context,
                        it,
                        width = getDp(22),
                        height = if (it != R.drawable.ic_eat_hot && it != R.drawable.ic_eat_cold) getDp(22) else null
                    )
                )
        }
        name.text = mealNameBuilder
    }

    override fun setupSingleSelectItemUi(
        binding: ItemSelectMealsMealGridItemBinding,
        meal: UiMealItem,
        itemSelectedListener: (UiMealItem) -> Unit
    ) {
        // These two views are hidden before the branch, so neither selection state shows them.
        binding.selectedContainerFMSeparator.isVisible = false
        binding.selectedContainerFM.isVisible = false
        // Both branches set the stroke colour and the visibility of selectText, selectedText and
        // selectedCheckBox. The result therefore does not depend on what an earlier call left on
        // the same binding. Only the 1dp against 0dp stroke width shows the border.
        if (meal.isSelected) {
            binding.gridItemCard.strokeWidth = getDp(1)
            binding.gridItemCard.setStrokeColor(styleProvider.getMainColor())
            binding.selectText.isVisible = false
            binding.selectedText.isVisible = true
            binding.selectedCheckBox.isVisible = true
            styleProvider.styleButtonColor(binding.selectedText)
        } else {
            binding.gridItemCard.strokeWidth = getDp(0)
            binding.gridItemCard.setStrokeColor(styleProvider.getMainColor())
            binding.selectText.isVisible = true
            binding.selectText.strokeColor = ColorStateList.valueOf(styleProvider.getMainColor())
            binding.selectText.setTextColor(styleProvider.getMainColor())
            binding.selectedText.isVisible = false
            binding.selectedCheckBox.isVisible = false
        }
    }

    override fun handleRecyclerViewToggleButton(
        toolbar: CustomToolbar,
        viewMode: RecyclerItemsViewMode,
        toggleRecyclerViewViewMode: () -> Unit
    ) {
        // The toolbar's right secondary action is hidden whatever the current view mode.
        toolbar.setRightSecondaryActionVisibility(visible = false)
    }

    override fun scrollToNextCategory(recyclerView: RecyclerView, scrollToIndex: Int) {
        // Intentionally does nothing
    }

}
