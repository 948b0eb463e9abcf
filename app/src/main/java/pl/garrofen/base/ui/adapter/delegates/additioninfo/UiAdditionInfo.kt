package pl.garrofen.base.ui.adapter.delegates.additioninfo

import java.math.BigDecimal
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType

/** An addition's name and price (the head of its details). */
data class UiAdditionInfo(override val id: Long, val name: String, val price: BigDecimal, val additionType: AdditionType) :
    BaseDelegateItem
