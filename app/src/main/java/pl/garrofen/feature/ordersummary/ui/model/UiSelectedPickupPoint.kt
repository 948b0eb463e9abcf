/*
 * Models the selected pickup point as an order summary row, with its delivery area, contact
 * details, optional map location and user data, and the invoice flag.
 */
package pl.garrofen.feature.ordersummary.ui.model

import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.selectpickuppoint.network.model.PickupPointLocation

/**
 * Only location and userData accept null, and all text fields require a value; unlike the deposit
 * model, this class is not Parcelable.
 */
data class UiSelectedPickupPoint(
    override val itemId: Long,
    val pickupPointId: Long,
    val deliveryAreaId: Long,
    val deliveryAreaName: String,
    val openingHours: String,
    val note: String,
    val name: String,
    val city: String,
    val address: String,
    val phone: String,
    val website: String,
    val location: PickupPointLocation?,
    val userData: UserData?,
    val invoiceSelected: Boolean
) : UiOrderSummaryItem
