/*
 * Converts a DeliveryAddressModel into the DeliveryZonedAddressRequest sent to the network,
 * replacing each null text field with an empty string.
 */
package pl.garrofen.feature.common.deliveryaddress.mapper

import javax.inject.Inject

import pl.garrofen.feature.common.deliveryaddress.network.model.DeliveryZonedAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.ordersummary.network.model.PlatformType
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.mapper.NetworkRequestMapper

class DeliveryZonedAddressRequestMapper @Inject constructor(
    private val appPreferences: AppPreferences
) : NetworkRequestMapper<DeliveryAddressModel, DeliveryZonedAddressRequest> {

    /**
     * The country comes not from the model but from the stored company settings, read at call
     * time, so it reflects whatever countryCode is saved then. Source is the enum name of
     * PlatformType.ANDROID.
     */
    override fun mapToNetwork(request: DeliveryAddressModel): DeliveryZonedAddressRequest {
        return with(request) {
            DeliveryZonedAddressRequest(
                street = street ?: "",
                city = city ?: "",
                buildingNumber = buildingNumber ?: "",
                apartmentNumber = apartmentNumber ?: "",
                country = appPreferences.companyStorage.countryCode,
                postcode = postcode ?: "",
                source = PlatformType.ANDROID.name
            )
        }
    }
}
