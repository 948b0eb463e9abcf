package pl.garrofen.feature.stripepayment.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum

/** What the card payment screen needs: the order, its price and the payer's details for the payment form. */
@Parcelize
data class StripeData(
    val orderId: Long,
    val price: BigDecimal,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val environmentEnum: APEnvironmentEnum,
    val newAccountOrder: Boolean,
) : Parcelable
