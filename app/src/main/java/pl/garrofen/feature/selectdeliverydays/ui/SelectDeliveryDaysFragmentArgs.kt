/*
 * Wraps the parcelable delivery-days model under one bundle key, so navigation can pass it and
 * fromBundle can rebuild it.
 */
package pl.garrofen.feature.selectdeliverydays.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The delivery-days screen's navigation argument (safe-args form): the hand-written model under one key. */
class SelectDeliveryDaysFragmentArgs(
    val selectDeliveryDaysFragmentArgs: pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysFragmentArgs,
) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY to selectDeliveryDaysFragmentArgs)

    companion object {
        const val KEY = "selectDeliveryDaysFragmentArgs"

        // A bundle without the key throws IllegalArgumentException with the message below.
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = SelectDeliveryDaysFragmentArgs(
            requireNotNull(bundle.getParcelable(KEY)) { "Argument \"$KEY\" is missing" }
        )
    }
}
