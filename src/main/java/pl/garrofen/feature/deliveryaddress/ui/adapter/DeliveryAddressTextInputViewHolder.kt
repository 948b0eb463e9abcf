/*
 * Binds a plain text row: it restyles the layout, sets the enabled state and a hint marked with an
 * asterisk when required, and syncs the field text from the model. Each edit is reported through
 * onTextChanged as a copy of the item. The stored watcher is detached before the text is written,
 * and a new one bound to the current item is attached after. Because of this, only user edits
 * reach the callback, not this holder's own writes. Errors map to messages for InvalidInput and
 * Required.
 */
package pl.garrofen.feature.deliveryaddress.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemTextInputBinding

class DeliveryAddressTextInputViewHolder(
    private val context: Context,
    private val binding: ItemTextInputBinding,
    private val styleProvider: StyleProvider,
    private val onTextChanged: (DeliveryAddressFormItem.TextInput) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var textWatcher: TextWatcher? = null

    fun bind(deliveryAddressTextInput: DeliveryAddressFormItem.TextInput) {
        binding.apply {
            styleProvider.styleTextInputLayout(textInputLayout)
            textInputLayout.isEnabled = deliveryAddressTextInput.isEnabled
            textInputLayout.hint = buildHint(deliveryAddressTextInput)
            textWatcher?.let { textInput.removeTextChangedListener(it) }
            prepareInput(deliveryAddressTextInput)
            handleTextWatcher(deliveryAddressTextInput)
            handleError(deliveryAddressTextInput)
        }
    }

    private fun buildHint(deliveryAddressTextInput: DeliveryAddressFormItem.TextInput): String {
        // e.g. a required label "Flat" shows as "Flat*".
        return "${context.getString(deliveryAddressTextInput.labelTitle)}${if (deliveryAddressTextInput.required) "*" else ""}"
    }

    private fun prepareInput(deliveryAddressTextInput: DeliveryAddressFormItem.TextInput) {
        binding.apply {
            // Text the field already shows is left as it is, so the cursor stays where it is.
            if (
                textInput.text?.toString() != deliveryAddressTextInput.inputText.orEmpty()
            ) {
                // Keeps the cursor where it was, clamped to the new length: a cursor at 8 with new
                // text "Main" lands at 4. An end of -1, meaning no cursor, stays -1, and then no
                // selection is set.
                val selectedStart = textInput.selectionEnd
                val newSelection = selectedStart.coerceAtMost(deliveryAddressTextInput.inputText.orEmpty().length)
                textInput.setText(deliveryAddressTextInput.inputText)
                if (newSelection != -1) {
                    textInput.setSelection(newSelection)
                }
            }
        }
    }

    private fun handleTextWatcher(deliveryAddressTextInput: DeliveryAddressFormItem.TextInput) {
        textWatcher?.let { binding.textInput.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Emits the item captured at this bind with the field's full text; a null Editable
            // gives an empty string.
            override fun afterTextChanged(s: Editable?) {
                this@DeliveryAddressTextInputViewHolder.onTextChanged.invoke(
                    deliveryAddressTextInput.copy(inputText = s?.toString().orEmpty())
                )
            }
        }
        binding.textInput.addTextChangedListener(textWatcher)
    }

    private fun handleError(deliveryAddressTextInput: DeliveryAddressFormItem.TextInput) {
        // Any other error value, including none, disables the error, so a recycled row drops the
        // message from its previous item.
        when (deliveryAddressTextInput.error) {
            TextInputError.InvalidInput -> {
                setErrorInfo(true, context.getString(R.string.globalerrorserrorInvalidData))
            }
            TextInputError.Required -> {
                setErrorInfo(true, context.getString(R.string.globalerrorsinputRequired))
            }
            else -> setErrorInfo(false, "")
        }
    }

    private fun setErrorInfo(isErrorEnabled: Boolean, errorMessage: String) {
        binding.textInputLayout.isErrorEnabled = isErrorEnabled
        binding.textInputLayout.error = errorMessage
    }
}
