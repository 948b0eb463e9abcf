package pl.garrofen.feature.selectpickuppoint.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a pickup point is on the map. */
@Parcelize
data class PickupPointLocation(
    val lat: Double,
    val lng: Double,
) : Parcelable
