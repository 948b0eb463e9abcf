/*
 * An order item that is written to and read from a Parcel by hand, with its four fields in a fixed
 * order.
 */
package pl.garrofen.utils.facebookevents.model

import android.os.Parcel
import android.os.Parcelable

data class FbOrderItem(
    val id: String,
    val name: String,
    val quantity: Int,
    val price: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel reads are positional, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeInt(quantity)
            writeDouble(price)
        }
    }

    /**
     * Named CREATOR so that it compiles to the static CREATOR field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<FbOrderItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FbOrderItem(
                readString()!!,
                readString()!!,
                readInt(),
                readDouble()
            )
        }

        override fun newArray(size: Int): Array<FbOrderItem?> = arrayOfNulls(size)
    }
}
