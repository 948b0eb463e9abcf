/*
 * Holds the display data for one pickup point and is Parcelable, so it can be stored in a Bundle.
 * It also acts as a delivery-method item whose itemId defaults to pickupPointId. isVisible and
 * isReadOnly default to false, and userData defaults to null.
 */
package pl.garrofen.feature.selectpickuppoint.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiDeliveryMethodItem
import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.selectpickuppoint.network.model.PickupPointLocation

@Parcelize
data class UiPickupPoint(
    val pickupPointId: Long,
    val deliveryAreaName: String,
    val deliveryAreaId: Long,
    val openingHours: String,
    val note: String,
    val name: String,
    val city: String,
    val address: String,
    val isSelected: Boolean,
    val isVisible: Boolean = false,
    val phone: String,
    val website: String,
    val location: PickupPointLocation?,
    val userData: UserData? = null,
    override val itemId: Long = pickupPointId,
    val isReadOnly: Boolean = false,
) : Parcelable, UiDeliveryMethodItem {

    /**
     * Forwards to the default generateId in UiDeliveryMethodItem.
     */
    override fun generateId(): String = super.generateId()
}
