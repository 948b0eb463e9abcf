/*
 * Copies one address record, field by field, into the address form's model, mostly under other
 * names, and fills the gaps with fixed values.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress

/** A guest's address chosen earlier in the order, as the address forms take it to pre-fill. */
class UiDeliveryAddressMapper @Inject constructor() {

    /**
     * A null user address id or area id becomes 0, while the place id and region id pass through
     * as they are. A null street, postcode or city becomes empty. The delivery hours list is
     * always empty, and userData is always null. Example: a guest address that was never saved has
     * no userAddressId and maps to id 0.
     */
    fun mapToUiDeliveryAddress(data: SelectedDeliveryAddressData) = with(data) {
        UiDeliveryAddress(
            id = userAddressId ?: 0, areaId = deliveryAreaId ?: 0, areaPlaceId = deliveryAreaPlaceId, regionId = regionId,
            street = street.orEmpty(), buildingNumber = buildingNumber, apartmentNumber = apartmentNumber,
            postcode = postcode.orEmpty(), city = city.orEmpty(), staircase = staircase, floor = floor,
            staircaseCode = staircaseCode, gateCode = gateCode, deliveryTimes = deliveryHours, deliveryPlace = placeOfDelivery,
            additionalInformation = note, deliveryHourId = deliveryHourId, deliveryHoursList = emptyList(),
            deliveryDay = deliveryDay, latitude = latitude, longitude = longitude,
            administrativeAreaLevel1 = formatedAddressAdministrativeAreaLevel1,
            administrativeAreaLevel2 = formatedAddressAdministrativeAreaLevel2,
            administrativeAreaLevel3 = formatedAddressAdministrativeAreaLevel3, subLocality = formatedAddressSubLocality1,
            addressLine1 = formatedAddressLine1, addressLine2 = formatedAddressLine2, addressLine3 = formatedAddressLine3,
            addressLine4 = formattedAddressLine4, country = country, formattedAddress = formattedAddress,
            showStaircaseOnAddressForm = showStaircase, showFloorOnAddressForm = showFloor,
            showStaircaseCodeOnAddressForm = showStaircaseCode, showGateCodeOnAddressForm = showGateCode,
            showNoteOnAddressForm = showNote, showPlaceOfDeliveryOnAddressForm = showPlaceOfDelivery,
            showDeliveryHoursOnAddressForm = showDeliveryHours, userData = null,
        )
    }
}
