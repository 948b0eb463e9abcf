/*
 * Parcelable list row for a day's pickup point. It holds the display and contact details and the
 * per-day flags that enable the cancel and address-change buttons, plus the subscription and
 * menuType values that decide whether cancel is shown.
 */
package pl.garrofen.base.ui.adapter.delegates.daypickuppoint

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.selectpickuppoint.network.model.PickupPointLocation

@Parcelize
data class UiDayPickupPoint(
    override val id: Int,
    val pickupPointId: Long,
    val deliveryAreaId: Long,
    val deliveryAreaName: String,
    val openingHours: String,
    val note: String,
    val name: String,
    val city: String,
    val address: String,
    val availableForAddressChange: Boolean,
    val availableForCancel: Boolean,
    val isSubscription: Boolean,
    val phone: String,
    val website: String,
    val location: PickupPointLocation?,
    val menuType: String?,
) : BaseDelegateItem, Parcelable
