/*
 * Carries one diet's three backend ids between screens through a Parcelable written by hand.
 */
package pl.garrofen.feature.selectdeliverydays

import android.os.Parcel
import android.os.Parcelable

/** One diet of the order the calendar is for: the diet, its variant and calories (ids as the backend knows them). */
data class SelectDeliveryDaysDietData(
    val dietId: Long,
    val dietVariantId: Long,
    val dietCaloricVariantId: Long,
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or the ids come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dietId)
        parcel.writeLong(dietVariantId)
        parcel.writeLong(dietCaloricVariantId)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the framework finds the static CREATOR field it needs to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<SelectDeliveryDaysDietData> {
        override fun createFromParcel(parcel: Parcel) =
            SelectDeliveryDaysDietData(parcel.readLong(), parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int): Array<SelectDeliveryDaysDietData?> = arrayOfNulls(size)
    }
}
