/*
 * Checks DeliveryAddressInputValidator's per-field length rules without any UI. Each call builds a
 * validator on an empty DeliveryAddressModel, validates one input and reads that input's error
 * resource from the validations value. Worked cases: an empty street passes, two street characters
 * are too short while three pass, six staircase characters pass while seven do not, and a
 * 12-character postcode or a 401-character note is too long.
 */
package pl.garrofen.feature.deliveryaddress

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputValidator
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs

@RunWith(RobolectricTestRunner::class)
class DeliveryAddressInputValidatorTest {

    /**
     * A fresh validator is made for each call, so earlier inputs cannot affect the result.
     * single() fails unless exactly one entry exists for the input, and a null result means no
     * error.
     */
    private fun errorAfterTyping(input: DeliveryAddressInputs, text: String): Int? =
        DeliveryAddressInputValidator(DeliveryAddressModel()).run {
            validateInput(input, text)
            validations.value!!.single { it.input == input }.errorRes
        }

    @Test
    fun blankFieldsPassAndLengthsAreBounded() {
        assertEquals(null, errorAfterTyping(DeliveryAddressInputs.STREET, ""))
        assertEquals(R.string.globalerrorsminimumInputLength, errorAfterTyping(DeliveryAddressInputs.STREET, "Ab"))
        assertEquals(null, errorAfterTyping(DeliveryAddressInputs.STREET, "Abc"))
        assertEquals(null, errorAfterTyping(DeliveryAddressInputs.STAIRCASE, "123456"))
        assertEquals(R.string.globalerrorsmaximumInputLength, errorAfterTyping(DeliveryAddressInputs.STAIRCASE, "1234567"))
        assertEquals(R.string.globalerrorsmaximumInputLength, errorAfterTyping(DeliveryAddressInputs.POSTCODE, "00-000-00000"))
        assertEquals(R.string.globalerrorsmaximumInputLength, errorAfterTyping(DeliveryAddressInputs.ADDITIONAL_INFORMATION, "x".repeat(401)))
    }
}
