/*
 * Merges the address fields typed into a DeliveryAddressModel with the delivery hour, place, area
 * ids and coordinates chosen in Args to build one UiDeliveryAddressRequest. Args is supplied on
 * each call, so the mapper itself keeps no state between calls.
 */
package pl.garrofen.feature.common.deliveryaddress.mapper

import javax.inject.Inject

import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.utils.mapper.NetworkMapperWithArg

class   DeliveryAddressRequestUiMapper @Inject constructor() :
    NetworkMapperWithArg<DeliveryAddressModel, DeliveryAddressRequestUiMapper.Args, UiDeliveryAddressRequest> {

    /**
     * Arguments are positional, so their order must match the UiDeliveryAddressRequest
     * constructor. Null text fields become empty strings and a null addressId becomes 0, while
     * latitude and longitude stay nullable.
     */
    override fun mapFromNetwork(response: DeliveryAddressModel, arg: Args): UiDeliveryAddressRequest {

        return with(response) {
            UiDeliveryAddressRequest(
                arg.addressId ?: 0L,
                arg.deliveryAreaId,
                arg.deliveryAreaPlaceId,
                arg.deliveryHour.deliveryHourId,
                street ?: "",
                buildingNumber ?: "",
                apartmentNumber ?: "",
                postcode ?: "",
                city ?: "",
                staircase ?: "",
                floor ?: "",
                staircaseCode ?: "",
                gateCode ?: "",
                arg.deliveryHour.deliveryHours,
                arg.deliveryPlace,
                additionalInformation ?: "",
                arg.latitude,
                arg.longitude
            )
        }
    }

    /**
     * addressId defaults to null, which mapFromNetwork sends as 0.
     */
    data class Args(
        val addressId: Long? = null,
        val deliveryHour: UiDeliveryHour,
        val deliveryPlace: DeliveryType,
        val deliveryAreaId: Long,
        val deliveryAreaPlaceId: Long,
        val latitude: Double?,
        val longitude: Double?
    )
}
