/*
 * Parcelable delivery-hour window.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.model

import android.os.Parcel
import android.os.Parcelable

/** One delivery-hour window, carried between screens. */
data class UiDeliveryHour(
    val deliveryHourId: Long,
    val deliveryHours: String,
    val deliveryDay: DeliveryDay?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel. The day goes by enum name, and a null day
     * is written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(deliveryHourId)
        dest.writeString(deliveryHours)
        dest.writeString(deliveryDay?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiDeliveryHour> {
            // A null name gives a null day; a name that no constant has makes valueOf throw.
            override fun createFromParcel(source: Parcel) = UiDeliveryHour(
                source.readLong(),
                source.readString()!!,
                source.readString()?.let(DeliveryDay::valueOf),
            )

            override fun newArray(size: Int) = arrayOfNulls<UiDeliveryHour>(size)
        }
    }
}
