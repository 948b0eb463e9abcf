/*
 * Guest contact data parcelled as six strings in a fixed order: firstName, lastName, email,
 * phoneNumber, companyName, nipNumber. createFromParcel reads them back in the same order and
 * asserts that each is non-null, so the two lists must change together, and a null string in the
 * parcel throws.
 */
package pl.garrofen.feature.common.order

import android.os.Parcel
import android.os.Parcelable

/**
 * A guest's contact data given with an order (pickup point or delivery address). Parcelled by hand:
 * the address model reads `UserData.CREATOR` inline.
 */
data class UserData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val companyName: String,
    val nipNumber: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        listOf(firstName, lastName, email, phoneNumber, companyName, nipNumber).forEach(parcel::writeString)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            UserData(readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
    }
}
