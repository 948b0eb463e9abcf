/*
 * Carries the chosen delivery address or area, with its display flags and cost, between order-flow
 * screens through a Parcel. writeToParcel and createFromParcel must agree. The writer puts all 45
 * fields into one list in declaration order, and the creator reads that list back and casts each
 * slot by its index. Adding, removing or reordering a field means changing the list, the indices
 * and the casts together.
 */
package pl.garrofen.feature.common.order

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay

/**
 * The delivery address (or area) chosen for the order; the calendar reads which weekend days it serves.
 * Parcelled by hand (order-flow args read `CREATOR` inline): every field goes into one list, in declaration order.
 */
data class SelectedDeliveryAddressData(
    val userAddressId: Long? = null,
    val deliveryAreaId: Long? = null,
    val city: String? = null,
    val street: String? = null,
    val postcode: String? = null,
    val isOrderForFridayAllowed: Boolean = true,
    val isOrderForSaturdayAllowed: Boolean = true,
    val isOrderForSundayAllowed: Boolean = true,
    val apartmentNumber: String = "",
    val buildingNumber: String = "",
    val country: String = "",
    val defaultAddress: Boolean = false,
    val deliveryHours: String = "",
    val floor: String = "",
    val gateCode: String = "",
    val note: String = "",
    val placeOfDelivery: DeliveryType? = null,
    val staircase: String = "",
    val staircaseCode: String = "",
    val deliveryDay: DeliveryDay? = null,
    val deliveryAreaPlaceId: Long = 0,
    val deliveryHourId: Long = 0,
    val itemId: Long = 0,
    val formattedAddress: String = "",
    val showStaircase: Boolean = true,
    val showFloor: Boolean = true,
    val showStaircaseCode: Boolean = true,
    val showGateCode: Boolean = true,
    val showNote: Boolean = true,
    val showPlaceOfDelivery: Boolean = true,
    val showDeliveryHours: Boolean = true,
    val regionId: Long = 0,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val formatedAddressAdministrativeAreaLevel1: String = "",
    val formatedAddressAdministrativeAreaLevel2: String = "",
    val formatedAddressAdministrativeAreaLevel3: String = "",
    val formatedAddressSubLocality1: String = "",
    val formatedAddressLine1: String = "",
    val formatedAddressLine2: String = "",
    val formatedAddressLine3: String = "",
    val formattedAddressLine4: String = "",
    val formattedAddressCountryShortName: String? = null,
    val deliveryCost: java.math.BigDecimal = java.math.BigDecimal.ZERO,
    /** Whether cash on delivery may be paid at this address (the saved address's data). */
    val cashAvailable: Boolean = true,
) : Parcelable {

    // Parcel.writeList writes each element through writeValue with its own type tag, so null
    // entries round-trip. The order of this list is the contract with createFromParcel: slot 0 is
    // userAddressId and slot 44 is cashAvailable.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeList(
        listOf(
            userAddressId, deliveryAreaId, city, street, postcode,
            isOrderForFridayAllowed, isOrderForSaturdayAllowed, isOrderForSundayAllowed,
            apartmentNumber, buildingNumber, country, defaultAddress, deliveryHours, floor, gateCode, note,
            placeOfDelivery, staircase, staircaseCode, deliveryDay, deliveryAreaPlaceId, deliveryHourId, itemId,
            formattedAddress, showStaircase, showFloor, showStaircaseCode, showGateCode, showNote, showPlaceOfDelivery,
            showDeliveryHours, regionId, latitude, longitude, formatedAddressAdministrativeAreaLevel1,
            formatedAddressAdministrativeAreaLevel2, formatedAddressAdministrativeAreaLevel3, formatedAddressSubLocality1,
            formatedAddressLine1, formatedAddressLine2, formatedAddressLine3, formattedAddressLine4,
            formattedAddressCountryShortName, deliveryCost, cashAvailable,
        )
    )

    // No file descriptors are written, so no special-content flag is reported.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class the static CREATOR field that the Android
    // framework looks up when it recreates the object from a Parcel.
    companion object CREATOR : Parcelable.Creator<SelectedDeliveryAddressData> {
        override fun createFromParcel(parcel: Parcel): SelectedDeliveryAddressData {
            // The class's own loader is passed so readList can load the classes of the values
            // writeList stored. The list comes back with the same 45 entries in the same order.
            val v = ArrayList<Any?>().also { parcel.readList(it, SelectedDeliveryAddressData::class.java.classLoader) }
            // Each index matches a position in writeToParcel's list, and the casts keep
            // nullability. For example, v[0] as Long? accepts a null userAddressId, but v[20] as
            // Long throws if that slot held null or another type. The arguments are positional, so
            // they must follow the constructor's parameter order exactly: v[43] is deliveryCost
            // and v[44] is cashAvailable.
            return SelectedDeliveryAddressData(
                v[0] as Long?, v[1] as Long?, v[2] as String?, v[3] as String?, v[4] as String?,
                v[5] as Boolean, v[6] as Boolean, v[7] as Boolean,
                v[8] as String, v[9] as String, v[10] as String, v[11] as Boolean, v[12] as String, v[13] as String,
                v[14] as String, v[15] as String, v[16] as DeliveryType?, v[17] as String, v[18] as String,
                v[19] as DeliveryDay?, v[20] as Long, v[21] as Long, v[22] as Long, v[23] as String,
                v[24] as Boolean, v[25] as Boolean, v[26] as Boolean, v[27] as Boolean, v[28] as Boolean, v[29] as Boolean,
                v[30] as Boolean, v[31] as Long, v[32] as Double?, v[33] as Double?, v[34] as String, v[35] as String,
                v[36] as String, v[37] as String, v[38] as String, v[39] as String, v[40] as String, v[41] as String,
                v[42] as String?, v[43] as java.math.BigDecimal, v[44] as Boolean,
            )
        }

        /**
         * The standard Parcelable array factory. Every entry starts as null.
         */
        override fun newArray(size: Int): Array<SelectedDeliveryAddressData?> = arrayOfNulls(size)
    }
}
