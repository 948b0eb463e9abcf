package pl.garrofen.feature.stripepayment.model

import com.stripe.android.paymentsheet.PaymentSheet

/** What the card processor's payment sheet is opened with. */
data class StripePaymentFormData(
    val clientSecret: String,
    val countryCode: String,
    val currencyCode: String,
    val companyName: String,
    val email: String,
    val customerName: String,
    val phone: String,
    val googlePayEnvironment: PaymentSheet.GooglePayConfiguration.Environment,
)
