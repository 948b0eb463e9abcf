/*
 * Carries one ordered addition between screens as a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order and types, because a parcel is read back by position.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/** One addition ordered with a diet: its price per day, on how many days and how many a day. Parcelled by hand. */
data class UiAdditionData(
    val additionIndex: Int,
    val additionId: Long,
    val name: String,
    val price: BigDecimal,
    val numberOfDays: Int,
    val multiplier: Long,
    val additionType: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(additionIndex)
        writeLong(additionId)
        writeString(name)
        // The price goes as a Serializable, which keeps the BigDecimal's exact value and scale.
        writeSerializable(price)
        writeInt(numberOfDays)
        writeLong(multiplier)
        writeString(additionType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiAdditionData> {
        /**
         * A null name or type read from the parcel throws here because of the !! operators.
         */
        override fun createFromParcel(parcel: Parcel) = UiAdditionData(
            parcel.readInt(), parcel.readLong(), parcel.readString()!!, parcel.readSerializable() as BigDecimal,
            parcel.readInt(), parcel.readLong(), parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<UiAdditionData?> = arrayOfNulls(size)
    }
}
