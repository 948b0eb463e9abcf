/*
 * Copies a network delivery-address form into the UI form model, one field object per network
 * field. The config is passed through unchanged. The only value that is converted is each field's
 * required flag: it arrives as free text and is turned into a Boolean by a fixed list of yes-like
 * words.
 */
package pl.garrofen.feature.mydiet.ui.home.mapper

import javax.inject.Inject
import pl.garrofen.base.ui.data.DeliveryAddressForm
import pl.garrofen.base.ui.data.DeliveryAddressFormFields
import pl.garrofen.feature.common.company.model.NetworkDeliveryAddressForm
import pl.garrofen.utils.mapper.NetworkMapper

class DeliveryAddressFormMapper @Inject constructor() :
    NetworkMapper<NetworkDeliveryAddressForm, DeliveryAddressForm> {

    override fun mapFromNetwork(response: NetworkDeliveryAddressForm): DeliveryAddressForm {
        return DeliveryAddressForm(
            fields = response.fields.map {
                DeliveryAddressFormFields(
                    dictionaryItemId = it.dictionaryItemId,
                    dictionaryItemCode = it.dictionaryItemCode,
                    country = it.country,
                    companyId = it.companyId,
                    nameField = it.nameField,
                    typeField = it.typeField,
                    label = it.label,
                    required = mapStringToBoolean(it.required),
                    validationPattern = it.validationPattern,
                    typesOfPlaces = it.typesOfPlaces,
                    selectionOptions = it.selectionOptions,
                    sortOrder = it.sortOrder,
                    published = it.published
                )
            },
            config = response.config
        )
    }

    /**
     * Lowercases the input first, so "TAK" and "True" count as true. Null, an empty string, "0" or
     * any word not in the list gives false, so an unrecognised value makes the field optional.
     */
    private fun mapStringToBoolean(item: String?): Boolean {
        return when (item?.lowercase()) {
            "prawda",
            "1",
            "p",
            "t",
            "tak",
            "yes",
            "true" -> true

            else -> false
        }
    }
}
