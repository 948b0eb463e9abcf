/*
 * Declares the menu screen operations that fill a diet description label and style two buttons of
 * a delivery options binding. Each button call takes separate visibility and enabled flags, a
 * style provider and click callbacks. An implementation therefore decides the colours and the
 * listener for each state, and the caller only supplies flags.
 */
package pl.garrofen.feature.menu

import android.content.Context
import android.widget.TextView
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMenuDeliveryOptionsBinding

interface MenuFeature {
    /**
     * The label is nullable, so callers may pass a view that is absent from the current layout.
     */
    fun setDietDescription(
        diet: ActiveDiet,
        context: Context,
        dietDescription: TextView?,
    )

    fun setupChangeDeliveryAddressButton(
        binding : ItemMenuDeliveryOptionsBinding,
        changeDeliveryVisible : Boolean,
        changeDeliveryEnabled : Boolean,
        styleProvider: StyleProvider,
        onChangeDeliveryMethodClicked : () -> Unit,
        onPauseMealPlanCLicked: () -> Unit,
    )

    fun setupCancelDeliveryButton(
        binding : ItemMenuDeliveryOptionsBinding,
        changeDateVisible : Boolean,
        changeDateEnabled : Boolean,
        styleProvider: StyleProvider,
        onChangeDeliveryDateClicked : () -> Unit,
        onWhatsAppClicked: () -> Unit,
    )
}
