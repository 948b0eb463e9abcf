package pl.garrofen.feature.deliveryaddress.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour

/**
 * A saved delivery address as the address list and the plain address form show it.
 */
@Parcelize
data class UiDeliveryAddress(
    val id: Long,
    val areaId: Long,
    val areaPlaceId: Long,
    val regionId: Long,
    val street: String,
    val buildingNumber: String,
    val apartmentNumber: String,
    val postcode: String,
    val city: String,
    val staircase: String,
    val floor: String,
    val staircaseCode: String,
    val gateCode: String,
    val deliveryTimes: String,
    val deliveryPlace: DeliveryType?,
    val additionalInformation: String,
    val deliveryHourId: Long,
    val deliveryHoursList: List<UiDeliveryHour>,
    val deliveryDay: DeliveryDay?,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable {

    /** True when what the user can type or pick equals [other]'s (ids and coordinates aside). */
    fun isContentSame(other: UiDeliveryAddress?): Boolean =
        other != null && copy(id = other.id, areaId = other.areaId, areaPlaceId = other.areaPlaceId, regionId = other.regionId,
            deliveryHoursList = other.deliveryHoursList, latitude = other.latitude, longitude = other.longitude) == other
}
