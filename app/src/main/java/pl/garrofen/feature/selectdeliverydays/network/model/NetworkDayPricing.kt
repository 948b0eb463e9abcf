package pl.garrofen.feature.selectdeliverydays.network.model

import java.math.BigDecimal
import pl.garrofen.feature.news.network.model.Image
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType

/** An addition the diet can be ordered with; the weekday flags say on which days it is delivered. */
data class NetworkAddition(
    val additionId: Long,
    val name: String,
    val description: String?,
    val image: Image?,
    val price: BigDecimal,
    val type: AdditionType,
    val maxQuantity: Int?,
    val availableOnMonday: Boolean?,
    val availableOnTuesday: Boolean?,
    val availableOnWednesday: Boolean?,
    val availableOnThursday: Boolean?,
    val availableOnFriday: Boolean?,
    val availableOnSaturday: Boolean?,
    val availableOnSunday: Boolean?,
)

/** A discount for orders of [daysMin]..[daysMax] days: [percent] off, or [price] per day when set. */
data class NetworkDiscount(
    val discountId: Long,
    val percent: BigDecimal?,
    val price: BigDecimal?,
    val daysMin: Int,
    val daysMax: Int?,
)

/** An order period the company offers (see UiCalendarOrderPeriod). */
data class NetworkOrderPeriods(
    val orderPeriodId: Long,
    val name: String,
    val selectionType: String,
    val numberOfDays: Int?,
    val selectMonday: Boolean,
    val selectTuesday: Boolean,
    val selectWednesday: Boolean,
    val selectThursday: Boolean,
    val selectFriday: Boolean,
    val selectSaturday: Boolean,
    val selectSunday: Boolean,
    val startOnMonday: Boolean,
    val startOnTuesday: Boolean,
    val startOnWednesday: Boolean,
    val startOnThursday: Boolean,
    val startOnFriday: Boolean,
    val startOnSaturday: Boolean,
    val startOnSunday: Boolean,
    val editable: Boolean,
    val lockUncheckedDays: Boolean,
    val testOrder: Boolean,
    val orderGapsAllowed: Boolean,
    val minOrderDays: Int?,
    val maxOrderDays: Int?,
    val dateFrom: String?,
    val dateTo: String?,
    val defaultPeriod: String?,
)
