/*
 * Converts a network delivery-address response into the UI address list. The outer mapper rejects
 * an empty list, maps each address through the inner mapper and stamps the result with the current
 * wall-clock time. The inner mapper fills missing optional text with empty strings and a missing
 * delivery cost with zero, and starts every address unselected.
 */
package pl.garrofen.feature.chooseadeliveryaddress

import java.math.BigDecimal
import pl.garrofen.feature.chooseadeliveryaddress.ui.NoDeliveryAddressException
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiListDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressResponse
import pl.garrofen.utils.mapper.NetworkMapper

internal class ChooseADeliveryAddressResponseMapper :
    NetworkMapper<NetworkDeliveryAddressResponse, UiListDeliveryAddress> {
    /**
     * Throws NoDeliveryAddressException before any mapping, so a returned list always has at least
     * one entry, in the response's original order.
     */
    override fun mapFromNetwork(response: NetworkDeliveryAddressResponse): UiListDeliveryAddress {
        // An empty address list is reported as an error
        response.addresses.firstOrNull()
            ?: throw NoDeliveryAddressException()
        // A new inner mapper is made on each call, but it reads no state from the outer instance.
        val addressesMapper = AddressesMapper()

        // The timestamp is taken when the mapping runs, not when the response arrived.
        return UiListDeliveryAddress(
            response.addresses.map { addressesMapper.mapFromNetwork(it) },
            System.currentTimeMillis(),
        )
    }

    inner class AddressesMapper internal constructor() :
        NetworkMapper<NetworkDeliveryAddress, UiDeliveryAddress> {
        override fun mapFromNetwork(response: NetworkDeliveryAddress): UiDeliveryAddress {
            // Fields without orEmpty or a default, such as city, street and placeOfDelivery, are
            // copied unchanged. userAddressId fills both userAddressId and id, so the two always
            // match. For example, a null deliveryCost becomes BigDecimal.ZERO.
            return UiDeliveryAddress(
                apartmentNumber = response.apartmentNumber.orEmpty(),
                buildingNumber = response.buildingNumber.orEmpty(),
                city = response.city,
                country = response.country.orEmpty(),
                defaultAddress = response.defaultAddress,
                deliveryHours = response.deliveryHours.orEmpty(),
                floor = response.floor.orEmpty(),
                gateCode = response.gateCode.orEmpty(),
                note = response.note.orEmpty(),
                placeOfDelivery = response.placeOfDelivery,
                postcode = response.postcode.orEmpty(),
                staircase = response.staircase.orEmpty(),
                street = response.street,
                userAddressId = response.userAddressId,
                staircaseCode = response.staircaseCode.orEmpty(),
                deliveryCost = response.deliveryCost ?: BigDecimal.ZERO,
                orderForFridayAllowed = response.orderForFridayAllowed,
                orderForSaturdayAllowed = response.orderForSaturdayAllowed,
                orderForSundayAllowed = response.orderForSundayAllowed,
                isSelected = false,
                deliveryAreaId = response.deliveryAreaId,
                deliveryAreaPlaceId = response.deliveryAreaPlaceId,
                deliveryHourId = response.deliveryHourId,
                id = response.userAddressId,
                regionId = response.regionId,
                deliveryDay = response.deliveryDay,
                longitude = response.longitude,
                latitude = response.latitude,
                cashAvailable = response.cashAvailable,
            )
        }
    }
}
