/*
 * Defines the row models of the delivery-days list, each exposing an itemId through the shared
 * interface, plus the discount and weekday-flag value types. Prices and percents are BigDecimal.
 * All weekday flags default to true, so a default UiStartDays or UiSelectDays allows every day.
 * UiStartDays.allows indexes its seven flags by dayOfWeek - 1, so allows(6) reads startOnSaturday,
 * and any value outside 1..7 throws IndexOutOfBoundsException.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

import java.math.BigDecimal

/** A row of the delivery-days screen. */
interface UiSelectDeliveryDaysItem {
    /**
     * Every row type takes its id as a constructor value, so whatever builds the rows decides the
     * ids.
     */
    val itemId: Long
}

/** A discount for orders of [daysMin]..[daysMax] days ([percent] off, or [price] per day). */
data class UiDiscount(
    val discountId: Long,
    val percent: BigDecimal?,
    val price: BigDecimal?,
    val daysMin: Int,
    val daysMax: Int?,
    val id: Long,
)

/** The weekdays an order may start on. */
data class UiStartDays(
    val startOnMonday: Boolean = true,
    val startOnTuesday: Boolean = true,
    val startOnWednesday: Boolean = true,
    val startOnThursday: Boolean = true,
    val startOnFriday: Boolean = true,
    val startOnSaturday: Boolean = true,
    val startOnSunday: Boolean = true,
) {
    /** Whether an order may start on ISO weekday [dayOfWeek] (1 = Monday). */
    fun allows(dayOfWeek: Int) = listOf(
        startOnMonday, startOnTuesday, startOnWednesday, startOnThursday, startOnFriday, startOnSaturday, startOnSunday
    )[dayOfWeek - 1]
}

/** The weekdays an order period delivers on. */
data class UiSelectDays(
    val selectMonday: Boolean = true,
    val selectTuesday: Boolean = true,
    val selectWednesday: Boolean = true,
    val selectThursday: Boolean = true,
    val selectFriday: Boolean = true,
    val selectSaturday: Boolean = true,
    val selectSunday: Boolean = true,
)

/** The order-period spinner row. */
data class UiPeriodSpinner(val periods: List<UiCalendarOrderPeriod>, override val itemId: Long) : UiSelectDeliveryDaysItem

/** The test-order row: a test order's price. */
data class UiTestOrder(val testPrice: BigDecimal, val isChecked: Boolean, override val itemId: Long) : UiSelectDeliveryDaysItem

/** The normal price per day. */
data class UiNormalPrice(val price: BigDecimal, override val itemId: Long) : UiSelectDeliveryDaysItem

/** The discounts for longer orders. */
data class UiDiscounts(val discounts: List<UiDiscount>, override val itemId: Long) : UiSelectDeliveryDaysItem

/** The loyalty-program row (points the order earns). */
data class UiDeliveryDaysLoyaltyPoints(val points: Long, override val itemId: Long) : UiSelectDeliveryDaysItem
