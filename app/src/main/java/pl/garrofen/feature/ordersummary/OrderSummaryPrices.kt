/*
 * Computes the summary's prices from the cart: how many of an addition an order gets, what that
 * addition costs, and each diet's price including its additions, before and after the days
 * discount.
 */
package pl.garrofen.feature.ordersummary

import java.math.BigDecimal
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType

/** The summary's price rules (the backend checks the same sums when the order is placed). */
object OrderSummaryPrices {

    /** How many of [addition] come with a diet of [days] days: with every day, on the chosen days, or once. */
    fun count(addition: UiAddition, days: Long): Long = when (addition.additionType) {
        // Counted per day: multiplier 2 on a 10-day diet gives 20.
        AdditionType.DIET, AdditionType.DIET_MULTIPLE -> addition.multiplier * days
        // Ignores the diet's days: a schedule of 1, 2 and 0 gives 3.
        AdditionType.CUSTOM_SCHEDULE -> addition.customScheduleSelectedDays.sumOf { it.multiplier }.toLong()
        // Once per order, whatever the days.
        AdditionType.ORDER -> addition.multiplier.toLong()
    }

    /**
     * For example, 4.50 × 20 gives 90.00. The diet prices below add such sums to the discounted or
     * undiscounted diet price.
     */
    fun additionPrice(addition: UiAddition, days: Long): BigDecimal = addition.price * BigDecimal(count(addition, days))

    /** A diet's price after the days discount, with its additions. */
    fun dietPrice(diet: ShoppingCartData): BigDecimal =
        diet.additions.fold(diet.discountPrice) { sum, addition -> sum + additionPrice(addition, diet.numberOfDays) }

    /** The same before the days discount. */
    fun dietPriceBeforeDiscounts(diet: ShoppingCartData): BigDecimal =
        diet.additions.fold(diet.totalPrice) { sum, addition -> sum + additionPrice(addition, diet.numberOfDays) }
}
