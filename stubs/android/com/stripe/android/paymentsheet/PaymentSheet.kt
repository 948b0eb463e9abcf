/*
 * Stand-in for stripe-android's PaymentSheet, the card processor's payment form (its SDK needs play-services-wallet,
 * which is not served, so it can't load here). No card can be paid on this machine: presenting the sheet answers
 * Canceled, unless a test's own call sets [nextResult]. The client secrets it was shown with are kept for tests.
 */
package com.stripe.android.paymentsheet

import androidx.fragment.app.Fragment

class PaymentSheet(private val fragment: Fragment, private val callback: PaymentSheetResultCallback) {

    /**
     * configuration is ignored and no form shows; requireView makes it throw when the fragment has
     * no view, which stripe-android's sheet does not need.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        presented += paymentIntentClientSecret
        val result = nextResult ?: PaymentSheetResult.Canceled
        nextResult = null
        fragment.requireView().post { callback.onPaymentSheetResult(result) }
    }

    data class Configuration(
        val merchantDisplayName: String,
        val googlePay: GooglePayConfiguration? = null,
        val defaultBillingDetails: BillingDetails? = null,
    )

    data class GooglePayConfiguration(val environment: Environment, val countryCode: String, val currencyCode: String? = null) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(val email: String? = null, val name: String? = null, val phone: String? = null)

    companion object {
        /** What the next presented sheet answers; null: Canceled. Only a test sets it. */
        @Volatile
        @JvmStatic
        var nextResult: PaymentSheetResult? = null

        @JvmStatic
        val presented: MutableList<String> = mutableListOf()
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
