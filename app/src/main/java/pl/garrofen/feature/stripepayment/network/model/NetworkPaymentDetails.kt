package pl.garrofen.feature.stripepayment.network.model

/** The card processor's keys for paying an order: its public key and the payment's client secret. */
data class NetworkPaymentDetails(
    val stripePublicKey: String?,
    val clientSecret: String?,
)
