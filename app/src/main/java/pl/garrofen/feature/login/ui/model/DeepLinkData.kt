package pl.garrofen.feature.login.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The link the app was opened with, carried through the login. */
@Parcelize
data class DeepLinkData(
    val uri: String,
) : Parcelable
