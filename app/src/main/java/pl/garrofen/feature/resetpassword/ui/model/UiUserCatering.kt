package pl.garrofen.feature.resetpassword.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A catering that a login belongs to, with the backend endpoint that serves it.
 */
@Parcelize
data class UiUserCatering(
    val name: String,
    val endpointUrl: String,
    val logo: String?,
) : Parcelable
