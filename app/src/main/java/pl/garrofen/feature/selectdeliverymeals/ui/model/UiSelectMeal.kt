/*
 * Parcelable payload for one meal tab: three diet ids, a nested MealTabData and a view model
 * instance id. The longs are written around the nested tab data, which writes itself, so both
 * sides keep one fixed order.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcel
import android.os.Parcelable

data class UiSelectMeal(
    val dietId: Long,
    val dietVariantId: Long,
    val dietVariantCaloriesId: Long,
    val tabData: MealTabData,
    val viewModelInstanceId: Long
) : Parcelable {
    /**
     * MealTabData is read through its own CREATOR between the third long and viewModelInstanceId,
     * so it must consume exactly what its writeToParcel wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        MealTabData.CREATOR.createFromParcel(parcel),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dietId)
        parcel.writeLong(dietVariantId)
        parcel.writeLong(dietVariantCaloriesId)
        tabData.writeToParcel(parcel, flags)
        // Written last, after the nested tab data, matching the final readLong.
        parcel.writeLong(viewModelInstanceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiSelectMeal> {
        override fun createFromParcel(parcel: Parcel): UiSelectMeal {
            return UiSelectMeal(parcel)
        }

        override fun newArray(size: Int): Array<UiSelectMeal?> {
            return arrayOfNulls(size)
        }
    }
}
