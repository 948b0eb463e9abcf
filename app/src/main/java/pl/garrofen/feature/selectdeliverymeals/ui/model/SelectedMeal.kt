/*
 * Parcelable record of one selected meal slot: meal, schedule and diet variant ids, a tab date, a
 * date, and the meal's index and type counts. writeToParcel writes the ten fields in declared
 * order, and the private constructor reads them back in that same order.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedMeal(
    val mealId: Long,
    val dietVariantMealId: Long,
    val tabDate: String,
    val dishScheduleId: Long,
    val mealIndex: Int,
    val mealTypeCount: Int,
    val maxMealTypeCount: Int,
    val date: String,
    val dietVariantId: Long,
    val dietVariantCaloriesId: Long
) : Parcelable {
    /**
     * Reads must follow writeToParcel field for field; each of the two strings is asserted with
     * !!, so a null string in either slot throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mealId)
        parcel.writeLong(dietVariantMealId)
        // tabDate is written between the first two longs and dishScheduleId, so its read must sit
        // at the same place.
        parcel.writeString(tabDate)
        parcel.writeLong(dishScheduleId)
        parcel.writeInt(mealIndex)
        parcel.writeInt(mealTypeCount)
        parcel.writeInt(maxMealTypeCount)
        parcel.writeString(date)
        parcel.writeLong(dietVariantId)
        parcel.writeLong(dietVariantCaloriesId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedMeal> {
        override fun createFromParcel(parcel: Parcel): SelectedMeal {
            return SelectedMeal(parcel)
        }

        override fun newArray(size: Int): Array<SelectedMeal?> {
            return arrayOfNulls(size)
        }
    }
}
