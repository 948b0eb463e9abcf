/*
 * Identifies a meal selection tab and writes itself to a Parcel field by field. Enums are written
 * by name, and the delivery entry is written inline through its generated Parcelize code with no
 * class name or null marker. Because of this, createFromParcel must read exactly the same fields
 * in exactly the same order.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The day or delivery a tab of the meal selection stands for. A data class, since the meal store keys each
 * tab's meals by it; parcelled by hand (UiSelectMeal reads `CREATOR` inline).
 */
data class MealTabData(
    val deliveryDayDisplayMode: DeliveryDayDisplayMode,
    val tabUiMode: MenuPeriodTabMode,
    /** The menu date of the day (DAY) or the delivery date (DELIVERY). */
    val date: String,
    val deliveryListEntry: DeliveryListEntry,
    /** The mode the tab was built for. */
    val tabDisplayMode: DeliveryDayDisplayMode,
) : Parcelable {

    /**
     * The delivery a tab belongs to: its date, how many days it brings, the menu date it is chosen from, and its
     * order days (one tab each in DAY mode).
     */
    @Parcelize
    data class DeliveryListEntry(
        val deliveryDate: String,
        val deliveryDatesCount: Int,
        val menuDate: String,
        val affectedDatesCount: Int,
        val deliveryOrderDays: List<DeliveryOrderDay> = emptyList(),
    ) : Parcelable

    /** One order day of a delivery: the date whose menu it is chosen from. */
    @Parcelize
    data class DeliveryOrderDay(val menuDate: String) : Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by name, and valueOf throws on a name the enum no longer has. Renaming
        // a constant therefore breaks reading parcels that were saved before the rename.
        parcel.writeString(deliveryDayDisplayMode.name)
        parcel.writeString(tabUiMode.name)
        parcel.writeString(date)
        // The entry is written without a type tag and is matched by
        // parcelableCreator<DeliveryListEntry>() in createFromParcel.
        deliveryListEntry.writeToParcel(parcel, flags)
        parcel.writeString(tabDisplayMode.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MealTabData> {
        /**
         * Mirrors writeToParcel step by step. No string is ever written as null because every
         * field is non-null, so the !! calls hold for parcels written by this class.
         */
        override fun createFromParcel(parcel: Parcel) = MealTabData(
            DeliveryDayDisplayMode.valueOf(parcel.readString()!!),
            MenuPeriodTabMode.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcelableCreator<DeliveryListEntry>().createFromParcel(parcel),
            DeliveryDayDisplayMode.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<MealTabData?> = arrayOfNulls(size)
    }
}
