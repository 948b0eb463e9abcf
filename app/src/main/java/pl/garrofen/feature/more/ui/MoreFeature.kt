/*
 * Lets each flavor fill the More screen's binding, which may be null, and report taps by
 * destination.
 */
package pl.garrofen.feature.more.ui

import android.content.Context
import pl.garrofen.databinding.FragmentMoreBinding

/**
 * Flavor hook that fills the More tab's menu.
 */
interface MoreFeature {
    fun setupUi(
        binding: FragmentMoreBinding?,
        context: Context,
        onMoreItemClickListener: ((MoreScreenDestinations) -> Unit),
    )
}
