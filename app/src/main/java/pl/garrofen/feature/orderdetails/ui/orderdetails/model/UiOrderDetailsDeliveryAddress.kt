package pl.garrofen.feature.orderdetails.ui.orderdetails.model

import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

/** The order's delivery address card; blank strings mean absent. */
data class UiOrderDetailsDeliveryAddress(
    override val itemId: Int,
    val street: String,
    val buildingNumber: String,
    val apartmentNumber: String,
    val postcode: String,
    val city: String,
    val staircase: String,
    val floor: String,
    val staircaseCode: String,
    val gateCode: String,
    val deliveryHours: String,
    val note: String,
    val deliveryDay: DeliveryDay?,
    val placeOfDelivery: DeliveryType,
) : UiOrderDetailsItem
