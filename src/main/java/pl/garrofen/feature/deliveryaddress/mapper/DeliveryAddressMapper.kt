/*
 * Converts a network delivery address into the UI model and adds form-visibility flags taken from
 * company settings kept in app preferences. Each mapFromNetwork call reads the company storage
 * once, copies ids, coordinates, delivery day and place of delivery unchanged, and sends
 * formattedAddress through FormatAddressHelper.reformatAddress. Each delivery-hour entry is mapped
 * by the inner DeliveryHourMapper.
 */
package pl.garrofen.feature.deliveryaddress.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.FormatAddressHelper
import pl.garrofen.utils.mapper.NetworkMapper

class DeliveryAddressMapper @Inject constructor(
    private val appPreferences: AppPreferences
) : NetworkMapper<NetworkDeliveryAddress, UiDeliveryAddress> {

    override fun mapFromNetwork(response: NetworkDeliveryAddress): UiDeliveryAddress {
        // Read once per call, so all seven show*OnAddressForm flags below come from the same
        // returned storage object.
        val companyStorage = appPreferences.getCompanyStorage()

        // Missing text fields become "" so the form can bind them without null checks. A null
        // deliveryHoursList becomes an empty list, and a fresh DeliveryHourMapper is created for
        // each hour in it. For example, a response with two hours and no street gives street ""
        // and two UiDeliveryHour items.
        return UiDeliveryAddress(
            userAddressId = response.userAddressId,
            deliveryAreaId = response.deliveryAreaId,
            deliveryAreaPlaceId = response.deliveryAreaPlaceId,
            regionId = response.regionId,
            street = response.street ?: "",
            buildingNumber = response.buildingNumber ?: "",
            apartmentNumber = response.apartmentNumber ?: "",
            postcode = response.postcode ?: "",
            city = response.city ?: "",
            staircase = response.staircase ?: "",
            floor = response.floor ?: "",
            staircaseCode = response.staircaseCode ?: "",
            gateCode = response.gateCode ?: "",
            deliveryHours = response.deliveryHours ?: "",
            placeOfDelivery = response.placeOfDelivery,
            note = response.note ?: "",
            deliveryHourId = response.deliveryHourId,
            deliveryHoursList = response.deliveryHoursList?.map { DeliveryHourMapper().mapFromNetwork(it) }
                ?: listOf(),
            deliveryDay = response.deliveryDay,
            latitude = response.latitude,
            longitude = response.longitude,
            administrativeAreaLevel1 = response.administrativeAreaLevel1 ?: "",
            administrativeAreaLevel2 = response.administrativeAreaLevel2 ?: "",
            administrativeAreaLevel3 = response.administrativeAreaLevel3 ?: "",
            subLocality = response.subLocality ?: "",
            addressLine1 = response.addressLine1 ?: "",
            addressLine2 = response.addressLine2 ?: "",
            addressLine3 = response.addressLine3 ?: "",
            addressLine4 = response.addressLine4 ?: "",
            country = response.country ?: "",
            formattedAddress = FormatAddressHelper.reformatAddress(response.formattedAddress),
            showStaircaseOnAddressForm = companyStorage.showStaircaseOnAddressForm,
            showFloorOnAddressForm = companyStorage.showFloorOnAddressForm,
            showStaircaseCodeOnAddressForm = companyStorage.showStaircaseCodeOnAddressForm,
            showGateCodeOnAddressForm = companyStorage.showGateCodeOnAddressForm,
            showNoteOnAddressForm = companyStorage.showNoteOnAddressForm,
            showPlaceOfDeliveryOnAddressForm = companyStorage.showPlaceOfDeliveryOnAddressForm,
            showDeliveryHoursOnAddressForm = companyStorage.showDeliveryHoursOnAddressForm
        )
    }

    /**
     * Being inner, it can only be created from a DeliveryAddressMapper instance, which is how
     * mapFromNetwork builds it for each hour.
     */
    inner class DeliveryHourMapper : NetworkMapper<NetworkDeliveryHour, UiDeliveryHour> {
        override fun mapFromNetwork(response: NetworkDeliveryHour): UiDeliveryHour {
            // Copies deliveryHourId, deliveryHours and deliveryDay one-to-one, with no defaults,
            // unlike the parent mapper's string fields.
            return UiDeliveryHour(
                deliveryHourId = response.deliveryHourId,
                deliveryHours = response.deliveryHours,
                deliveryDay = response.deliveryDay
            )
        }
    }
}
