/*
 * Declares the decisions a delivery meal-selection screen hands off: button texts and click
 * wiring, which controls and tags are visible, how a meal name and a grid cell look, and scrolling
 * between categories. Callers pass in the views or bindings to change along with the callbacks to
 * run. Most methods write straight into those views. Only the disclaimer text and the two Boolean
 * checks come back as return values, so the screen can act on them itself.
 */
package pl.garrofen.feature.selectdeliverymeals

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.databinding.FragmentSelectDeliveryMealsBinding
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.UiMealItem

interface SelectDeliveryMealsFeature {

    fun getDisclaimerMessage(context: Context, lastPagerFragmentSelected: Boolean): String
    fun handleBottomButtonsListeners(
        buttonNext: MaterialButton,
        buttonSkipMealSelection: MaterialButton,
        onNextClicked: () -> Unit,
        skipMealSelection: () -> Unit
    )

    fun handleButtonsAppearance(
        context: Context,
        binding: FragmentSelectDeliveryMealsBinding,
        lastPagerFragmentSelected: Boolean,
        isAdditionsListEmpty: Boolean
    )

    fun gridListControlsHidden(): Boolean
    /**
     * Takes whether any dish data exists and returns whether macros should show, which lets an
     * implementation override that input.
     */
    fun shouldMacroBeVisible(isAnyDishDataAvailableToDisplay: Boolean): Boolean
    fun setPhotoTagsVisibility(textView: TextView, dishPhotoAvailable: Boolean, informationButton: ImageView?)
    fun setMealName(context: Context, name: TextView, dishName: String, tags: List<Int>)
    fun handleRecyclerViewToggleButton(
        toolbar: CustomToolbar,
        viewMode: RecyclerItemsViewMode,
        toggleRecyclerViewViewMode: () -> Unit
    )

    fun setupSingleSelectItemUi(
        binding: ItemSelectMealsMealGridItemBinding,
        meal: UiMealItem,
        itemSelectedListener: (UiMealItem) -> Unit
    )

    fun scrollToNextCategory(recyclerView: RecyclerView, scrollToIndex: Int)

}
