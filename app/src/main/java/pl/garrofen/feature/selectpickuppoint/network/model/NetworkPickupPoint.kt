/*
 * Holds one pickup point as Moshi decodes it from JSON, and is parcelable so it can be written to
 * a Parcel.
 */
package pl.garrofen.feature.selectpickuppoint.network.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only the two ids are non-null. Every text field and the location may be missing, so consumers
 * must default them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkPickupPoint(
        val pickupPointId: Long,
        val deliveryAreaName: String?,
        val deliveryAreaId: Long,
        val openingHours: String?,
        val note: String?,
        val name: String?,
        val city: String?,
        val address: String?,
        val phone: String?,
        val website: String?,
        val location: PickupPointLocation?
) : Parcelable
