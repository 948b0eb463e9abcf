/*
 * A meal entry that writeToParcel and CREATOR carry field by field in a fixed order.
 */
package pl.garrofen.feature.choosecaloric.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A meal of a diet variant, with how many dishes of it the variant holds. Parcelled by hand (callers read
 * `UiDietVariantMeal.CREATOR` inline); also Serializable, since a meal page keeps its list in a Bundle as a List.
 */
data class UiDietVariantMeal(
    val name: String,
    val numberOfDishes: Int,
    /** The meal's id, as the day's menu names it. */
    val mealId: Long,
    /** The fewest and the most dishes of this meal a day's choice may hold (the variant's dish count unless given). */
    val minDishesCount: Int = numberOfDishes,
    val maxDishesCount: Int = numberOfDishes,
) : Parcelable, Serializable {

    /**
     * The order name, dish count, id, minimum, maximum must match createFromParcel exactly;
     * changing one side alone shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(numberOfDishes)
        parcel.writeLong(mealId)
        parcel.writeInt(minDishesCount)
        parcel.writeInt(maxDishesCount)
    }

    /**
     * No file descriptors are written, hence 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiDietVariantMeal> {
        /**
         * The !! holds because name is non-null when written. Constructor arguments follow the
         * same order, so the minimum and maximum come from the parcel rather than from their
         * defaults.
         */
        override fun createFromParcel(parcel: Parcel) = UiDietVariantMeal(parcel.readString()!!, parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<UiDietVariantMeal?> = arrayOfNulls(size)
    }
}
