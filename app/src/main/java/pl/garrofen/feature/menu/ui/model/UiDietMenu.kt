/*
 * Holds one day of an ordered diet and is made Parcelable by hand. Parcel reads are positional, so
 * writeToParcel and createFromParcel must keep the same order: four longs, then three strings.
 * Reordering either side mixes up the values.
 */
package pl.garrofen.feature.menu.ui.model

import android.os.Parcel
import android.os.Parcelable

data class UiDietMenu(
    val dietId: Long,
    val dietVariantId: Long,
    val orderDietId: Long,
    val day: Long,
    val dateZone: String,
    val dayOfWeek: String,
    val dayOfMonth: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dietId)
        parcel.writeLong(dietVariantId)
        parcel.writeLong(orderDietId)
        parcel.writeLong(day)
        parcel.writeString(dateZone)
        parcel.writeString(dayOfWeek)
        parcel.writeString(dayOfMonth)
    }

    companion object CREATOR : Parcelable.Creator<UiDietMenu> {
        /**
         * The !! on each string relies on the writer having stored non-null values, which the
         * non-null constructor types ensure.
         */
        override fun createFromParcel(parcel: Parcel) = UiDietMenu(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UiDietMenu>(size)
    }
}
