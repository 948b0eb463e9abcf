/*
 * Payment status of a deposit, parsed by Moshi without a generated adapter.
 */
package pl.garrofen.feature.common.userprofile.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DepositPaymentState {
    PAID,
    NOT_PAID,
}
