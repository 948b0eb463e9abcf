package pl.garrofen.feature.common.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The delivery address (or area) chosen for the order; the calendar reads which weekend days it serves.
 * Parcelled by hand (order-flow args read `CREATOR` inline).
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
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeList(
        listOf(
            userAddressId, deliveryAreaId, city, street, postcode,
            isOrderForFridayAllowed, isOrderForSaturdayAllowed, isOrderForSundayAllowed
        )
    )

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedDeliveryAddressData> {
        override fun createFromParcel(parcel: Parcel): SelectedDeliveryAddressData {
            val v = ArrayList<Any?>().also { parcel.readList(it, SelectedDeliveryAddressData::class.java.classLoader) }
            return SelectedDeliveryAddressData(
                v[0] as Long?, v[1] as Long?, v[2] as String?, v[3] as String?, v[4] as String?,
                v[5] as Boolean, v[6] as Boolean, v[7] as Boolean
            )
        }

        override fun newArray(size: Int): Array<SelectedDeliveryAddressData?> = arrayOfNulls(size)
    }
}
