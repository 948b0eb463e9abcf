/*
 * Checks the pure pricing and validation rules of DeliveryDaysRules without any Android screen.
 * The pricing test passes a day price, the discount list and a day count to price and reads
 * discountPrice. The validation test builds day lists from offsets to a fixed Monday. It expects
 * validate to name the one rule each list breaks, or null when none is broken.
 */
package pl.garrofen.feature.selectdeliverydays

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysValidationErrorType.*
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDiscount
import pl.garrofen.feature.selectdeliverydays.ui.model.UiStartDays

class DeliveryDaysRulesTest {

    /**
     * Going by the assertions below, the first entry takes 5 percent off for 10 to 19 days. The
     * second sets a day price of 40.00 from 20 days, with no upper bound.
     */
    private val discounts = listOf(
        UiDiscount(1, BigDecimal(5), null, 10, 19, 1),
        UiDiscount(2, null, BigDecimal("40.00"), 20, null, 2),
    )

    @Test
    fun priceTakesTheDiscountOfTheDayRange() {
        // 9 days fall below every range, so the full 9 × 50.00 = 450.00 is charged.
        assertEquals(BigDecimal("450.00"), DeliveryDaysRules.price(BigDecimal("50.00"), discounts, 9).discountPrice)
        // 10 days: 5% off 50.00 = 47.50 a day.
        assertEquals(BigDecimal("475.00"), DeliveryDaysRules.price(BigDecimal("50.00"), discounts, 10).discountPrice)
        // 5% off 10.30 is 9.785 a day, rounded half up to 9.79.
        assertEquals(BigDecimal("97.90"), DeliveryDaysRules.price(BigDecimal("10.30"), discounts, 10).discountPrice)
        // From 20 days the discount sets its own price per day.
        assertEquals(BigDecimal("800.00"), DeliveryDaysRules.price(BigDecimal("50.00"), discounts, 20).discountPrice)
    }

    @Test
    fun theFirstBrokenRuleIsReported() {
        val monday = LocalDate.of(2030, 1, 7)
        // Offset 0 is the Monday, so offsets 5 and 6 fall on Saturday and Sunday.
        fun days(vararg offsets: Long) = offsets.map { CalendarDay.from(monday.plusDays(it)) }
        // Orders here need 2 to 5 days on ISO weekdays 1 to 6, so Sunday (7) is not allowed.
        val company = CompanyStorage(minimalOrderDaysCount = 2, maximalOrderDaysCount = 5, allowedOrderDays = listOf(1, 2, 3, 4, 5, 6))
        fun check(dates: List<CalendarDay>, rules: CompanyStorage = company, startDays: UiStartDays = UiStartDays()) =
            DeliveryDaysRules.validate(dates, rules, emptyList(), null, startDays, (1..7).toSet(), false, 1)

        assertEquals(NO_DAYS_SELECTED, check(emptyList()))
        assertEquals(MIN_DAYS, check(days(0)))
        assertEquals(MAX_DAYS, check(days(0, 1, 2, 3, 4, 5)))
        // Offsets 1 and 2 start on Tuesday, which these start days forbid.
        assertEquals(FIRST_DAY, check(days(1, 2), startDays = UiStartDays(startOnTuesday = false)))
        // Saturday is allowed but Sunday is not, so only the allowed-days rule breaks.
        assertEquals(ALLOWED_ORDER_DAYS, check(days(5, 6)))
        // Monday and Wednesday leave a gap on Tuesday; with gaps allowed, the same days pass, as
        // the next line shows.
        assertEquals(ALLOWED_GAPS, check(days(0, 2), company.copy(orderGapsAllowed = false)))
        assertEquals(null, check(days(0, 2)))
    }
}
