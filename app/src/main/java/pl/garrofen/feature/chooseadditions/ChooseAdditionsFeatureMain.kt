/*
 * Implements the choose-additions contract with a fixed title string, no skip action, and one flat
 * item list built from the three addition lists in a fixed order.
 */
package pl.garrofen.feature.chooseadditions

import android.content.Context
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.base.ui.view.CustomToolbar

internal class ChooseAdditionsFeatureMain : ChooseAdditionsFeature {
    override fun setToolbarTitle(toolbar: CustomToolbar) {
        toolbar.setToolbarTitle(R.string.additionchooseAdditions)
    }

    override fun setupToolbarSkipButton(
        toolbar: CustomToolbar,
        onSkipButtonClicked: () -> Unit,
    ) {
        // This variant shows no skip action: the right action text is hidden and the click
        // callback is not attached.
        toolbar.setRightActionTextVisible(visible = false)
    }

    override fun getDelegates(
        additionsForEachDaysOfOrder: List<UiAddition>,
        additionsForSelectedOrderDays: List<UiAddition>,
        additionsToOrder: List<UiAddition>,
        context: Context,
    ): List<BaseDelegateItem> {
        // The order of the additions decides the display order. For example, lists of 2, 1 and 3
        // items give 6 items, with the each-day additions first and the additions to order last.
        return buildList {
            addAll(additionsForEachDaysOfOrder)
            addAll(additionsForSelectedOrderDays)
            addAll(additionsToOrder)
        }
    }
}
