/*
 * Parcelable arguments for the delivery meal selection screen: four diet and order ids, nested
 * addition-screen arguments and an optional earlier dish selection. The private parcel constructor
 * must read fields in exactly the order writeToParcel writes them. The nested objects are written
 * with their own writeToParcel and read back through their own CREATOR, so each must consume
 * exactly what it produced.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.feature.chooseadditions.ui.model.ChooseAdditionsFragmentArgs

data class SelectDeliveryMealsFragmentArgs(
    val dietId: Long,
    val dietVariantId: Long,
    val dietVariantCaloriesId: Long,
    val orderDietId: Long,
    val additionsFragmentArgs: ChooseAdditionsFragmentArgs,
    val previousDishSelection: DishSelection?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        ChooseAdditionsFragmentArgs.CREATOR.createFromParcel(parcel),
        parcel.readInt().let {
            // A leading int marks whether a selection follows: 0 gives null and reads nothing
            // more, while any other value reads a DishSelection.
            when (it) {
                0 -> null
                else -> DishSelection.CREATOR.createFromParcel(parcel)
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dietId)
        parcel.writeLong(dietVariantId)
        parcel.writeLong(dietVariantCaloriesId)
        parcel.writeLong(orderDietId)
        additionsFragmentArgs.writeToParcel(parcel, flags)

        // Writes 0 or 1 ahead of the optional selection to match the check in the constructor;
        // without this flag every later read would be shifted.
        if (previousDishSelection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previousDishSelection.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectDeliveryMealsFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): SelectDeliveryMealsFragmentArgs {
            return SelectDeliveryMealsFragmentArgs(parcel)
        }

        override fun newArray(size: Int): Array<SelectDeliveryMealsFragmentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
