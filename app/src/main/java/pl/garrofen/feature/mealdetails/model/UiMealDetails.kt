/*
 * Parcelable UI model for meal details, serialized by hand. writeToParcel and createFromParcel
 * must keep one field order: policy name, nested description, photo flag, rating marker and value,
 * comment, reply. If either side changes alone, later fields are read misaligned.
 */
package pl.garrofen.feature.mealdetails.model

import android.os.Parcel
import android.os.Parcelable

import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription

data class UiMealDetails(
    val ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
    val description: UiMealDishDescription,
    val showDishPhotosInMenu: Boolean,
    val rating: Float?,
    val comment: String?,
    val reply: String?,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UiMealDetails> = Creator()
    }

    class Creator : Parcelable.Creator<UiMealDetails> {
        override fun createFromParcel(parcel: Parcel): UiMealDetails {
            // valueOf throws if the stored name is null or no longer matches a constant of the
            // enum.
            return UiMealDetails(
                ingredientsAllergensShowPolicy = IngredientsAllergensShowPolicy.valueOf(parcel.readString()!!),
                description = UiMealDishDescription.CREATOR.createFromParcel(parcel),
                showDishPhotosInMenu = parcel.readInt() != 0,
                rating = if (parcel.readInt() == 0) null else parcel.readFloat(),
                comment = parcel.readString(),
                reply = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UiMealDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ingredientsAllergensShowPolicy.name)
        description.writeToParcel(dest, flags)
        dest.writeInt(if (showDishPhotosInMenu) 1 else 0)
        // A 0/1 marker comes before the float so a null rating survives, e.g. 4.5 is written as 1
        // then 4.5.
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(rating)
        }
        dest.writeString(comment)
        dest.writeString(reply)
    }
}
