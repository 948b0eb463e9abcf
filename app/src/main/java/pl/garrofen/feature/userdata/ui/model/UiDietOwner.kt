/*
 * A Parcelable diet owner whose write and read steps must stay in the same field order.
 */
package pl.garrofen.feature.userdata.ui.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The person a diet in the cart is ordered for, with their exclusions. Parcelled by hand (ShoppingCartData
 * reads `CREATOR` inline).
 */
data class UiDietOwner(
    val id: Long,
    val name: String,
    val exclusion: List<String> = emptyList(),
    val freePrice: BigDecimal = BigDecimal.ZERO,
    val exclusionGroups: List<String> = emptyList(),
) : Parcelable {

    /**
     * The order is id, name, exclusion, freePrice, exclusionGroups, and createFromParcel reads it
     * back in exactly this order. freePrice travels as a Serializable, so the reader must cast it
     * back to BigDecimal. Adding a field means changing both sides in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeStringList(exclusion)
        writeSerializable(freePrice)
        writeStringList(exclusionGroups)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that the outer class gets the static CREATOR field the
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<UiDietOwner> {
        /**
         * The non-null assertions hold because the writer always writes a non-null name and two
         * non-null lists.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            UiDietOwner(
                readLong(), readString()!!, createStringArrayList()!!, readSerializable() as BigDecimal,
                createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<UiDietOwner?> = arrayOfNulls(size)
    }
}
