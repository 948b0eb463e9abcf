package pl.garrofen.feature.autopay.ui

/** How the user pays on the payment screen. */
enum class AutoPayPaymentMethod { BLIK, BANK, CARD, GOOGLE_PAY }
