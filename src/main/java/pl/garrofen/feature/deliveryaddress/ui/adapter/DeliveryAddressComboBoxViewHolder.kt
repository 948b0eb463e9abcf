/*
 * Binds a combo-box form row: a header marked when required, a spinner of options that is enabled
 * or dimmed by the item, and a divider plus error text that show the Required error. bind rebuilds
 * the spinner adapter and restores the item's selected option while the selection listener is
 * detached. It then attaches a listener that reports a user's new choice, as a copy of the item,
 * through onOptionSelected. The holder keeps no state of its own between binds, so every visual
 * property is set again on each bind for recycled rows.
 */
package pl.garrofen.feature.deliveryaddress.ui.adapter

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemComboboxItemBinding

class DeliveryAddressComboBoxViewHolder(
    private val context: Context,
    private val binding: ItemComboboxItemBinding,
    private val styleProvider: StyleProvider,
    private val onOptionSelected: (DeliveryAddressFormItem.ComboBox) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(deliveryAddressComboBox: DeliveryAddressFormItem.ComboBox) {
        binding.apply {
            deliveryPlacesSpinnerHeader.text = buildSpinnerHeader(deliveryAddressComboBox)
            deliveryPlacesSpinner.isEnabled = deliveryAddressComboBox.isEnabled
            // Disabled rows are drawn at half opacity (0.5) and enabled ones at full opacity (1).
            deliveryPlacesSpinner.alpha =
                if (deliveryAddressComboBox.isEnabled) ENABLED_SPINNER_ALPHA else DISABLED_SPINNER_ALPHA

            deliveryPlacesSpinnerHeader.setTextColor(styleProvider.getMainColor())
            with(SpinnerDynamicFieldAdapter(context, deliveryAddressComboBox.selectionOptions)) {
                val selectedPosition = getPosition(deliveryAddressComboBox.selectedOption)
                // Detached before the adapter and selection change, so the listener left by the
                // previously bound item cannot react to them with its stale item.
                deliveryPlacesSpinner.onItemSelectedListener = null
                deliveryPlacesSpinner.adapter = this
                deliveryPlacesSpinner.setSelection(selectedPosition)
            }
            setOnDeliveryPlaceSelectedListener(deliveryAddressComboBox, deliveryPlacesSpinner)

            bindDividerState(deliveryAddressComboBox, divider, comboBoxErrorText)
        }
    }

    private fun buildSpinnerHeader(deliveryAddressComboBox: DeliveryAddressFormItem.ComboBox): String {
        // Appends an asterisk for required fields, e.g. a label "City" becomes "City*".
        return "${context.getString(deliveryAddressComboBox.labelTitle)}${if (deliveryAddressComboBox.required) "*" else ""}"
    }

    private fun setOnDeliveryPlaceSelectedListener(
        deliveryAddressComboBox: DeliveryAddressFormItem.ComboBox,
        deliveryPlacesSpinner: Spinner
    ) {
        deliveryPlacesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull ignores positions outside the item's option list instead of throwing.
                val selectedOption = deliveryAddressComboBox.selectionOptions.getOrNull(position) ?: return
                // Skip the callback fired when the spinner only restores the current selection
                if (selectedOption != deliveryAddressComboBox.selectedOption) {
                    // The bound item itself is not changed; the caller receives a copy that
                    // carries the new selection.
                    onOptionSelected(deliveryAddressComboBox.copy(selectedOption = selectedOption))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun bindDividerState(
        deliveryAddressForm: DeliveryAddressFormItem.ComboBox,
        divider: View,
        comboBoxErrorText: TextView,
    ) {
        // Only the Required error is shown; any other value, including none, resets the divider
        // colour and hides the text, which a recycled row needs.
        when (deliveryAddressForm.error) {
            ComboBoxError.Required -> {
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.error))
                comboBoxErrorText.apply {
                    visibility = View.VISIBLE
                    text = this@DeliveryAddressComboBoxViewHolder.context.getString(R.string.globalerrorsinputRequired)
                }
            }

            else -> {
                divider.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.contentDividerColorDark
                    )
                )
                comboBoxErrorText.visibility = View.GONE
            }
        }
    }

    private companion object {
        private const val DISABLED_SPINNER_ALPHA = 0.5f
        private const val ENABLED_SPINNER_ALPHA = 1f
    }
}
