/*
 * Carries one delivery address for the UI and moves it across Android Parcel boundaries.
 * writeToParcel flattens every property into the parcel in declaration order and marks each
 * nullable value with an int flag. The CREATOR companion reads the same sequence back to rebuild
 * the object, so the two methods must stay in step field by field. isContentTheSame compares only
 * the address text, delivery details and coordinates, while the data class equality also covers
 * ids, lists, flags and user data.
 */
package pl.garrofen.feature.deliveryaddress.ui.model

import android.os.Parcel
import android.os.Parcelable
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryDay
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour

/**
 * Holds address text, area and region ids, coordinates, the chosen delivery hour and its options,
 * form visibility flags and optional user data. The data class derives equals and hashCode from
 * all of these.
 */
data class UiDeliveryAddress(
    val id: Long,
    val areaId: Long,
    val areaPlaceId: Long,
    val regionId: Long,
    val street: String,
    val buildingNumber: String,
    val apartmentNumber: String,
    val postcode: String,
    val city: String,
    val staircase: String,
    val floor: String,
    val staircaseCode: String,
    val gateCode: String,
    val deliveryTimes: String,
    val deliveryPlace: DeliveryType?,
    val additionalInformation: String,
    val deliveryHourId: Long,
    val deliveryHoursList: List<UiDeliveryHour>,
    val deliveryDay: DeliveryDay?,
    val latitude: Double?,
    val longitude: Double?,
    val administrativeAreaLevel1: String,
    val administrativeAreaLevel2: String,
    val administrativeAreaLevel3: String,
    val subLocality: String,
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val addressLine4: String,
    val country: String,
    val formattedAddress: String,
    val showStaircaseOnAddressForm: Boolean,
    val showFloorOnAddressForm: Boolean,
    val showStaircaseCodeOnAddressForm: Boolean,
    val showGateCodeOnAddressForm: Boolean,
    val showNoteOnAddressForm: Boolean,
    val showPlaceOfDeliveryOnAddressForm: Boolean,
    val showDeliveryHoursOnAddressForm: Boolean,
    val userData: UserData?
) : Parcelable {

    /**
     * Returns true when the visible address content matches. It ignores ids, deliveryHourId,
     * deliveryHoursList, deliveryDay, formattedAddress, the show flags and userData. A null other
     * also yields true. For example, two addresses that differ only in id return true, while a
     * latitude of 52.1 against null returns false.
     */
    fun isContentTheSame(other: UiDeliveryAddress?): Boolean {
        // Kotlin's && binds tighter than ||, so the chain reads as other == null || (all field
        // checks). Inside the chain, other is smart cast to non-null.
        return other == null ||
                street == other.street &&
                buildingNumber == other.buildingNumber &&
                apartmentNumber == other.apartmentNumber &&
                postcode == other.postcode &&
                city == other.city &&
                staircase == other.staircase &&
                floor == other.floor &&
                staircaseCode == other.staircaseCode &&
                gateCode == other.gateCode &&
                deliveryTimes == other.deliveryTimes &&
                deliveryPlace == other.deliveryPlace &&
                additionalInformation == other.additionalInformation &&
                administrativeAreaLevel1 == other.administrativeAreaLevel1 &&
                administrativeAreaLevel2 == other.administrativeAreaLevel2 &&
                administrativeAreaLevel3 == other.administrativeAreaLevel3 &&
                subLocality == other.subLocality &&
                addressLine1 == other.addressLine1 &&
                addressLine2 == other.addressLine2 &&
                addressLine3 == other.addressLine3 &&
                addressLine4 == other.addressLine4 &&
                country == other.country &&
                longitude == other.longitude &&
                latitude == other.latitude
    }

    /**
     * Zero means no special objects, such as file descriptors, are flagged in the written content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that createFromParcel mirrors exactly. Adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(areaId)
        dest.writeLong(areaPlaceId)
        dest.writeLong(regionId)
        dest.writeString(street)
        dest.writeString(buildingNumber)
        dest.writeString(apartmentNumber)
        dest.writeString(postcode)
        dest.writeString(city)
        dest.writeString(staircase)
        dest.writeString(floor)
        dest.writeString(staircaseCode)
        dest.writeString(gateCode)
        dest.writeString(deliveryTimes)

        // Nullable values use a flag int: 0 alone for null, or 1 followed by the value. The enum
        // is stored by its constant name, so the reader can restore it with valueOf.
        if (deliveryPlace == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deliveryPlace.name)
        }

        dest.writeString(additionalInformation)
        dest.writeLong(deliveryHourId)
        // The list is written as a count and then each entry, so the reader knows how many entries
        // to read back. For example, two hours write 2 and then two UiDeliveryHour records.
        dest.writeInt(deliveryHoursList.size)
        deliveryHoursList.forEach { it.writeToParcel(dest, flags) }

        if (deliveryDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deliveryDay.name)
        }

        // Coordinates get their own flag rather than a sentinel value, so 0.0 and null stay
        // distinct after a round trip.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }

        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }

        dest.writeString(administrativeAreaLevel1)
        dest.writeString(administrativeAreaLevel2)
        dest.writeString(administrativeAreaLevel3)
        dest.writeString(subLocality)
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(addressLine4)
        dest.writeString(country)
        dest.writeString(formattedAddress)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        dest.writeInt(if (showStaircaseOnAddressForm) 1 else 0)
        dest.writeInt(if (showFloorOnAddressForm) 1 else 0)
        dest.writeInt(if (showStaircaseCodeOnAddressForm) 1 else 0)
        dest.writeInt(if (showGateCodeOnAddressForm) 1 else 0)
        dest.writeInt(if (showNoteOnAddressForm) 1 else 0)
        dest.writeInt(if (showPlaceOfDeliveryOnAddressForm) 1 else 0)
        dest.writeInt(if (showDeliveryHoursOnAddressForm) 1 else 0)

        // userData writes itself inline after the flag, so its own read must consume exactly what
        // its write produced.
        if (userData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userData.writeToParcel(dest, flags)
        }
    }

    /**
     * Android looks up a Parcelable's static CREATOR field, and naming the companion object
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<UiDeliveryAddress> {

        /**
         * Reads values in the same order writeToParcel wrote them, and only then calls the
         * constructor.
         */
        override fun createFromParcel(parcel: Parcel): UiDeliveryAddress {
            val id = parcel.readLong()
            val areaId = parcel.readLong()
            val areaPlaceId = parcel.readLong()
            val regionId = parcel.readLong()
            // Non-null String properties are always written as non-null, so !! holds for parcels
            // this class wrote. A parcel from elsewhere that carries null throws
            // NullPointerException here.
            val street = parcel.readString()!!
            val buildingNumber = parcel.readString()!!
            val apartmentNumber = parcel.readString()!!
            val postcode = parcel.readString()!!
            val city = parcel.readString()!!
            val staircase = parcel.readString()!!
            val floor = parcel.readString()!!
            val staircaseCode = parcel.readString()!!
            val gateCode = parcel.readString()!!
            val deliveryTimes = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no DeliveryType
            // constant.
            val placeOfDelivery = if (parcel.readInt() == 0) null else DeliveryType.valueOf(parcel.readString()!!)
            val additionalInformation = parcel.readString()!!
            val deliveryHourId = parcel.readLong()
            val deliveryHoursCount = parcel.readInt()
            // Sizing the ArrayList to the count avoids regrowth while the loop adds each entry.
            val deliveryHoursList = ArrayList<UiDeliveryHour>(deliveryHoursCount)

            for (i in 0 until deliveryHoursCount) {
                deliveryHoursList.add(UiDeliveryHour.CREATOR.createFromParcel(parcel))
            }

            val deliveryDay = if (parcel.readInt() == 0) null else DeliveryDay.valueOf(parcel.readString()!!)
            // Latitude's flag and value are read before longitude's, matching the write order.
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val administrativeAreaLevel1 = parcel.readString()!!
            val administrativeAreaLevel2 = parcel.readString()!!
            val administrativeAreaLevel3 = parcel.readString()!!
            val subLocality = parcel.readString()!!
            val addressLine1 = parcel.readString()!!
            val addressLine2 = parcel.readString()!!
            val addressLine3 = parcel.readString()!!
            val addressLine4 = parcel.readString()!!
            val country = parcel.readString()!!
            val formattedAddress = parcel.readString()!!
            val showStaircaseOnAddressForm = parcel.readInt() != 0
            val showFloorOnAddressForm = parcel.readInt() != 0
            val showStaircaseCodeOnAddressForm = parcel.readInt() != 0
            val showGateCodeOnAddressForm = parcel.readInt() != 0
            val showNoteOnAddressForm = parcel.readInt() != 0
            val showPlaceOfDeliveryOnAddressForm = parcel.readInt() != 0
            val showDeliveryHoursOnAddressForm = parcel.readInt() != 0
            // Reads the flag, then lets UserData's own creator consume its part of the parcel.
            val userData = if (parcel.readInt() == 0) null else UserData.CREATOR.createFromParcel(parcel)

            // Arguments are passed by position, so their order must follow the constructor's
            // parameter list. Swapping two neighbouring String values would compile and silently
            // exchange them.
            return UiDeliveryAddress(
                id,
                areaId,
                areaPlaceId,
                regionId,
                street,
                buildingNumber,
                apartmentNumber,
                postcode,
                city,
                staircase,
                floor,
                staircaseCode,
                gateCode,
                deliveryTimes,
                placeOfDelivery,
                additionalInformation,
                deliveryHourId,
                deliveryHoursList,
                deliveryDay,
                latitude,
                longitude,
                administrativeAreaLevel1,
                administrativeAreaLevel2,
                administrativeAreaLevel3,
                subLocality,
                addressLine1,
                addressLine2,
                addressLine3,
                addressLine4,
                country,
                formattedAddress,
                showStaircaseOnAddressForm,
                showFloorOnAddressForm,
                showStaircaseCodeOnAddressForm,
                showGateCodeOnAddressForm,
                showNoteOnAddressForm,
                showPlaceOfDeliveryOnAddressForm,
                showDeliveryHoursOnAddressForm,
                userData
            )
        }

        /**
         * The framework uses this when it builds arrays of this type, and every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<UiDeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
