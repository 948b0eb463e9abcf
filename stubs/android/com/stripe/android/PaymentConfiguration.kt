/*
 * Stand-in for stripe-android's PaymentConfiguration (the card processor's SDK: its payment sheet needs
 * play-services-wallet, which is not served, so the SDK can't load here). Keeps the publishable key it is given.
 */
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        /**
         * Ignores context; keeps the key in memory only, unlike stripe-android's
         * SharedPreferences.
         */
        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration = checkNotNull(instance) { "PaymentConfiguration was not initialized" }
    }
}
