/*
 * Holds the card payment screen's only argument, a StripeData, and can rebuild it from a
 * SavedStateHandle.
 */
package pl.garrofen.feature.stripepayment.ui

import androidx.lifecycle.SavedStateHandle
import pl.garrofen.feature.stripepayment.model.StripeData

/** The card payment screen's navigation argument (safe-args form). */
data class StripePaymentFragmentArgs(val stripeData: StripeData) {
    /**
     * fromSavedStateHandle reads the key "stripeData". A missing or null entry throws
     * IllegalArgumentException with the message shown.
     */
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            StripePaymentFragmentArgs(requireNotNull(savedStateHandle.get<StripeData>("stripeData")) { "Argument \"stripeData\" is missing" })
    }
}
