/*
 * A unit test of how DeliveryAddressFormMapper reads a field's required flag, which arrives as a
 * string. The test maps one field per spelling and checks which ones come out required. It also
 * checks that the field's name and type carry over unchanged.
 */
package pl.garrofen.feature.mydiet

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.garrofen.feature.common.company.model.DeliveryAddressConfig
import pl.garrofen.feature.common.company.model.NetworkDeliveryAddressForm
import pl.garrofen.feature.common.company.model.NetworkDeliveryAddressFormField
import pl.garrofen.feature.mydiet.ui.home.mapper.DeliveryAddressFormMapper

class DeliveryAddressFormMapperTest {

    /**
     * Only the required string varies. Every other argument describes the same fixed street field.
     */
    private fun field(required: String?) = NetworkDeliveryAddressFormField(
        1, "street", "PL", null, "street", "text", "Street", required, null, null, null, 1, true,
    )

    @Test
    fun aFieldIsRequiredForThePolishAndEnglishYesSpellingsOnly() {
        // These spellings, in mixed case, must count as required.
        val yes = listOf("prawda", "1", "p", "T", "Tak", "yes", "TRUE")
        // null, the empty string and these other spellings must not count as required.
        val no = listOf(null, "", "nie", "0", "false", "no")
        val form = DeliveryAddressFormMapper().mapFromNetwork(
            NetworkDeliveryAddressForm((yes + no).map(::field), DeliveryAddressConfig())
        )
        // Fields keep their input order, so the yes spellings map to true and the rest to false.
        assertEquals(yes.map { true } + no.map { false }, form.fields.map { it.required })
        assertEquals("street" to "text", form.fields.first().let { it.nameField to it.typeField })
    }
}
