/*
 * Round-trips the payment data through a Bundle under the key "autoPayData".
 */
package pl.garrofen.feature.autopay.ui

import android.os.Bundle
import pl.garrofen.feature.autopay.ui.model.AutoPayData

/** The payment screen's navigation argument (safe-args form). */
data class AutoPayFragmentArgs(val autoPayData: AutoPayData) {
    fun toBundle() = Bundle().apply { putParcelable("autoPayData", autoPayData) }

    companion object {
        /**
         * Throws IllegalArgumentException if the key is missing; the suppression covers
         * getParcelable's deprecated untyped overload.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = AutoPayFragmentArgs(requireNotNull(bundle.getParcelable("autoPayData")))
    }
}
