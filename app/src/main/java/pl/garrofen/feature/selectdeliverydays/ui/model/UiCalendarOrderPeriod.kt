/*
 * Holds one order period's full configuration and carries it across a Parcel by writing all fields
 * as one ordered list and reading them back by index. Each value's position in values() must match
 * the index used in createFromParcel, so a new field has to be added to both at the same position.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.base.ui.string.RString

/**
 * An order period the company offers (e.g. "one week", "a month"): which weekdays it selects and may start on,
 * its day limits and dates. Parcelled by hand (ShoppingCartData reads `CREATOR` inline); [name] travels as text.
 */
data class UiCalendarOrderPeriod(
    val orderPeriodId: Long,
    val name: RString,
    val selectionType: String,
    val numberOfDays: Int?,
    val selectMonday: Boolean,
    val selectTuesday: Boolean,
    val selectWednesday: Boolean,
    val selectThursday: Boolean,
    val selectFriday: Boolean,
    val selectSaturday: Boolean,
    val selectSunday: Boolean,
    val startOnMonday: Boolean,
    val startOnTuesday: Boolean,
    val startOnWednesday: Boolean,
    val startOnThursday: Boolean,
    val startOnFriday: Boolean,
    val startOnSaturday: Boolean,
    val startOnSunday: Boolean,
    val editable: Boolean,
    val lockUncheckedDays: Boolean,
    val testOrder: Boolean,
    val orderGapsAllowed: Boolean,
    val minOrderDays: Int?,
    val maxOrderDays: Int?,
    val dateFrom: String?,
    val dateTo: String?,
    val startWhen: String?,
    val endWhen: String?,
    val isSelected: Boolean = false,
) : Parcelable {

    /**
     * Holds 29 entries at indices 0 to 28: id, name text, selectionType, numberOfDays, the seven
     * select flags (4–10), the seven startOn flags (11–17), four flags (18–21), min and max days
     * (22, 23), four date strings (24–27) and isSelected (28). A name that is not an
     * RString.Literal is written as an empty string and read back as an empty Literal.
     */
    private fun values(): List<Any?> = listOf(
        orderPeriodId, (name as? RString.Literal)?.text ?: "", selectionType, numberOfDays,
        selectMonday, selectTuesday, selectWednesday, selectThursday, selectFriday, selectSaturday, selectSunday,
        startOnMonday, startOnTuesday, startOnWednesday, startOnThursday, startOnFriday, startOnSaturday, startOnSunday,
        editable, lockUncheckedDays, testOrder, orderGapsAllowed, minOrderDays, maxOrderDays,
        dateFrom, dateTo, startWhen, endWhen, isSelected
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeList(values())

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiCalendarOrderPeriod> {
        override fun createFromParcel(parcel: Parcel): UiCalendarOrderPeriod {
            // readList restores each boxed value with its own type, so Long, Int, Boolean and null
            // come back as written. The casts below throw if an index is off.
            val v = ArrayList<Any?>().also { parcel.readList(it, UiCalendarOrderPeriod::class.java.classLoader) }
            fun b(i: Int) = v[i] as Boolean
            return UiCalendarOrderPeriod(
                v[0] as Long, RString.Literal(v[1] as String), v[2] as String, v[3] as Int?,
                b(4), b(5), b(6), b(7), b(8), b(9), b(10), b(11), b(12), b(13), b(14), b(15), b(16), b(17),
                b(18), b(19), b(20), b(21), v[22] as Int?, v[23] as Int?,
                v[24] as String?, v[25] as String?, v[26] as String?, v[27] as String?, b(28)
            )
        }

        override fun newArray(size: Int): Array<UiCalendarOrderPeriod?> = arrayOfNulls(size)
    }
}
