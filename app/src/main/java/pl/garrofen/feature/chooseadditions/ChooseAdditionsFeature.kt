/*
 * Declares a variant of the choose-additions screen: how it titles the toolbar, whether it offers
 * a skip action, and how it turns three addition lists into screen list items.
 */
package pl.garrofen.feature.chooseadditions

import android.content.Context
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.base.ui.view.CustomToolbar

interface ChooseAdditionsFeature {
    fun setToolbarTitle(toolbar: CustomToolbar)

    fun setupToolbarSkipButton(
        toolbar: CustomToolbar,
        onSkipButtonClicked: () -> Unit,
    )

    fun getDelegates(
        additionsForEachDaysOfOrder: List<UiAddition>,
        additionsForSelectedOrderDays: List<UiAddition>,
        additionsToOrder: List<UiAddition>,
        context: Context,
    ): List<BaseDelegateItem>
}
