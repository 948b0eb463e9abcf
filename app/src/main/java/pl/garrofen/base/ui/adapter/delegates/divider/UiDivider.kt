package pl.garrofen.base.ui.adapter.delegates.divider

import pl.garrofen.base.ui.list.BaseDelegateItem

/** A divider line between list rows. */
data class UiDivider(override val id: Int) : BaseDelegateItem
