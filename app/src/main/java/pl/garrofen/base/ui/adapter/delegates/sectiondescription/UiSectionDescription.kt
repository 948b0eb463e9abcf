package pl.garrofen.base.ui.adapter.delegates.sectiondescription

import pl.garrofen.base.ui.list.BaseDelegateItem

/** A section header of a list. */
data class UiSectionDescription(override val id: Int, val text: String) : BaseDelegateItem
