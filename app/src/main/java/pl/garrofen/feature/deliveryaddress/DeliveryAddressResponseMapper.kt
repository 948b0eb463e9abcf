/*
 * Converts a network delivery address into the UI model. Nullable text fields become empty
 * strings. The hours list is mapped entry by entry through the inner DeliveryHourMapper and
 * becomes empty when it is absent. Fields the network model does not supply get fixed defaults.
 */
package pl.garrofen.feature.deliveryaddress

import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.utils.mapper.NetworkMapper

class DeliveryAddressResponseMapper : NetworkMapper<NetworkDeliveryAddress, UiDeliveryAddress> {

    override fun mapFromNetwork(response: NetworkDeliveryAddress): UiDeliveryAddress {
        return with(response) {
            // Arguments are positional. After longitude come eight empty strings, then country
            // (empty if null), one more empty string, seven true flags and a null. Adding or
            // reordering a UiDeliveryAddress parameter would silently shift these values.
            UiDeliveryAddress(
                    userAddressId,
                    deliveryAreaId,
                    deliveryAreaPlaceId,
                    regionId,
                    street,
                    buildingNumber ?: "",
                    apartmentNumber ?: "",
                    postcode ?: "",
                    city,
                    staircase ?: "",
                    floor ?: "",
                    staircaseCode ?: "",
                    gateCode ?: "",
                    deliveryHours ?: "",
                    placeOfDelivery,
                    note ?: "",
                    deliveryHourId,
                    deliveryHoursList?.map { DeliveryHourMapper().mapFromNetwork(it) }
                            ?: listOf(),
                    deliveryDay,
                    latitude,
                    longitude,
                    "", "", "", "", "", "", "", "",
                    country ?: "",
                    "",
                    true, true, true, true, true, true, true,
                    null
            )
        }
    }

    /**
     * As an inner class, it is created through an outer mapper instance, and a new one is built
     * for each hour entry.
     */
    inner class DeliveryHourMapper : NetworkMapper<NetworkDeliveryHour, UiDeliveryHour> {
        override fun mapFromNetwork(response: NetworkDeliveryHour): UiDeliveryHour {
            return with(response) {
                UiDeliveryHour(
                        deliveryHourId,
                        deliveryHours ?: "",
                        deliveryDay
                )
            }
        }
    }
}
