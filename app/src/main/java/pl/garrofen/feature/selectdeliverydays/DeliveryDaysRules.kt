/*
 * Pricing and validation rules for the delivery-days calendar, with no Android state. price uses
 * discountFor to find the discount whose range holds a day count, then turns it into a per-day
 * price and two totals, all rounded to cents. validate runs the test-order, period and company
 * limits over the chosen dates in a fixed order. It returns only the first rule broken, so the
 * screen shows one error at a time.
 */
package pl.garrofen.feature.selectdeliverydays

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.math.BigDecimal
import java.math.RoundingMode
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysValidationErrorType
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysValidationErrorType.*
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDiscount
import pl.garrofen.feature.selectdeliverydays.ui.model.UiStartDays

/** The price of an order of [days] days: [priceInRange] per day after the discount, [discountPrice] in total. */
data class DaysPrice(val days: Int, val totalPrice: BigDecimal, val priceInRange: BigDecimal, val discountPrice: BigDecimal)

/** The delivery-days screen's rules: the price of a number of days and the checks before going on. */
object DeliveryDaysRules {

    /** The discount whose day range holds [days], if any. */
    fun discountFor(discounts: List<UiDiscount>, days: Int): UiDiscount? =
        discounts.filter { days >= it.daysMin && (it.daysMax == null || days <= it.daysMax) }.maxByOrNull { it.daysMin }

    /** [pricePerDay] for [days] days, with the discount for that many days (its own price per day, or a percent off). */
    fun price(pricePerDay: BigDecimal, discounts: List<UiDiscount>, days: Int): DaysPrice {
        // When discount ranges overlap, the one with the highest daysMin wins: ranges 5..open and
        // 10..20 for 12 days pick 10..20.
        val discount = discountFor(discounts, days)
        val perDay = when {
            // A fixed price per day beats a percent when a discount carries both.
            discount?.price != null -> discount.price
            // Example: 40.00 with 15 percent off gives 40.00 × 85 / 100 = 34.00; dividing by 100
            // always terminates, and setScale then fixes two places.
            discount?.percent != null -> (pricePerDay * (BigDecimal(100) - discount.percent)).divide(BigDecimal(100))
            else -> pricePerDay
        }.setScale(2, RoundingMode.HALF_UP)
        val count = BigDecimal(days)
        // totalPrice is the undiscounted sum and discountPrice the discounted one: 10 days at
        // 40.00 and 34.00 give 400.00 and 340.00.
        return DaysPrice(days, (pricePerDay * count).setScale(2, RoundingMode.HALF_UP), perDay, (perDay * count).setScale(2, RoundingMode.HALF_UP))
    }

    /**
     * The first rule the chosen [dates] break, or null when the order may go on. [orderableWeekdays] are the ISO
     * weekdays the calendar lets the user pick (a skipped non-orderable day is no gap).
     */
    fun validate(
        dates: List<CalendarDay>,
        company: CompanyStorage,
        periods: List<UiCalendarOrderPeriod>,
        period: UiCalendarOrderPeriod?,
        startDays: UiStartDays,
        orderableWeekdays: Set<Int>,
        testOrder: Boolean,
        dietsInCart: Int,
    ): SelectDeliveryDaysValidationErrorType? {
        // Sorted, so first() and last() below are the earliest and latest days whatever order the
        // calendar gave.
        val days = dates.map { it.date }.sorted()
        val test = company.testOrderConfiguration
        // The when stops at the first true branch; the empty check comes before first() and last()
        // are used, so they never see an empty list.
        return when {
            testOrder && dietsInCart > test.maxTestOrderDiets -> MAX_DIET
            periods.isNotEmpty() && period == null -> NO_PERIOD_SELECTED
            days.isEmpty() -> NO_DAYS_SELECTED
            testOrder && days.size < test.minTestOrderDays -> MIN_DAYS_TEST_ORDER
            testOrder && days.size > test.maxTestOrderDays -> MAX_DAYS_TEST_ORDER
            // Period limits apply to test and normal orders alike.
            period?.minOrderDays != null && days.size < period.minOrderDays -> MIN_PERIOD_DAYS
            period?.maxOrderDays != null && days.size > period.maxOrderDays -> MAX_PERIOD_DAYS
            !testOrder && days.size < company.minimalOrderDaysCount -> MIN_DAYS
            // A company maximum of zero or less means no upper limit.
            !testOrder && company.maximalOrderDaysCount > 0 && days.size > company.maximalOrderDaysCount -> MAX_DAYS
            !startDays.allows(days.first().dayOfWeek.value) -> FIRST_DAY
            // orderLastDay outside 1..7 turns this rule off; with 5, the last chosen day must be a
            // Friday (ISO weekday 5).
            company.orderLastDay in 1..7 && days.last().dayOfWeek.value != company.orderLastDay -> LAST_DAY
            company.allowedOrderDays.isNotEmpty() && days.any { it.dayOfWeek.value !in company.allowedOrderDays } -> ALLOWED_ORDER_DAYS
            // Gaps are refused unless the company and the period both allow them; a missing period
            // counts as allowing. Every day strictly between two neighbouring chosen days is
            // walked, and only an orderable one counts: Friday then Monday with weekends not
            // orderable is no gap.
            !(company.orderGapsAllowed && (period?.orderGapsAllowed ?: true)) && days.zipWithNext().any { (a, b) ->
                generateSequence(a.plusDays(1)) { it.plusDays(1) }.takeWhile { it < b }.any { it.dayOfWeek.value in orderableWeekdays }
            } -> ALLOWED_GAPS
            else -> null
        }
    }
}
