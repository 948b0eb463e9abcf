package pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model

import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour

/** The delivery zone a typed address falls in: its area and place, the address's coordinates and the area's hours. */
data class UiDeliveryZonedAddressArea(
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val latitude: Double?,
    val longitude: Double?,
    val deliveryHours: List<UiDeliveryHour>,
)
