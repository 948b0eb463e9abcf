/*
 * Holds one meal of a menu preview, with its dishes and display settings, and writes its
 * Parcelable form by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: id, name, sort order, dish count and then each dish, policy enum name, photo
 * flag as an int, and view mode enum name.
 */
package pl.garrofen.feature.menupreview.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode

data class Meal(
    override val id: Long,
    val mealName: String,
    val sortOrder: Long,
    val dishes: List<PreviewMealDish>,
    val showIngredientsAndAllergensInMenu: IngredientsAllergensShowPolicy,
    val showDishPhotosInMenu: Boolean,
    val viewMode: RecyclerItemsViewMode
) : Parcelable, BaseDelegateItem {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(mealName)
        dest.writeLong(sortOrder)
        // The count goes first so the reader knows how many dishes to read back. An empty list
        // writes 0 and reads back no dishes.
        dest.writeInt(dishes.size)
        dishes.forEach { dish ->
            dish.writeToParcel(dest, flags)
        }
        // Enums are stored by name. On read, valueOf throws if the stored name matches no
        // constant.
        dest.writeString(showIngredientsAndAllergensInMenu.name)
        dest.writeInt(if (showDishPhotosInMenu) 1 else 0)
        dest.writeString(viewMode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meal> {
        override fun createFromParcel(parcel: Parcel): Meal {
            return Meal(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                mutableListOf<PreviewMealDish>().apply {
                    repeat(parcel.readInt()) {
                        // Each dish is rebuilt by PreviewMealDish's parcelize creator, so it must
                        // consume exactly what dish.writeToParcel wrote.
                        add(
                            parcelableCreator<PreviewMealDish>().createFromParcel(parcel)
                        )
                    }
                },
                IngredientsAllergensShowPolicy.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                RecyclerItemsViewMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Meal?> {
            return arrayOfNulls(size)
        }
    }
}
