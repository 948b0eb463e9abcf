/*
 * Holds one diet entry of an order's details and moves it across Android parcels field by field.
 * The secondary constructor reads values in exactly the order writeToParcel writes them, and the
 * CREATOR companion hands each incoming parcel to that constructor. Nullable fields and lists are
 * framed by a presence flag or a size before their contents, so adding, removing or reordering a
 * field means changing both sides in the same place.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import kotlin.Pair
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.news.network.model.Image

/**
 * As a data class, equals, hashCode and copy cover every constructor property here, including the
 * lists and the BigDecimal prices.
 */
data class UiDietData(
    override val itemId: Int,
    val orderId: Long,
    val orderDietId: Long,
    val dietName: String,
    val dietVariantName: String,
    val calories: String,
    val dateFrom: Long,
    val dateTo: Long,
    val caloriesDisplayName: String,
    val numberOfDays: Int,
    val price: BigDecimal,
    val pricePerDay: BigDecimal,
    val additions: List<UiAdditionData>?,
    val image: Image?,
    val dietId: Long,
    val dietVariantId: Long,
    val dietCaloricVariantId: Long,
    val additionIdsAndMultipliers: List<Pair<Long, Long>>,
    val days: List<UiDayData>,
    val mealsSelectionEnabled: Boolean,
    val dietVariantMeals: List<UiDietVariantMeal>,
    val dietOwnerId: Long,
    val dietOwnerName: String,
    val exclusionPrice: BigDecimal,
    val exclusionPricePerDay: BigDecimal,
    val orderPeriodId: Long?,
) : UiOrderDetailsItem, Parcelable {
    override fun generateId(): String {
        return super.generateId()
    }

    /**
     * Each read must match the write at the same position. requireNotNull throws
     * IllegalArgumentException if a string slot holds null, and each cast throws
     * ClassCastException if the parcel does not hold that type there.
     */
    constructor(parcelIn: Parcel) : this(
        itemId = parcelIn.readInt(),
        orderId = parcelIn.readLong(),
        orderDietId = parcelIn.readLong(),
        dietName = requireNotNull(parcelIn.readString()),
        dietVariantName = requireNotNull(parcelIn.readString()),
        calories = requireNotNull(parcelIn.readString()),
        dateFrom = parcelIn.readLong(),
        dateTo = parcelIn.readLong(),
        caloriesDisplayName = requireNotNull(parcelIn.readString()),
        numberOfDays = parcelIn.readInt(),
        price = parcelIn.readSerializable() as BigDecimal,
        pricePerDay = parcelIn.readSerializable() as BigDecimal,
        additions = if (parcelIn.readInt() == 0) {
            null
        } else {
            // A flag of 0 means null. Otherwise a size follows, then that many UiAdditionData
            // records, so an empty list (flag 1, size 0) stays distinct from null.
            List(parcelIn.readInt()) { UiAdditionData.CREATOR.createFromParcel(parcelIn) }
        },
        image = if (parcelIn.readInt() == 0) {
            null
        } else {
            Image.CREATOR.createFromParcel(parcelIn)
        },
        dietId = parcelIn.readLong(),
        dietVariantId = parcelIn.readLong(),
        dietCaloricVariantId = parcelIn.readLong(),
        additionIdsAndMultipliers = List(parcelIn.readInt()) {
            // Generic types are erased, so this cast checks only that the value is a Pair; the
            // Long element types are not checked when reading.
            parcelIn.readSerializable() as Pair<Long, Long>
        },
        days = List(parcelIn.readInt()) { UiDayData.CREATOR.createFromParcel(parcelIn) },
        mealsSelectionEnabled = parcelIn.readInt() != 0,
        dietVariantMeals = List(parcelIn.readInt()) { UiDietVariantMeal.CREATOR.createFromParcel(parcelIn) },
        dietOwnerId = parcelIn.readLong(),
        dietOwnerName = requireNotNull(parcelIn.readString()),
        exclusionPrice = parcelIn.readSerializable() as BigDecimal,
        exclusionPricePerDay = parcelIn.readSerializable() as BigDecimal,
        orderPeriodId = if (parcelIn.readInt() == 0) {
            null
        } else {
            // Same flag scheme as additions and image: 0 gives null, and any other value is
            // followed by the long itself.
            parcelIn.readLong()
        },
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeLong(orderId)
        parcel.writeLong(orderDietId)
        parcel.writeString(dietName)
        parcel.writeString(dietVariantName)
        parcel.writeString(calories)
        parcel.writeLong(dateFrom)
        parcel.writeLong(dateTo)
        parcel.writeString(caloriesDisplayName)
        parcel.writeInt(numberOfDays)
        // Writing BigDecimal as Serializable keeps its scale, so 12.50 is read back as 12.50 and
        // not 12.5. This also keeps equals between the copies true.
        parcel.writeSerializable(price)
        parcel.writeSerializable(pricePerDay)
        // Writes the presence flag before the size, matching the constructor's two reads.
        if (additions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additions.size)
            additions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeLong(dietId)
        parcel.writeLong(dietVariantId)
        parcel.writeLong(dietCaloricVariantId)
        parcel.writeInt(additionIdsAndMultipliers.size)
        // Each kotlin.Pair is serialized whole, since Pair implements Serializable.
        additionIdsAndMultipliers.forEach { parcel.writeSerializable(it) }
        parcel.writeInt(days.size)
        days.forEach { it.writeToParcel(parcel, flags) }
        // Boolean goes out as 1 or 0 and is read back as any non-zero value meaning true.
        parcel.writeInt(if (mealsSelectionEnabled) 1 else 0)
        parcel.writeInt(dietVariantMeals.size)
        dietVariantMeals.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(dietOwnerId)
        parcel.writeString(dietOwnerName)
        parcel.writeSerializable(exclusionPrice)
        parcel.writeSerializable(exclusionPricePerDay)
        if (orderPeriodId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderPeriodId)
        }
    }

    /**
     * Android finds the creator through this static CREATOR field. newArray returns an array of
     * nulls that the framework fills.
     */
    companion object CREATOR : Parcelable.Creator<UiDietData> {
        override fun createFromParcel(parcel: Parcel): UiDietData {
            return UiDietData(parcel)
        }

        override fun newArray(size: Int): Array<UiDietData?> {
            return arrayOfNulls(size)
        }
    }
}
