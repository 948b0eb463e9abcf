/*
 * Carries one dish row between the menu list and the rate screen's arguments. It writes itself to
 * a Parcel field by field and is read back through the CREATOR companion.
 */
package pl.garrofen.feature.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy

/**
 * A dish of a day's menu as the menu list shows it: the dish, what of it to show, the user's choice and
 * rating. [id] is the dish's schedule id (what selecting it sends), [orderDayMealId] the meal of the day.
 */
data class UiMealDish(
    val id: Long,
    val orderDayMealId: Long,
    val categoryName: String,
    val dish: UiMealDishDescription,
    val ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
    val showDishPhotosInMenu: Boolean,
    val canBeChanged: Boolean,
    val isCheckboxVisible: Boolean,
    val selected: Boolean,
    val selectionType: UiMealSelectionType,
    val selectionCount: Int,
    val maxSelectCount: Int,
    val singleDish: Boolean,
    val reviewable: Boolean,
    val reviewed: Boolean,
    val rating: Float,
    val comment: String?,
    val reply: String?,
    val expanded: Boolean,
) : Parcelable {

    /**
     * 0, because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    /** Read back in the same order by [createFromParcel]; booleans as 1/0, enums by name. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new field must be added at the same position in createFromParcel, or every later read
        // gets the wrong bytes.
        parcel.writeLong(id)
        parcel.writeLong(orderDayMealId)
        parcel.writeString(categoryName)
        // The nested description writes its own fields here, and createFromParcel must consume
        // exactly those before the policy name is read.
        dish.writeToParcel(parcel, flags)
        // Enum names are read back with valueOf, so renaming a constant makes reading a parcel
        // written under the old name throw.
        parcel.writeString(ingredientsAllergensShowPolicy.name)
        listOf(showDishPhotosInMenu, canBeChanged, isCheckboxVisible, selected).forEach { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(selectionType.name)
        parcel.writeInt(selectionCount)
        parcel.writeInt(maxSelectCount)
        listOf(singleDish, reviewable, reviewed).forEach { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeFloat(rating)
        parcel.writeString(comment)
        parcel.writeString(reply)
        parcel.writeInt(if (expanded) 1 else 0)
    }

    /**
     * Kotlin turns this companion into a static field named CREATOR, which is what Android looks
     * for when unparcelling, so the name must stay.
     */
    companion object CREATOR : Parcelable.Creator<UiMealDish> {
        override fun createFromParcel(parcel: Parcel) = UiMealDish(
            id = parcel.readLong(),
            orderDayMealId = parcel.readLong(),
            categoryName = parcel.readString()!!,
            dish = UiMealDishDescription.createFromParcel(parcel),
            ingredientsAllergensShowPolicy = IngredientsAllergensShowPolicy.valueOf(parcel.readString()!!),
            showDishPhotosInMenu = parcel.readInt() != 0,
            canBeChanged = parcel.readInt() != 0,
            isCheckboxVisible = parcel.readInt() != 0,
            selected = parcel.readInt() != 0,
            selectionType = UiMealSelectionType.valueOf(parcel.readString()!!),
            selectionCount = parcel.readInt(),
            maxSelectCount = parcel.readInt(),
            singleDish = parcel.readInt() != 0,
            reviewable = parcel.readInt() != 0,
            reviewed = parcel.readInt() != 0,
            rating = parcel.readFloat(),
            comment = parcel.readString(),
            reply = parcel.readString(),
            expanded = parcel.readInt() != 0,
        )

        /**
         * Required by the Creator contract, for arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<UiMealDish>(size)
    }
}
