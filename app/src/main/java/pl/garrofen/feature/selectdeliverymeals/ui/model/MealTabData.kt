package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcel
import android.os.Parcelable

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

    /** The delivery a tab belongs to: its date, how many days it brings, and the menu date it is chosen from. */
    data class DeliveryListEntry(
        val deliveryDate: String,
        val deliveryDatesCount: Int,
        val menuDate: String,
        val affectedDatesCount: Int,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDayDisplayMode.name)
        parcel.writeString(tabUiMode.name)
        parcel.writeString(date)
        parcel.writeString(deliveryListEntry.deliveryDate)
        parcel.writeInt(deliveryListEntry.deliveryDatesCount)
        parcel.writeString(deliveryListEntry.menuDate)
        parcel.writeInt(deliveryListEntry.affectedDatesCount)
        parcel.writeString(tabDisplayMode.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MealTabData> {
        override fun createFromParcel(parcel: Parcel) = MealTabData(
            DeliveryDayDisplayMode.valueOf(parcel.readString()!!),
            MenuPeriodTabMode.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            DeliveryListEntry(parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt()),
            DeliveryDayDisplayMode.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<MealTabData?> = arrayOfNulls(size)
    }
}
