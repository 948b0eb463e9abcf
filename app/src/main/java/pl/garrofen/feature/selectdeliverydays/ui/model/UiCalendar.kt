/*
 * Holds the state of one calendar item in the delivery-day selection list. Pricing, discount and
 * day-availability inputs are read-only properties, while the user's current selection and the
 * computed totals are mutable ones.
 */
package pl.garrofen.feature.selectdeliverydays.ui.model

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property,
 * including the vars. Changing a var such as selectedDates therefore changes the equality and hash
 * of an existing instance. Defaults on costSectionIsVisible, interactionBlocked and
 * lockUncheckedDays sit between required parameters, so callers can omit them only by passing the
 * later arguments by name.
 */
data class UiCalendar(val price: BigDecimal,
                      val testPrice: BigDecimal,
                      val discount: List<UiDiscount>,
                      val blockDayAfterCurrentDay: LocalDate,
                      var ranges: Map<IntRange, BigDecimal>,
                      var selectedDates: List<CalendarDay>,
                      var numberOfDays: Int,
                      var totalPrice: BigDecimal,
                      var discountPrice: BigDecimal,
                      var priceInRange: BigDecimal,
                      var numberOfOrders: Int?,
                      val fridayOrdersAvailable: Boolean,
                      val saturdayOrdersAvailable: Boolean,
                      val sundayOrdersAvailable: Boolean,
                      val daysExcluded: List<CalendarDay>,
                      val bottomInfoDescription: String?,
                      var fridaysIsSelected: Boolean,
                      var saturdaysIsSelected: Boolean,
                      var sundaysIsSelected: Boolean,
                      var goToNextCount: Int,
                      var editDietMode: Boolean,
                      var costSectionIsVisible: Boolean = true,
                      var allDaysDisabled: Boolean,
                      var selectionType: String,
                      var selectedDays: Int,
                      val startDays: UiStartDays,
                      val selectDays: UiSelectDays,
                      var dateFrom: LocalDate?,
                      var dateTo: LocalDate?,
                      var interactionBlocked: Boolean = false,
                      var lockUncheckedDays: Boolean = false,
                      var selectFirstDayInfo:  Int?,
                      override val itemId: Long) : UiSelectDeliveryDaysItem
