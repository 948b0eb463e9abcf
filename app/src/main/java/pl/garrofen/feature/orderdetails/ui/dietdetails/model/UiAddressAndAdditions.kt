/*
 * Holds one day's delivery details for the diet details list: the address or optional pickup
 * point, diet and variant names, calories, additions, and flags for address change and cancel.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import pl.garrofen.base.ui.adapter.delegates.dayaddress.UiDayAddress
import pl.garrofen.base.ui.adapter.delegates.daypickuppoint.UiDayPickupPoint
import pl.garrofen.base.ui.list.BaseDelegateItem

/**
 * Parcelable so it can be passed in a Bundle; id comes from BaseDelegateItem, and pickupPoint
 * stays null unless given.
 */
@Parcelize
data class UiAddressAndAdditions(
    override val id: Int,
    val day: Long,
    val orderDayId: Long,
    val address: UiDayAddress,
    val availableForAddressChange: Boolean,
    val availableForCancel: Boolean,
    val dietName: String,
    val dietVariantName: String,
    val calories: String,
    val caloriesDisplayName: String,
    val additions: List<String>,
    val pickupPoint: UiDayPickupPoint? = null,
) : BaseDelegateItem, Parcelable
