package pl.garrofen.feature.deliveryaddress.ui.details

import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.utils.mapper.NetworkRequestMapper
import java.util.Locale

/**
 * Maps the UI request field by field; only country is not taken from the request.
 */
class DeliveryAddressRequestMapper : NetworkRequestMapper<UiDeliveryAddressRequest, NetworkDeliveryAddressRequest> {

    override fun mapToNetwork(request: UiDeliveryAddressRequest) = NetworkDeliveryAddressRequest(
            deliveryAreaId = request.deliveryAreaId,
            deliveryAreaPlaceId = request.deliveryAreaPlaceId,
            deliveryHourId = request.deliveryHourId,
            street = request.street,
            buildingNumber = request.buildingNumber,
            apartmentNumber = request.apartmentNumber,
            postcode = request.postcode,
            city = request.city,
            staircase = request.staircase,
            floor = request.floor,
            staircaseCode = request.staircaseCode,
            gateCode = request.gateCode,
            deliveryHours = request.deliveryTimes,
            placeOfDelivery = request.deliveryPlace,
            note = request.additionalInformation,
            country = Locale.getDefault().country
    )
}
