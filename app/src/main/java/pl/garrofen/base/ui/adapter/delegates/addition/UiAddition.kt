package pl.garrofen.base.ui.adapter.delegates.addition

import pl.garrofen.base.ui.list.BaseDelegateItem

/**
 * An addition (extra product) offered with an order, as a row of the additions list.
 */
data class UiAddition(
    override val id: Long,
) : BaseDelegateItem
