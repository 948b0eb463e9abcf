package pl.garrofen.base.ui.adapter.delegates.additiondescription

import pl.garrofen.base.ui.list.BaseDelegateItem

/** An addition's description and large image. */
data class UiAdditionDescription(override val id: Int, val description: String, val largeImage: String?) : BaseDelegateItem
