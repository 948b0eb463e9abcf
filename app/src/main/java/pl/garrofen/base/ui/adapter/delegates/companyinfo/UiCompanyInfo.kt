package pl.garrofen.base.ui.adapter.delegates.companyinfo

import pl.garrofen.base.ui.list.BaseDelegateItem

/** The catering's note for a screen (HTML). */
data class UiCompanyInfo(override val id: Int, val info: String) : BaseDelegateItem
