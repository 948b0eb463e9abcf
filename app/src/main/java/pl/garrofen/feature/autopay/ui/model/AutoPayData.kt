package pl.garrofen.feature.autopay.ui.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum

/** What the payment screen needs to pay order [orderId]: the gateway's settings and the [amount] to pay. */
@Parcelize
data class AutoPayData(
    val token: String,
    val serviceId: String,
    val acceptorId: String,
    val environmentEnum: APEnvironmentEnum,
    val orderId: Long,
    val amount: BigDecimal,
) : Parcelable
