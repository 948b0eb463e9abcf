/*
 * Carries earlier dish picks as a navigation argument, written to and read from a Parcel by its
 * own Parcelable code.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The dishes picked earlier for an order diet, so the meal screen can preselect them. Parcelled by hand
 * (SelectDeliveryMealsFragmentArgs reads `CREATOR` inline).
 */
data class DishSelection(val data: List<SelectedDish>) : Parcelable {

    data class SelectedDish(val tabDate: String?, val mealId: Long, val mealIndex: Int, val dishId: Long, val selectedCount: Int)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        /**
         * Each dish is written as a list of five values. createFromParcel reads them back by
         * position, so the field order and the boxed types (Long and Int) must stay the same on
         * both sides.
         */
        data.forEach { parcel.writeList(listOf(it.tabDate, it.mealId, it.mealIndex, it.dishId, it.selectedCount)) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DishSelection> {
        /**
         * The count written first decides how many dish lists are read back.
         */
        override fun createFromParcel(parcel: Parcel) = DishSelection(List(parcel.readInt()) {
            val v = ArrayList<Any?>().also { parcel.readList(it, DishSelection::class.java.classLoader) }
            SelectedDish(v[0] as String?, v[1] as Long, v[2] as Int, v[3] as Long, v[4] as Int)
        })

        override fun newArray(size: Int): Array<DishSelection?> = arrayOfNulls(size)
    }
}
