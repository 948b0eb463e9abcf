/*
 * Maps a network delivery address into UiDeliveryAddressData for the user panel and turns missing
 * optional text into empty strings. The nested DeliveryHourMapper converts each entry of the
 * address's delivery hour list.
 */
package pl.garrofen.feature.mydiet.ui.home.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.mydiet.ui.home.model.UiDeliveryAddressData
import pl.garrofen.utils.mapper.NetworkMapper

class DeliveryAddressResponseUserPanelMapper @Inject constructor(
    private val deliveryHourMapper: DeliveryHourMapper
) : NetworkMapper<NetworkDeliveryAddress, UiDeliveryAddressData> {

    override fun mapFromNetwork(response: NetworkDeliveryAddress): UiDeliveryAddressData {
        // Two similar names cross here. The single deliveryHours string becomes deliveryHour,
        // while deliveryHoursList becomes the deliveryHours list, kept in response order and empty
        // when the response has no list. Street, city and placeOfDelivery are passed through with
        // no default, unlike the other text fields.
        return UiDeliveryAddressData(
            userAddressId = response.userAddressId,
            deliveryAreaId = response.deliveryAreaId,
            deliveryAreaPlaceId = response.deliveryAreaPlaceId,
            regionId = response.regionId,
            street = response.street,
            buildingNumber = response.buildingNumber ?: "",
            apartmentNumber = response.apartmentNumber ?: "",
            postcode = response.postcode ?: "",
            city = response.city,
            staircase = response.staircase ?: "",
            floor = response.floor ?: "",
            staircaseCode = response.staircaseCode ?: "",
            gateCode = response.gateCode ?: "",
            deliveryHour = response.deliveryHours ?: "",
            placeOfDelivery = response.placeOfDelivery,
            note = response.note ?: "",
            deliveryHourId = response.deliveryHourId,
            deliveryHours = response.deliveryHoursList?.map { networkDeliveryHour ->
                deliveryHourMapper.mapFromNetwork(networkDeliveryHour)
            } ?: emptyList(),
            deliveryDay = response.deliveryDay,
            latitude = response.latitude,
            longitude = response.longitude,
            wireTransferAvailable = response.wireTransferAvailable,
            cashAvailable = response.cashAvailable,
            onlinePaymentsAvailable = response.onlinePaymentsAvailable
        )
    }

    /**
     * This mapper has no dependencies. It copies the id and day, and a missing deliveryHours text
     * becomes an empty string, matching how the outer mapper treats its own deliveryHours text.
     */
    class DeliveryHourMapper @Inject constructor() : NetworkMapper<NetworkDeliveryHour, UiDeliveryHour> {

        override fun mapFromNetwork(response: NetworkDeliveryHour): UiDeliveryHour {
            return UiDeliveryHour(
                deliveryHourId = response.deliveryHourId,
                deliveryHours = response.deliveryHours ?: "",
                deliveryDay = response.deliveryDay
            )
        }
    }
}
