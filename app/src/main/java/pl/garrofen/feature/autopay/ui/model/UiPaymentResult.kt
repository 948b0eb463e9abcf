package pl.garrofen.feature.autopay.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The backend's answer to a started payment: the gateway page to send the user to, if the payment needs one. */
@Parcelize
data class UiPaymentResult(val url: String?) : Parcelable
