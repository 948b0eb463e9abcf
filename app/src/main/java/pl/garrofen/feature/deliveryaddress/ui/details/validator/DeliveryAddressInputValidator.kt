/*
 * Checks each delivery address text field against length limits and maps every field to the model
 * property that holds its value. Each rule returns null when the text passes, or a string resource
 * id for the error message when it fails. The companion constants set the limits, and the
 * overrides hand the base validator the per-field property and the list of fields.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.validator

import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.utils.validator.InputValidator

class DeliveryAddressInputValidator(override val model: DeliveryAddressModel) :
    InputValidator<DeliveryAddressInputs, DeliveryAddressModel>() {
    init {
        // Runs after the constructor property model has been assigned, so validation sees the
        // supplied model rather than an unset one.
        validateModel()
    }

    /**
     * Blank text, including whitespace only, always passes, so no field here is required.
     * Otherwise the length is counted against the field's limit, with maxima inclusive: for
     * example, a 35-character city passes and a 36-character city gives the maximum-length error.
     */
    override fun validateField(input: DeliveryAddressInputs, text: String): Int? {
        return when (input) {
            DeliveryAddressInputs.CITY -> when {
                text.isBlank() -> null
                text.length <= CITY_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.POSTCODE -> when {
                text.isBlank() -> null
                text.length <= POST_CODE_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.STREET -> when {
                text.isBlank() -> null
                // The minimum is checked before the maximum, so "ab" gives the minimum-length
                // error, while "  " never reaches this check because it is blank.
                text.length < STREET_MIN_LENGTH -> R.string.globalerrorsminimumInputLength
                text.length <= STREET_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.BUILDING_NUMBER -> when {
                text.isBlank() -> null
                text.length <= BUILDING_NUMBER_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.APARTMENT_NUMBER -> when {
                text.isBlank() -> null
                text.length <= APARTMENT_NUMBER_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.STAIRCASE -> when {
                text.isBlank() -> null
                text.length <= STAIRCASE_MIN_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.FLOOR -> when {
                text.isBlank() -> null
                text.length <= FLOOR_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.STAIRCASE_CODE -> when {
                text.isBlank() -> null
                text.length <= STAIRCASE_CODE_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.GATE_CODE -> when {
                text.isBlank() -> null
                text.length <= GATE_CODE_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }

            DeliveryAddressInputs.ADDITIONAL_INFORMATION -> when {
                text.isBlank() -> null
                text.length <= ADDITIONAL_INFORMATION_MAX_LENGTH -> null
                else -> R.string.globalerrorsmaximumInputLength
            }
        }
    }

    /**
     * Reads the property reference stored on the enum entry. Because the when above is exhaustive,
     * a new entry also needs a branch there before this compiles.
     */
    override fun getModelProperty(input: DeliveryAddressInputs) = input.modelProperty

    override fun getEnumValues(): Array<DeliveryAddressInputs> = DeliveryAddressInputs.values()

    /**
     * Lengths count every character of the raw text, including leading and trailing spaces.
     */
    companion object {
        const val CITY_MAX_LENGTH = 35
        const val POST_CODE_MAX_LENGTH = 10
        const val STREET_MIN_LENGTH = 3
        const val STREET_MAX_LENGTH = 100
        const val BUILDING_NUMBER_MAX_LENGTH = 6
        const val APARTMENT_NUMBER_MAX_LENGTH = 6
        const val STAIRCASE_MIN_LENGTH = 6
        const val FLOOR_MAX_LENGTH = 6
        const val STAIRCASE_CODE_MAX_LENGTH = 10
        const val GATE_CODE_MAX_LENGTH = 10
        const val ADDITIONAL_INFORMATION_MAX_LENGTH = 400

        const val CITY_MIN_LENGTH = 3
    }
}
