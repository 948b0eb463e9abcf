/*
 * One meal of a day, with its dishes, used both as a list item and as a Parcelable. The dishes are
 * written as a count followed by each UiMealDish's own fields. They are read back by calling
 * UiMealDish.createFromParcel that many times, so both sides must stay in step. Booleans are
 * stored as ints, 1 or 0.
 */
package pl.garrofen.feature.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.base.ui.list.BaseDelegateItem

data class UiMealCategory(
    override val id: Long,
    val dietVariantMealId: Long,
    val orderDayMealId: Long,
    val mealId: Long,
    val availableForDishChange: Boolean,
    val dishes: List<UiMealDish>,
    val hasSelectedDish: Boolean,
    val name: String,
    val sortOrder: Int,
    val reviewable: Boolean
) : BaseDelegateItem, Parcelable {

    /** How the meal's dishes are chosen and how many may be (the dishes carry both). */
    val selectionType get() = dishes.firstOrNull()?.selectionType ?: UiMealSelectionType.SINGLE_SELECT
    /**
     * With an empty dishes list this yields 0, and selectionType falls back to SINGLE_SELECT.
     */
    val maxDishesCount get() = dishes.firstOrNull()?.maxSelectCount ?: 0

    /** Set by the menu list: other meals of the day share this name, and this one is the [mealIndex]th. */
    var multipleCategories = false
    /**
     * Neither this nor multipleCategories is parcelled or part of equals, hashCode or copy. A
     * restored or copied instance therefore starts at false and 0.
     */
    var mealIndex = 0

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(dietVariantMealId)
        parcel.writeLong(orderDayMealId)
        parcel.writeLong(mealId)
        parcel.writeInt(if (availableForDishChange) 1 else 0)
        parcel.writeInt(dishes.size)
        dishes.forEach {
            // Dish records sit inline between availableForDishChange and hasSelectedDish.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasSelectedDish) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(sortOrder)
        parcel.writeInt(if (reviewable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UiMealCategory> {
        override fun createFromParcel(parcel: Parcel): UiMealCategory {
            val id = parcel.readLong()
            val dietVariantMealId = parcel.readLong()
            val orderDayMealId = parcel.readLong()
            val mealId = parcel.readLong()
            val availableForDishChange = parcel.readInt() != 0
            // For example, a count of 3 means three dish reads before hasSelectedDish is read.
            val dishesSize = parcel.readInt()
            val dishes = ArrayList<UiMealDish>(dishesSize)
            for (i in 0 until dishesSize) {
                dishes.add(UiMealDish.createFromParcel(parcel))
            }
            val hasSelectedDish = parcel.readInt() != 0
            val name = parcel.readString()!!
            val sortOrder = parcel.readInt()
            val reviewable = parcel.readInt() != 0
            return UiMealCategory(
                id,
                dietVariantMealId,
                orderDayMealId,
                mealId,
                availableForDishChange,
                dishes,
                hasSelectedDish,
                name,
                sortOrder,
                reviewable
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UiMealCategory>(size)
    }
}
