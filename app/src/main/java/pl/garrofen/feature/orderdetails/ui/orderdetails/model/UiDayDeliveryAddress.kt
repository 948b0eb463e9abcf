/*
 * Holds one order day's delivery address and schedule as an immutable value, and lets Android pass
 * it between components by writing it to a Parcel and rebuilding it from one. The private
 * constructor reads values in exactly the order writeToParcel writes them. The CREATOR in the
 * companion is the entry point the platform uses to rebuild instances.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

data class UiDayDeliveryAddress(
    val orderDayId: Long,
    val userAddressId: Long,
    val dayOfWeek: String,
    val dayOfMonth: String,
    val day: Long,
    val street: String,
    val buildingNumber: String,
    val apartmentNumber: String,
    val city: String,
    val postcode: String,
    val deliveryHours: String,
    val placeOfDelivery: DeliveryType?,
    val note: String,
    val staircase: String,
    val floor: String,
    val staircaseCode: String,
    val gateCode: String,
    val deliveryAreaId: Long,
    val deliveryHourId: Long,
    val deliveryAreaPlaceId: Long,
    val defaultAddress: Boolean,
    val deliveryCost: BigDecimal,
    val deliveryDay: DeliveryDay?
) : Parcelable {
    /**
     * Reads positionally, so each read must line up with the matching write; a null string where a
     * non-null field is expected throws from the !! operator.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else DeliveryType.valueOf(source.readString()!!),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readInt() != 0,
        source.readSerializable() as BigDecimal,
        if (source.readInt() == 0) null else DeliveryDay.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(orderDayId)
        writeLong(userAddressId)
        writeString(dayOfWeek)
        writeString(dayOfMonth)
        writeLong(day)
        writeString(street)
        writeString(buildingNumber)
        writeString(apartmentNumber)
        writeString(city)
        writeString(postcode)
        writeString(deliveryHours)
        // Nullable enums are written as a presence flag followed by the constant name. For
        // example, a null placeOfDelivery writes just 0, and the constructor then skips the name
        // read; valueOf throws if the name is not a current constant.
        if (placeOfDelivery != null) {
            writeInt(1)
            writeString(placeOfDelivery.name)
        } else {
            writeInt(0)
        }
        writeString(note)
        writeString(staircase)
        writeString(floor)
        writeString(staircaseCode)
        writeString(gateCode)
        writeLong(deliveryAreaId)
        writeLong(deliveryHourId)
        writeLong(deliveryAreaPlaceId)
        // Stored as 1 or 0 and read back with nonzero meaning true.
        writeInt((if (defaultAddress) 1 else 0))
        // Serialized as a whole object, so its scale is kept, and the constructor casts it back to
        // BigDecimal.
        writeSerializable(deliveryCost)
        if (deliveryDay != null) {
            writeInt(1)
            writeString(deliveryDay.name)
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * Exposed as a static field because the Parcelable framework looks up CREATOR by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UiDayDeliveryAddress> =
            object : Parcelable.Creator<UiDayDeliveryAddress> {
                override fun createFromParcel(source: Parcel): UiDayDeliveryAddress =
                    UiDayDeliveryAddress(source)

                override fun newArray(size: Int): Array<UiDayDeliveryAddress?> = arrayOfNulls(size)
            }
    }
}
