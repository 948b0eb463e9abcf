/*
 * Connects a map of address input fields to a text-change callback, shows validation errors on
 * those fields, and reads or fills them as one delivery address. init must run before any other
 * method, because the field map is lateinit. Each edit is forwarded to onUpdate with the field's
 * key. showInputsErrors switches each field's error state on or off, and isFormValid reads that
 * state together with a check that four required fields are not blank. clear empties the map, so
 * later reads give empty strings and the form counts as invalid.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.ADDITIONAL_INFORMATION
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.APARTMENT_NUMBER
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.BUILDING_NUMBER
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.CITY
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.FLOOR
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.GATE_CODE
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.POSTCODE
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.STAIRCASE
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.STAIRCASE_CODE
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.STREET
import pl.garrofen.feature.common.extensions.getInputText
import pl.garrofen.feature.common.extensions.requireEditText
import pl.garrofen.feature.common.extensions.setInputText
import pl.garrofen.utils.validator.FormValidation

class DeliveryZonedAddressFormManager {

    /**
     * Reading this before init throws UninitializedPropertyAccessException; after clear it is an
     * empty map instead.
     */
    private lateinit var inputs: Map<DeliveryAddressInputs, TextInputLayout>

    fun init(
        inputs: Map<DeliveryAddressInputs, TextInputLayout>,
        onUpdate: (DeliveryAddressInputs, String) -> Unit,
    ) {
        this.inputs = inputs

        // Each call adds a new watcher without removing earlier ones, so calling init twice on the
        // same fields makes onUpdate fire twice per edit.
        inputs.forEach { (input, inputField) ->
            inputField
                .requireEditText()
                .addTextChangedListener(
                    // Reports every text change of the field together with its input type
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            onUpdate(input, s.toString())
                        }
                    }
                )
        }
    }

    fun showInputsErrors(context: Context, validations: List<FormValidation<DeliveryAddressInputs>>) {
        // Validations whose input is not in the map are skipped, and fields with no validation in
        // the list keep their current error state.
        validations.forEach { validation ->
            val inputField = inputs[validation.input] ?: return@forEach
            // A non-null errorRes turns the error on; a null one clears the message and disables
            // the error, so that field no longer blocks isFormValid.
            validation.errorRes?.let { errorRes ->
                inputField.isErrorEnabled = true
                inputField.error = context.getString(errorRes)
            } ?: run {
                inputField.error = null
                inputField.isErrorEnabled = false
            }
        }
    }

    /**
     * The error flags come from the last showInputsErrors call, not from the current text, so an
     * edit made after validation changes the result only through areRequiredInputsEntered until
     * errors are shown again.
     */
    fun isFormValid(): Boolean = inputs
        .filter { (_, inputField) -> inputField.isErrorEnabled }
        .isEmpty() && areRequiredInputsEntered()

    fun clear() {
        // After this, getInputModel returns all empty strings, populateInputs does nothing and
        // isFormValid returns false.
        inputs = emptyMap()
    }

    /**
     * A field missing from the map gives an empty string, so a partial map still builds a complete
     * model.
     */
    fun getInputModel() = DeliveryAddressModel(
        city = inputs[CITY]?.getInputText() ?: "",
        street = inputs[STREET]?.getInputText() ?: "",
        postcode = inputs[POSTCODE]?.getInputText() ?: "",
        buildingNumber = inputs[BUILDING_NUMBER]?.getInputText() ?: "",
        apartmentNumber = inputs[APARTMENT_NUMBER]?.getInputText() ?: "",
        staircase = inputs[STAIRCASE]?.getInputText() ?: "",
        floor = inputs[FLOOR]?.getInputText() ?: "",
        staircaseCode = inputs[STAIRCASE_CODE]?.getInputText() ?: "",
        gateCode = inputs[GATE_CODE]?.getInputText() ?: "",
        additionalInformation = inputs[ADDITIONAL_INFORMATION]?.getInputText() ?: "",
    )

    /**
     * Values for fields missing from the map are dropped.
     */
    fun populateInputs(address: UiDeliveryAddress) {
        inputs[CITY]?.setInputText(address.city)
        inputs[STREET]?.setInputText(address.street)
        inputs[POSTCODE]?.setInputText(address.postcode)
        inputs[BUILDING_NUMBER]?.setInputText(address.buildingNumber)
        inputs[APARTMENT_NUMBER]?.setInputText(address.apartmentNumber)
        inputs[STAIRCASE]?.setInputText(address.staircase)
        inputs[FLOOR]?.setInputText(address.floor)
        inputs[STAIRCASE_CODE]?.setInputText(address.staircaseCode)
        inputs[GATE_CODE]?.setInputText(address.gateCode)
        inputs[ADDITIONAL_INFORMATION]?.setInputText(address.additionalInformation)
    }

    /**
     * A field counts as entered only if it exists and holds a non-whitespace character, so "  " in
     * CITY makes this false; the other six fields are optional.
     */
    private fun areRequiredInputsEntered(): Boolean = inputs[CITY]?.getInputText().isNullOrBlank().not() &&
            inputs[POSTCODE]?.getInputText().isNullOrBlank().not() &&
            inputs[STREET]?.getInputText().isNullOrBlank().not() &&
            inputs[BUILDING_NUMBER]?.getInputText().isNullOrBlank().not()
}
