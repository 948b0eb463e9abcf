package pl.garrofen.feature.common.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A guest's contact data given with an order (pickup point or delivery address). */
@Parcelize
data class UserData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val companyName: String,
    val nipNumber: String,
) : Parcelable
