/*
 * Online payment modes read from JSON by constant name through Moshi.
 */
package pl.garrofen.feature.ordersummary.ui.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OnlinePaymentOption {
    MULTIPLE_CARD_PAYMENT,
    ONE_TIME_PAYMENT
}
