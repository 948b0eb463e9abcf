package pl.garrofen.feature.ordersummary.network.model

import java.math.BigDecimal

/** The backend's answer to a placed order: its id, the price to pay and, for online payment, the gateway's settings. */
data class NetworkPlacedOrder(
    val orderId: Long,
    val priceToPay: BigDecimal,
    val onlinePayment: NetworkOnlinePayment?,
)

/** The payment gateway's settings for paying an order online. */
data class NetworkOnlinePayment(
    val token: String,
    val serviceId: String,
    val acceptorId: String,
    val environment: String,
)
