/*
 * Pairs a day with an integer multiplier and passes them through a Parcel. The day is written as a
 * long, then the multiplier as an int, and createFromParcel reads them back in that same order.
 */
package pl.garrofen.feature.chooseadditions.ui.model

import android.os.Parcel
import android.os.Parcelable

data class DayAndMultiplier(
    val day: Long,
    val multiplier: Int
) : Parcelable {

    /**
     * The block returns writeInt's Unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(day)
        writeInt(multiplier)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DayAndMultiplier> {

        override fun createFromParcel(parcel: Parcel): DayAndMultiplier = with(parcel) {
            DayAndMultiplier(
                day = readLong(),
                multiplier = readInt(),
            )
        }

        override fun newArray(size: Int): Array<DayAndMultiplier?> = arrayOfNulls(size)
    }
}
