/*
 * Holds one diet order entry in the shopping cart: the diet and its variants, dates, prices and
 * discounts, additions, owner, order periods and chosen meals. It crosses Android component
 * boundaries as a Parcelable with hand-written serialization. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with matching
 * encodings. Any field added to one side has to be added to the other at the same position.
 */
package pl.garrofen.feature.common.order

import android.os.Parcel
import android.os.Parcelable
import com.prolificinteractive.materialcalendarview.CalendarDay
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.feature.alacarte.selection.ui.model.UiAlaCarteSelectedMeals
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import kotlinx.parcelize.parcelableCreator
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.selectdeliverymeals.ui.model.SelectedMeal
import pl.garrofen.feature.userdata.ui.model.UiDietOwner
import java.math.BigDecimal

/**
 * All properties are mutable vars, and data class equality and copy cover all of them. The last
 * four have defaults so callers can build an entry before meals or deliveries are known.
 */
data class ShoppingCartData(
    var dietId: Long,
    var orderDietId: Long,
    var dietVariantId: Long,
    var dietCaloricVariantId: Long,
    var fromDate: Long,
    var toDate: Long,
    var numberOfDays: Long,
    var dietPrice: BigDecimal,
    var calendarDays: List<CalendarDay>,
    var totalPrice: BigDecimal,
    var discountPrice: BigDecimal,
    var calories: String,
    var caloriesDisplayName: String,
    var dietName: String,
    var dietVariantName: String,
    var priceInRange: BigDecimal,
    var userDiscount: BigDecimal?,
    var userDiscountAmount: BigDecimal?,
    var dietImage: String?,
    var additions: List<UiAddition>,
    var itemId: Long,
    var mealsSelectionEnabled: Boolean,
    var dietVariantMeals: List<UiDietVariantMeal>,
    var dietOwner: UiDietOwner?,

    var orderPeriodId: Long,
    var orderPeriods: List<UiCalendarOrderPeriod>,
    /** The dishes chosen on the meal selection screen, one entry per chosen unit. */
    var selectedMeals: List<SelectedMeal> = emptyList(),
    /** The diet's deliveries with their order days, which the meal selection shows as tabs. */
    var deliveryDayData: List<MealTabData.DeliveryListEntry> = emptyList(),
    var menuType: String? = null,
    var alaCarteSelectedMeals: List<UiAlaCarteSelectedMeals> = emptyList(),
) : Parcelable {
    /**
     * Returns zero because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(dietId)
        out.writeLong(orderDietId)
        out.writeLong(dietVariantId)
        out.writeLong(dietCaloricVariantId)
        out.writeLong(fromDate)
        out.writeLong(toDate)
        out.writeLong(numberOfDays)
        out.writeSerializable(dietPrice)
        // Each list is written as a count followed by its items. For example, three days write the
        // int 3 and then three parcelables, and the reader sizes its ArrayList to 3 and reads
        // exactly three.
        out.writeInt(calendarDays.size)
        for (calendarDay in calendarDays) {
            // writeParcelable also records the item's class, which is why the reader needs a class
            // loader to rebuild each CalendarDay.
            out.writeParcelable(calendarDay, flags)
        }
        out.writeSerializable(totalPrice)
        out.writeSerializable(discountPrice)
        out.writeString(calories)
        out.writeString(caloriesDisplayName)
        out.writeString(dietName)
        out.writeString(dietVariantName)
        out.writeSerializable(priceInRange)
        // writeSerializable accepts null, so the nullable discounts need no separate presence
        // flag. readSerializable then returns null for them.
        out.writeSerializable(userDiscount)
        out.writeSerializable(userDiscountAmount)
        // writeString also accepts null, unlike the non-null strings above, which the reader
        // unwraps with !!.
        out.writeString(dietImage)
        out.writeInt(additions.size)
        for (addition in additions) {
            // Additions, variant meals, the owner and periods are written without a class header.
            // The reader must therefore call each type's own CREATOR directly rather than
            // readParcelable.
            addition.writeToParcel(out, flags)
        }
        out.writeLong(itemId)
        // The Boolean is stored as an int. The reader treats any nonzero value as true.
        out.writeInt(if (mealsSelectionEnabled) 1 else 0)
        out.writeInt(dietVariantMeals.size)
        for (meal in dietVariantMeals) {
            meal.writeToParcel(out, flags)
        }
        // A 0/1 marker tells the reader whether an owner body follows. The reader checks it before
        // calling UiDietOwner.CREATOR.
        if (dietOwner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dietOwner!!.writeToParcel(out, flags)
        }
        out.writeLong(orderPeriodId)
        out.writeInt(orderPeriods.size)
        for (period in orderPeriods) {
            period.writeToParcel(out, flags)
        }
        out.writeString(menuType)
        // writeList tags every element with its type. This differs from the typed lists below,
        // which write a count and per-item null markers but no class names.
        out.writeList(alaCarteSelectedMeals)
        out.writeTypedList(selectedMeals)
        out.writeTypedList(deliveryDayData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCartData> = object : Parcelable.Creator<ShoppingCartData> {
            override fun createFromParcel(parcel: Parcel): ShoppingCartData {
                val dietId = parcel.readLong()
                val orderDietId = parcel.readLong()
                val dietVariantId = parcel.readLong()
                val dietCaloricVariantId = parcel.readLong()
                val fromDate = parcel.readLong()
                val toDate = parcel.readLong()
                val numberOfDays = parcel.readLong()
                // The plain cast rejects a null here, while the nullable casts below allow one.
                val dietPrice = parcel.readSerializable() as BigDecimal
                val calendarDaysSize = parcel.readInt()
                val calendarDays = ArrayList<CalendarDay>(calendarDaysSize)
                repeat(calendarDaysSize) {
                    // Each read element is asserted non-null, matching the non-null element type
                    // of calendarDays.
                    calendarDays.add(parcel.readParcelable(ShoppingCartData::class.java.classLoader)!!)
                }
                val totalPrice = parcel.readSerializable() as BigDecimal
                val discountPrice = parcel.readSerializable() as BigDecimal
                val calories = parcel.readString()!!
                val caloriesDisplayName = parcel.readString()!!
                val dietName = parcel.readString()!!
                val dietVariantName = parcel.readString()!!
                val priceInRange = parcel.readSerializable() as BigDecimal
                // This read and the next one return null exactly when the writer passed null.
                val userDiscount = parcel.readSerializable() as BigDecimal?
                val userDiscountAmount = parcel.readSerializable() as BigDecimal?
                val dietImage = parcel.readString()
                // The reader reserves capacity from the written count, then reads that many
                // additions through UiAddition.CREATOR.
                val additionsSize = parcel.readInt()
                val additions = ArrayList<UiAddition>(additionsSize)
                repeat(additionsSize) {
                    additions.add(UiAddition.CREATOR.createFromParcel(parcel))
                }
                val itemId = parcel.readLong()
                val mealsSelectionEnabled = parcel.readInt() != 0
                val mealsSize = parcel.readInt()
                val dietVariantMeals = ArrayList<UiDietVariantMeal>(mealsSize)
                repeat(mealsSize) {
                    dietVariantMeals.add(UiDietVariantMeal.CREATOR.createFromParcel(parcel))
                }
                // A marker of 0 means no owner body was written, so no bytes are consumed.
                val dietOwner = if (parcel.readInt() == 0) {
                    null
                } else {
                    UiDietOwner.CREATOR.createFromParcel(parcel)
                }
                val orderPeriodId = parcel.readLong()
                val periodsSize = parcel.readInt()
                val orderPeriods = ArrayList<UiCalendarOrderPeriod>(periodsSize)
                repeat(periodsSize) {
                    orderPeriods.add(UiCalendarOrderPeriod.CREATOR.createFromParcel(parcel))
                }
                // menuType and the ala carte list are read before the constructor call, following
                // the write order.
                val menuType = parcel.readString()
                // readList appends into an existing list, so an empty one is created first.
                val alaCarteSelectedMeals = ArrayList<UiAlaCarteSelectedMeals>()
                parcel.readList(alaCarteSelectedMeals, UiAlaCarteSelectedMeals::class.java.classLoader)
                // selectedMeals and deliveryDayData are read inside this call. Kotlin evaluates
                // arguments in the order written, so they are read after alaCarteSelectedMeals,
                // matching the writer. Moving these arguments would misalign the parcel.
                return ShoppingCartData(
                    dietId = dietId,
                    orderDietId = orderDietId,
                    dietVariantId = dietVariantId,
                    dietCaloricVariantId = dietCaloricVariantId,
                    fromDate = fromDate,
                    toDate = toDate,
                    numberOfDays = numberOfDays,
                    dietPrice = dietPrice,
                    calendarDays = calendarDays,
                    totalPrice = totalPrice,
                    discountPrice = discountPrice,
                    calories = calories,
                    caloriesDisplayName = caloriesDisplayName,
                    dietName = dietName,
                    dietVariantName = dietVariantName,
                    priceInRange = priceInRange,
                    userDiscount = userDiscount,
                    userDiscountAmount = userDiscountAmount,
                    dietImage = dietImage,
                    additions = additions,
                    itemId = itemId,
                    mealsSelectionEnabled = mealsSelectionEnabled,
                    dietVariantMeals = dietVariantMeals,
                    dietOwner = dietOwner,
                    orderPeriodId = orderPeriodId,
                    orderPeriods = orderPeriods,
                    selectedMeals = parcel.createTypedArrayList(SelectedMeal.CREATOR)!!,
                    deliveryDayData = parcel.createTypedArrayList(parcelableCreator<MealTabData.DeliveryListEntry>())!!,
                    menuType = menuType,
                    alaCarteSelectedMeals = alaCarteSelectedMeals,
                )
            }

            // Supplies typed arrays for the framework when it unparcels arrays of entries.
            override fun newArray(size: Int): Array<ShoppingCartData?> = arrayOfNulls(size)
        }
    }
}
