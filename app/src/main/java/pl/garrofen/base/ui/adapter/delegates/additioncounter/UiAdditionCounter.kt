/*
 * Holds what one counter row shows: day, label, current and optional maximum multiplier, and
 * enabled state.
 */
package pl.garrofen.base.ui.adapter.delegates.additioncounter

import pl.garrofen.base.ui.list.BaseDelegateItem

data class UiAdditionCounter(
        override val id: Any,
        val day: Long?,
        val dateName: String,
        val multiplier: Int,
        val maxMultiplier: Int?,
        val isEnabled: Boolean,
        val isSelected: Boolean
) : BaseDelegateItem
