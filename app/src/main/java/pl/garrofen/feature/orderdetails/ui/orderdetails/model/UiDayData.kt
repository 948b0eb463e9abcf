/*
 * UiDayData carries one order day's address, diet, delivery-hour and state data as a Parcelable,
 * so it can travel between Android components. writeToParcel writes every field in one fixed
 * sequence, and CREATOR.createFromParcel reads them back positionally in exactly that sequence
 * into the constructor. Any field added, removed or reordered must change identically in both
 * places, or later reads shift and misparse. Enums travel by name, BigDecimal as a Serializable,
 * and nested hours as a count followed by records.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.orders.network.model.list.DayState
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

data class UiDayData(
    val apartmentNumber: String,
    val availableForAddressChange: Boolean,
    val availableForCancel: Boolean,
    val buildingNumber: String,
    val calories: String,
    val caloriesDisplayName: String,
    val city: String,
    val country: String,
    val day: Long,
    val defaultAddress: Boolean?,
    val deliveryAreaId: Long,
    val deliveryAreaPlaceId: Long,
    val deliveryCost: BigDecimal,
    val deliveryDay: DeliveryDay,
    val deliveryHourId: Long,
    val deliveryHours: String?,
    val deliveryHoursList: List<UiDeliveryHour>,
    val dietId: Long,
    val dietName: String,
    val dietVariantCaloriesId: Long,
    val dietVariantId: Long,
    val dietVariantName: String,
    val floor: String,
    val gateCode: String,
    val note: String,
    val orderDayId: Long,
    val placeOfDelivery: DeliveryType,
    val postcode: String,
    val staircase: String,
    val staircaseCode: String,
    val state: DayState,
    val street: String,
    val userAddressId: Long,
    val additions: List<String>,
    val pickupPoint: UiPickupPoint? = null,
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UiDayData> = object : Parcelable.Creator<UiDayData> {
            override fun createFromParcel(parcel: Parcel): UiDayData {
                // Arguments are positional and must mirror writeToParcel's order; each
                // readString()!! throws if the matching string was written as null, so only
                // deliveryHours may be null.
                return UiDayData(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readSerializable() as BigDecimal,
                    DeliveryDay.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                    parcel.readString(),
                    List(parcel.readInt()) { UiDeliveryHour.CREATOR.createFromParcel(parcel) },
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    DeliveryType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    DayState.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.createStringArrayList()!!,
                    parcel.readParcelable(UiPickupPoint::class.java.classLoader),
                )
            }
            // Returns a null-filled array of the requested size, as the Creator contract expects.
            override fun newArray(size: Int): Array<UiDayData?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    /**
     * run makes the Parcel the receiver, so the write calls below need no prefix.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(apartmentNumber)
        writeInt(if (availableForAddressChange) 1 else 0)
        writeInt(if (availableForCancel) 1 else 0)
        writeString(buildingNumber)
        writeString(calories)
        writeString(caloriesDisplayName)
        writeString(city)
        writeString(country)
        writeLong(day)
        // Nullable flag: a presence marker, followed by the value only when present
        if (defaultAddress == null) {
            writeInt(0)
        } else {
            // For example, null is written as [0], true as [1, 1] and false as [1, 0]; the reader
            // reads the second int only when the first is non-zero.
            writeInt(1)
            writeInt(if (defaultAddress) 1 else 0)
        }
        writeLong(deliveryAreaId)
        writeLong(deliveryAreaPlaceId)
        // Serializing keeps the exact scale, so 12.50 returns as 12.50 and is cast back to
        // BigDecimal.
        writeSerializable(deliveryCost)
        // Stored by constant name; DeliveryDay.valueOf on reading throws IllegalArgumentException
        // if the name matches no constant.
        writeString(deliveryDay.name)
        writeLong(deliveryHourId)
        // Nullable, so it is written as-is and read back without a null assertion.
        writeString(deliveryHours)
        // A list of three hours is written as 3 followed by three records, rebuilt by List(3)
        // calling UiDeliveryHour.CREATOR.
        writeInt((deliveryHoursList.size))
        for (item in deliveryHoursList) {
            // Items are written without a class name, which is why the reader calls
            // UiDeliveryHour.CREATOR directly instead of readParcelable.
            item.writeToParcel(parcel, flags)
        }
        writeLong(dietId)
        writeString(dietName)
        writeLong(dietVariantCaloriesId)
        writeLong(dietVariantId)
        writeString(dietVariantName)
        writeString(floor)
        writeString(gateCode)
        writeString(note)
        writeLong(orderDayId)
        writeString(placeOfDelivery.name)
        writeString(postcode)
        writeString(staircase)
        writeString(staircaseCode)
        writeString(state.name)
        writeString(street)
        writeLong(userAddressId)
        // Paired with createStringArrayList on reading; an empty list round-trips as an empty
        // list.
        writeStringList(additions)
        // writeParcelable also records the class name and accepts null; the reader resolves it
        // with UiPickupPoint's class loader.
        writeParcelable(pickupPoint, flags)
    }
}
