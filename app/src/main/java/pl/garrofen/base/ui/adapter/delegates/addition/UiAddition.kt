/*
 * Moves an addition between screens by writing its fields to a Parcel and reading them back in the
 * same order. writeToParcel and createFromParcel must change together: any field added, removed or
 * moved in one must be matched in the other, or every later read shifts.
 */
package pl.garrofen.base.ui.adapter.delegates.addition

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.chooseadditions.ui.model.DayAndMultiplier
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType

/**
 * An addition (extra product) offered with an order, as a row of the additions list. [maxMultiplier] caps the
 * count per day; [customScheduleSelectedDays] holds the per-day counts of a CUSTOM_SCHEDULE addition.
 * Parcelled by hand (callers read `UiAddition.CREATOR` inline).
 */
data class UiAddition(
    override val id: Long,
    val name: String = "",
    val description: String? = null,
    val largeImage: String? = null,
    val thumbnail: String? = null,
    val price: BigDecimal = BigDecimal.ZERO,
    val additionType: AdditionType = AdditionType.DIET,
    val maxMultiplier: Int? = null,
    val customScheduleSelectedDays: List<DayAndMultiplier> = emptyList(),
    val availableOnMonday: Boolean = true,
    val availableOnTuesday: Boolean = true,
    val availableOnWednesday: Boolean = true,
    val availableOnThursday: Boolean = true,
    val availableOnFriday: Boolean = true,
    val availableOnSaturday: Boolean = true,
    val availableOnSunday: Boolean = true,
    val multiplier: Int = 0,
) : BaseDelegateItem, Parcelable {

    /**
     * The write order is: id, four strings, price, type name, nullable cap, day count and days,
     * seven weekday flags, and multiplier.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeString(description)
        writeString(largeImage)
        writeString(thumbnail)
        // The BigDecimal goes as Serializable, so its scale survives; for example, 12.50 stays
        // 12.50.
        writeSerializable(price)
        // The enum is written by name and read back with valueOf, so the stored name must match a
        // constant.
        writeString(additionType.name)
        // writeValue records null separately from a number, so a missing cap comes back as null.
        writeValue(maxMultiplier)
        // The count goes first, so the reader knows how many days follow.
        writeInt(customScheduleSelectedDays.size)
        customScheduleSelectedDays.forEach { it.writeToParcel(this, flags) }
        // Each flag is written as 1 or 0, Monday first and Sunday last.
        listOf(
            availableOnMonday, availableOnTuesday, availableOnWednesday, availableOnThursday,
            availableOnFriday, availableOnSaturday, availableOnSunday
        ).forEach { writeInt(if (it) 1 else 0) }
        writeInt(multiplier)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiAddition> {
        override fun createFromParcel(parcel: Parcel): UiAddition = with(parcel) {
            val id = readLong()
            // name is always written non-null, so the !! holds for parcels from writeToParcel.
            val name = readString()!!
            val description = readString()
            val largeImage = readString()
            val thumbnail = readString()
            val price = readSerializable() as BigDecimal
            val type = AdditionType.valueOf(readString()!!)
            val maxMultiplier = readValue(Int::class.java.classLoader) as Int?
            val days = List(readInt()) { DayAndMultiplier.CREATOR.createFromParcel(parcel) }
            // available[0] is Monday and available[6] is Sunday, matching the write order.
            val available = List(7) { readInt() != 0 }
            // The multiplier's readInt is the last argument, so it runs after the flags, as it was
            // written.
            UiAddition(
                id, name, description, largeImage, thumbnail, price, type, maxMultiplier, days,
                available[0], available[1], available[2], available[3], available[4], available[5], available[6],
                readInt()
            )
        }

        override fun newArray(size: Int): Array<UiAddition?> = arrayOfNulls(size)
    }
}
