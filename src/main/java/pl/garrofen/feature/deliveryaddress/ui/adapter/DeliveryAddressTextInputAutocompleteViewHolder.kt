/*
 * Binds an autocomplete text row whose suggestion source depends on the mode given at construction
 * and, in the address mode, on the item's nameField. In that mode, city fields show delivery-area
 * places and report a picked place through onDeliveryAreaCitySelected. Street fields, and every
 * field in the zoned mode, show plain city strings. Each bind restyles the layout, fills the
 * suggestion adapter and writes the model text with the old watcher detached. It then attaches a
 * new watcher that emits edited copies through onTextChange, and sets the hint and error state.
 */
package pl.garrofen.feature.deliveryaddress.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemTextInputAutocompleteBinding
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAreaPlacesItem
import pl.garrofen.feature.common.extensions.setInputText
import pl.garrofen.feature.deliveryaddress.ui.details.adapter.SpinnerPlacesListAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences

class DeliveryAddressTextInputAutocompleteViewHolder(
    private val context: Context,
    private val binding: ItemTextInputAutocompleteBinding,
    private val appPreferences: AppPreferences,
    private val styleProvider: StyleProvider,
    private val onTextChange: (DeliveryAddressFormItem.TextInputAutocomplete) -> Unit,
    private val textInputAutoCompleteType: TextInputAutoCompleteType,
    private val onDeliveryAreaCitySelected: (NetworkDeliveryAreaPlacesItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Watcher from the latest bind, kept so that the next bind can detach it before touching the
     * text.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Both adapters are created once per holder and refilled on each bind rather than rebuilt.
     */
    private val cityInputAdapter by lazy {
        ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
    }

    private val deliveryAreasSpinnerAdapter by lazy {
        SpinnerPlacesListAdapter(context, mutableListOf(), appPreferences)
    }

    fun bind(deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete) {
        binding.apply {
            styleProvider.styleTextInputLayout(textInputLayout)
            textInputLayout.isEnabled = deliveryAddressTextInputAutocomplete.isEnabled

            when (textInputAutoCompleteType) {
                TextInputAutoCompleteType.DELIVERY_ZONED_ADDRESS -> {
                    bindDeliveryZonedAddress(deliveryAddressTextInputAutocomplete)
                }
                TextInputAutoCompleteType.DELIVERY_ADDRESS -> {
                    bindDeliveryAddress(deliveryAddressTextInputAutocomplete)
                }
            }
            // prepareInput runs before the new watcher is attached. The old watcher is removed
            // first, so text written there is not reported against the earlier item.
            textWatcher?.let { textInputAutocomplete.removeTextChangedListener(it) }
            prepareInput(deliveryAddressTextInputAutocomplete)
            handleTextWatcher(deliveryAddressTextInputAutocomplete)
            textInputLayout.hint = buildHint(deliveryAddressTextInputAutocomplete)
            handleError(deliveryAddressTextInputAutocomplete)
        }
    }

    private fun bindDeliveryZonedAddress(
        deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete
    ) {
        binding.textInputAutocomplete.setAdapter(cityInputAdapter)
        cityInputAdapter.clear()
        // The zoned mode always uses the plain city list, whatever nameField says.
        cityInputAdapter.addAll(deliveryAddressTextInputAutocomplete.cityFromPlaces)
        cityInputAdapter.notifyDataSetChanged()
        // An empty filter constraint makes the adapter show its full refilled list, not results
        // filtered by earlier typing.
        cityInputAdapter.filter.filter("")
    }

    private fun bindDeliveryAddress(
        deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete
    ) {
        // nameField is compared with the type strings "city" and "street"; any other value leaves
        // the adapter and listeners from the previous bind in place.
        when (deliveryAddressTextInputAutocomplete.nameField) {
            AutoCompleteFieldType.CITY.type -> {
                setShowDropDownToCityInput()
                binding.textInputAutocomplete.setAdapter(deliveryAreasSpinnerAdapter)
                deliveryAreasSpinnerAdapter.clear()
                deliveryAreasSpinnerAdapter.addAll(deliveryAddressTextInputAutocomplete.suggestionsFromDeliveryArea)
                // A null item at the clicked position is ignored instead of being reported.
                binding.textInputAutocomplete.setOnItemClickListener { _, _, i, _ ->
                    val deliveryAreaCity = deliveryAreasSpinnerAdapter.getItem(i)
                    deliveryAreaCity ?: return@setOnItemClickListener
                    onDeliveryAreaCitySelected.invoke(deliveryAreaCity)
                }
            }
            AutoCompleteFieldType.STREET.type -> {
                // Clears the city click listener that a recycled row may still carry, so picking a
                // street suggestion reports nothing.
                binding.textInputAutocomplete.setOnItemClickListener(null)
                binding.textInputAutocomplete.setAdapter(cityInputAdapter)
                cityInputAdapter.clear()
                cityInputAdapter.addAll(deliveryAddressTextInputAutocomplete.cityFromPlaces)
                cityInputAdapter.notifyDataSetChanged()
                cityInputAdapter.filter.filter("")
            }
        }
    }

    private fun setShowDropDownToCityInput() {
        // Opens the suggestion list on any touch, even with no typed text; returning false lets
        // the field handle the touch normally too.
        binding.textInputAutocomplete.setOnTouchListener { _, _ ->
            binding.textInputAutocomplete.showDropDown()
            false
        }
    }

    private fun prepareInput(deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete) {
        binding.apply {
            // A null model text clears the field. Otherwise the field is rewritten only when it
            // differs: e.g. model "Kra" against shown "Krak" sets "Kra" with the cursor at 3, the
            // end.
            if (deliveryAddressTextInputAutocomplete.inputText != null) {
                val currentInputText = textInputLayout.editText?.text?.toString().orEmpty()
                if (currentInputText != deliveryAddressTextInputAutocomplete.inputText) {
                    textInputLayout.setInputText(deliveryAddressTextInputAutocomplete.inputText)
                    textInputAutocomplete.setSelection(textInputAutocomplete.text.length)
                }
            } else {
                textInputLayout.setInputText("")
            }
        }
    }

    private fun handleTextWatcher(deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete) {
        // Repeats the detach done in bind, so calling this on its own still never leaves two
        // watchers on the field.
        textWatcher?.let { binding.textInputAutocomplete.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The watcher captures this bind's item, so each edit emits that item copied with
                // the full current text; null text becomes empty.
                onTextChange(deliveryAddressTextInputAutocomplete.copy(inputText = s?.toString().orEmpty()))
            }
        }
        binding.textInputAutocomplete.addTextChangedListener(textWatcher)
    }

    private fun buildHint(deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete): String {
        // Required fields get an asterisk, e.g. "Street*".
        return "${context.getString(deliveryAddressTextInputAutocomplete.labelTitle)}${if (deliveryAddressTextInputAutocomplete.required) "*" else ""}"
    }

    private fun handleError(deliveryAddressTextInputAutocomplete: DeliveryAddressFormItem.TextInputAutocomplete) {
        // Each of the three errors enables a message; anything else, including none, turns the
        // error off and clears it for recycled rows.
        when (deliveryAddressTextInputAutocomplete.error) {
            TextInputAutocompleteError.InvalidInput -> {
                setErrorInfo(true, context.getString(R.string.globalerrorserrorInvalidData))
            }
            TextInputAutocompleteError.Required -> {
                setErrorInfo(true, context.getString(R.string.globalerrorsinputRequired))
            }
            TextInputAutocompleteError.SelectFromList -> {
                setErrorInfo(true, context.getString(R.string.globalerrorsselectCity))
            }
            else -> setErrorInfo(false, "")
        }
    }

    private fun setErrorInfo(isErrorEnabled: Boolean, errorMessage: String) {
        binding.textInputLayout.isErrorEnabled = isErrorEnabled
        binding.textInputLayout.error = errorMessage
    }
}
