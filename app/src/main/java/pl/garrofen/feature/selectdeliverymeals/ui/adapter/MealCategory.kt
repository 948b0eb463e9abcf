/*
 * Holds one meal category with its dishes, dish-count limits and display mode, and passes it
 * through Android Parcels. writeToParcel and the Parcel constructor must use the same field order,
 * so change both together.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType

data class MealCategory(
    val mealUniqueCategoryId: Long,
    val remoteMealId: Long,
    val remoteDietVariantMealId: Long,
    val title: String,
    val meals: List<UiMealItem>,
    val minDishesCount: Int,
    val maxDishesCount: Int,
    val selectionType: UiMealSelectionType,
    val viewMode: RecyclerItemsViewMode,
    val multipleCategories: Boolean,
    val index: Int
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A null title, or an enum name that its
     * enum does not have, throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        mutableListOf<UiMealItem>().apply {
            // The count written first sets how many UiMealItem entries follow. A count of 0 gives
            // an empty list.
            repeat(parcel.readInt()) {
                add(parcelableCreator<UiMealItem>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        UiMealSelectionType.valueOf(parcel.readString()!!),
        RecyclerItemsViewMode.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mealUniqueCategoryId)
        parcel.writeLong(remoteMealId)
        parcel.writeLong(remoteDietVariantMealId)
        parcel.writeString(title)

        parcel.writeInt(meals.size)
        // Each item is written inline with no marker between items, so reading back depends on the
        // count above.
        meals.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(minDishesCount)
        parcel.writeInt(maxDishesCount)
        parcel.writeString(selectionType.name)
        parcel.writeString(viewMode.name)
        // Stored as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (multipleCategories) 1 else 0)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int = 0

    /**
     * Android uses this CREATOR to rebuild instances, and createFromParcel hands off to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<MealCategory> {
        override fun createFromParcel(parcel: Parcel): MealCategory {
            return MealCategory(parcel)
        }

        override fun newArray(size: Int): Array<MealCategory?> {
            return arrayOfNulls(size)
        }
    }
}
