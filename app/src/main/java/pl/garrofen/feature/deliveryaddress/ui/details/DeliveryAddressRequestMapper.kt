/*
 * Converts the screen's delivery address request into the network request body sent by the
 * provider's add and edit calls.
 */
package pl.garrofen.feature.deliveryaddress.ui.details

import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.mapper.NetworkRequestMapper

/**
 * Maps the UI request field by field; only country is not taken from the request, but from the stored company
 * settings (the catering's country).
 */
class DeliveryAddressRequestMapper(private val appPreferences: AppPreferences) : NetworkRequestMapper<UiDeliveryAddressRequest, NetworkDeliveryAddressRequest> {

    /**
     * Some fields change name on the way: deliveryTimes becomes deliveryHours, deliveryPlace
     * becomes placeOfDelivery and additionalInformation becomes note. The country code is read
     * from preferences on every call, so a change to the stored company takes effect on the next
     * request without rebuilding the mapper.
     */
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
            country = appPreferences.companyStorage.countryCode
    )
}
