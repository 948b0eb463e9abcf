/*
 * Fills the diet description label and styles the change-address and cancel-delivery buttons of
 * the delivery options row. Both button methods follow one pattern. One flag sets visibility. The
 * enabled flag picks either the main and foreground colours with a live click listener, or the
 * disabled colours with an empty listener. No state is kept between calls, so each call fully
 * restyles the views it touches.
 */
package pl.garrofen.feature.menu

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import pl.garrofen.R
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMenuDeliveryOptionsBinding

class MenuFeatureMain : MenuFeature {
    override fun setDietDescription(
        diet: ActiveDiet,
        context: Context,
        dietDescription: TextView?
    ) {
        // With no label view there is nothing to fill, so the method returns without error.
        dietDescription ?: return
        // Four diet fields are passed as format arguments to one string resource, so their order
        // must match the placeholders that resource declares.
        dietDescription.text = context.getString(
            R.string.dietactiveDietName,
            diet.dietName,
            diet.dietVariantName,
            diet.caloriesDisplayName,
            diet.dietOwnerName
        )
    }

    override fun setupChangeDeliveryAddressButton(
        binding: ItemMenuDeliveryOptionsBinding,
        changeDeliveryVisible: Boolean,
        changeDeliveryEnabled: Boolean,
        styleProvider: StyleProvider,
        onChangeDeliveryMethodClicked: () -> Unit,
        onPauseMealPlanCLicked: () -> Unit,
    ) {
        // Visibility and enabled state are independent: a hidden button is still styled, and a
        // visible one can show disabled colours.
        binding.changeDeliveryAddressParent.isVisible = changeDeliveryVisible
        if (changeDeliveryEnabled) {
            binding.changeDeliveryAddressBackground.setBackgroundColor(styleProvider.mainColor)
            binding.changeDeliveryAddressIcon.setColorFilter(styleProvider.foregroundColor)
            binding.changeDeliveryAddressText.setTextColor(styleProvider.foregroundColor)
            binding.changeDeliveryAddressParent.setOnClickListener {
                onChangeDeliveryMethodClicked()
            }
        } else {
            binding.changeDeliveryAddressBackground.setBackgroundColor(styleProvider.disabledViewBackgroundColor)
            binding.changeDeliveryAddressIcon.setColorFilter(styleProvider.disabledViewTextColor)
            binding.changeDeliveryAddressText.setTextColor(styleProvider.disabledViewTextColor)
            // An empty listener replaces any callback from an earlier enabled call, so a disabled
            // button no longer triggers the action.
            binding.changeDeliveryAddressParent.setOnClickListener { }
            }

    }

    override fun setupCancelDeliveryButton(
        binding: ItemMenuDeliveryOptionsBinding,
        changeDateVisible: Boolean,
        changeDateEnabled: Boolean,
        styleProvider: StyleProvider,
        onChangeDeliveryDateClicked: () -> Unit,
        onWhatsAppClicked: () -> Unit
    ) {
        // The change-date flags drive the cancel-delivery views; when enabled, a click calls
        // onChangeDeliveryDateClicked.
        binding.cancelDeliveryParent.isVisible = changeDateVisible
        if (changeDateEnabled) {
            binding.cancelDeliveryBackground.setBackgroundColor(styleProvider.mainColor)
            binding.cancelDeliveryIcon.setColorFilter(styleProvider.foregroundColor)
            binding.cancelDeliveryText.setTextColor(styleProvider.foregroundColor)
            binding.cancelDeliveryParent.setOnClickListener {
                onChangeDeliveryDateClicked()
            }
        } else {
            binding.cancelDeliveryBackground.setBackgroundColor(styleProvider.disabledViewBackgroundColor)
            binding.cancelDeliveryIcon.setColorFilter(styleProvider.disabledViewTextColor)
            binding.cancelDeliveryText.setTextColor(styleProvider.disabledViewTextColor)
            // As with the address button, the empty listener drops any callback set while the
            // button was enabled.
            binding.cancelDeliveryParent.setOnClickListener { }
        }
    }
}
