/* Stand-in for stripe-android's PaymentSheetResult (see PaymentSheet in this folder): how the sheet ended. */
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    data class Failed(val error: Throwable) : PaymentSheetResult()
}
