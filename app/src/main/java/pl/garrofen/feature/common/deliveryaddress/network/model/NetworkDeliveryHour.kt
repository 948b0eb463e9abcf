package pl.garrofen.feature.common.deliveryaddress.network.model

import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

/** One delivery-hour window of an area. */
data class NetworkDeliveryHour(
    val deliveryHourId: Long,
    val deliveryHours: String?,
    val deliveryDay: DeliveryDay?,
)
