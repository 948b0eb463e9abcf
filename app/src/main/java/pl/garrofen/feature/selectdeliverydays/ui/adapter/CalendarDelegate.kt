/*
 * Binds a calendar item of the delivery-days list into a row holding a calendar, info banners,
 * weekday checkboxes and a price summary. Each bind rebuilds the calendar from scratch. It clears
 * old decorators and selection, sets the first weekday and the date range from the item and app
 * preferences, stacks day decorators, then re-selects the item's dates. When the user taps a date,
 * the tap is either rolled back with a popup when the maximum order-day count is exceeded or
 * passed to the adapter's calendar listener. Checkbox listeners write straight back into the bound
 * item, so that item holds the weekend-checkbox state between binds.
 */
package pl.garrofen.feature.selectdeliverydays.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.binaryfork.spanny.Spanny
import com.prolificinteractive.materialcalendarview.CalendarDay

import kotlinx.android.synthetic.main.item_calendar.view.*

import org.threeten.bp.DayOfWeek

import java.math.BigDecimal

import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.data.WeekMode
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.selectdeliverydays.ui.decorator.CalendarDaysDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.CurrentDayDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.DayDisableDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.RemoveDayDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.SelectionDayActionDisableDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.SelectionDayDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.UnselectedDatesDisableDecorator
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendar
import pl.garrofen.feature.selectdeliverydays.ui.model.UiSelectDeliveryDaysItem
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/**
 * The constructor context is not kept as a property; it is used only to build the shared
 * calendarDaysDecorator. Click listeners forward user actions to the adapter, and appPreferences
 * supplies week mode, the order-day limit and currency formatting.
 */
class CalendarDelegate(
    private val styleProvider: StyleProvider,
    private val calendarClickListener: SelectDeliveryDaysRecyclerViewAdapter.CalendarClickListener,
    private val clearAllClickListener: SelectDeliveryDaysRecyclerViewAdapter.ClearAllClickListener,
    private val addWeekClickListener: SelectDeliveryDaysRecyclerViewAdapter.AddWeekClickListener,
    context: Context,
    private val appPreferences: AppPreferences,
) : AdapterDelegate<UiSelectDeliveryDaysItem> {

    /**
     * One instance is reused across binds; it is added back after removeDecorators on every bind.
     */
    private val calendarDaysDecorator = CalendarDaysDecorator(context)

    /**
     * Only UiCalendar items reach this delegate, which is what lets onBindViewHolder cast without
     * checking.
     */
    override fun isForViewType(item: UiSelectDeliveryDaysItem) = item is UiCalendar

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_calendar, parent, false)
        )

    /**
     * Holds no view references; views are reached through the synthetic accessors on itemView.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Views are recycled, so every visible property, decorator and listener is set again here on
     * each bind, including the hide branches, so a row never keeps another item's state.
     */
    override fun onBindViewHolder(item: UiSelectDeliveryDaysItem, holder: RecyclerView.ViewHolder) {
        val uiCalendar = item as UiCalendar
        val viewHolder = holder as ViewHolder

        viewHolder.itemView.apply {
            // The days label at the end of this method uses the inverse flag, so exactly one of
            // the price summary or the plain day count is visible.
            dietCost.isVisible = uiCalendar.costSectionIsVisible
            textDaysAndPrice.isVisible = uiCalendar.costSectionIsVisible

            // selectFirstDayInfo holds a string resource id, resolved with getString; the `!!`
            // re-reads the property after the null check.
            if (uiCalendar.selectFirstDayInfo != null) {
                selectFirstDayInfo.isVisible = true
                selectFirstDayInfo.setContentCenter(context.getString(uiCalendar.selectFirstDayInfo!!))
                selectFirstDayInfo.setBackgroundColor(styleProvider.disclaimerColor)
                selectFirstDayInfo.stopLoading()
            } else {
                selectFirstDayInfo.isVisible = false
            }

            // Shown only for non-blank text; null, "" or "   " hide the banner.
            if (uiCalendar.bottomInfoDescription.isNullOrBlank().not()) {
                bottomInfo.isVisible = true
                bottomInfo.setContentCenter(uiCalendar.bottomInfoDescription)
                bottomInfo.setBackgroundColor(styleProvider.disclaimerColor)
                bottomInfo.stopLoading()
            } else {
                bottomInfo.isVisible = false
            }

            // Default prompt; the selection branch further down replaces it with a price summary
            // when dates are selected.
            textDaysAndPrice.text = context.getText(R.string.deliverychooseDeliveryDays)
            // Used as an expression over the enum, so both WeekMode values must be handled here.
            val firstDayOfWeek = when (appPreferences.companyStorage.weekMode) {
                WeekMode.START_MONDAY -> DayOfWeek.MONDAY
                WeekMode.START_SUNDAY -> DayOfWeek.SUNDAY
            }

            calendarView.state().edit().setFirstDayOfWeek(firstDayOfWeek).commit()

            calendarView.run {
                // Clearing first keeps decorators and selection from an earlier bind on this
                // recycled view from piling up under the new ones.
                removeDecorators()
                clearSelection()
                // A null dateTo explicitly resets the maximum, so a limit from a previous item
                // does not linger; CalendarDay.from takes a 1-based month.
                if (uiCalendar.dateTo != null) {
                    state().edit().setMaximumDate(
                        CalendarDay.from(
                            uiCalendar.dateTo!!.year,
                            uiCalendar.dateTo!!.monthValue,
                            uiCalendar.dateTo!!.dayOfMonth
                        )
                    ).commit()
                } else {
                    state().edit().setMaximumDate(null).commit()
                }

                // The minimum is the later of the two dates: with blockDayAfterCurrentDay on the
                // 12th and dateFrom on the 10th it is the 12th; with dateFrom on the 15th it is
                // the 15th; a null dateFrom gives the 12th.
                if (uiCalendar.dateFrom == null || uiCalendar.blockDayAfterCurrentDay >= uiCalendar.dateFrom!!) {
                    state().edit().setMinimumDate(
                        CalendarDay.from(
                            uiCalendar.blockDayAfterCurrentDay.year,
                            uiCalendar.blockDayAfterCurrentDay.monthValue,
                            uiCalendar.blockDayAfterCurrentDay.dayOfMonth
                        )
                    ).commit()
                } else {
                    state().edit().setMinimumDate(
                        CalendarDay.from(
                            uiCalendar.dateFrom!!.year,
                            uiCalendar.dateFrom!!.monthValue,
                            uiCalendar.dateFrom!!.dayOfMonth
                        )
                    ).commit()
                }
                // Base decorators go first; the disabling and selection decorators added after
                // them are applied later in the stack.
                addDecorator(calendarDaysDecorator)
                addDecorator(CurrentDayDecorator(styleProvider))

                // Weekday numbers run 1 for Monday to 7 for Sunday, as the start-day checks below
                // pair them, so 5, 6 and 7 are Friday, Saturday and Sunday.
                if (!uiCalendar.fridayOrdersAvailable) {
                    addDecorator(DayDisableDecorator(5))
                }
                if (!uiCalendar.saturdayOrdersAvailable) {
                    addDecorator(DayDisableDecorator(6))
                }
                if (!uiCalendar.sundayOrdersAvailable) {
                    addDecorator(DayDisableDecorator(7))
                }

                // Disables all seven weekdays, on top of any per-day disables added before or
                // after.
                if (uiCalendar.allDaysDisabled) {
                    addDecorator(DayDisableDecorator(1))
                    addDecorator(DayDisableDecorator(2))
                    addDecorator(DayDisableDecorator(3))
                    addDecorator(DayDisableDecorator(4))
                    addDecorator(DayDisableDecorator(5))
                    addDecorator(DayDisableDecorator(6))
                    addDecorator(DayDisableDecorator(7))
                }

                // Receives the selected dates so those stay distinct from the rest while
                // interaction is blocked.
                if (uiCalendar.interactionBlocked) {
                    addDecorator(UnselectedDatesDisableDecorator(uiCalendar.selectedDates))
                }

                // Each weekday not allowed as a start day gets its own disable decorator, so one
                // weekday can be disabled several times over by different rules.
                with(uiCalendar.startDays) {
                    if (!startOnMonday) addDecorator(DayDisableDecorator(1))
                    if (!startOnTuesday) addDecorator(DayDisableDecorator(2))
                    if (!startOnWednesday) addDecorator(DayDisableDecorator(3))
                    if (!startOnThursday) addDecorator(DayDisableDecorator(4))
                    if (!startOnFriday) addDecorator(DayDisableDecorator(5))
                    if (!startOnSaturday) addDecorator(DayDisableDecorator(6))
                    if (!startOnSunday) addDecorator(DayDisableDecorator(7))
                }

                // Unchecked weekdays are disabled only when lockUncheckedDays is set; otherwise
                // they stay selectable.
                with(uiCalendar.selectDays) {
                    if (!selectMonday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(1)
                    )
                    if (!selectTuesday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(2)
                    )
                    if (!selectWednesday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(3)
                    )
                    if (!selectThursday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(4)
                    )
                    if (!selectFriday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(5)
                    )
                    if (!selectSaturday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(6)
                    )
                    if (!selectSunday && uiCalendar.lockUncheckedDays) addDecorator(
                        DayDisableDecorator(7)
                    )
                }

                // Entries are passed straight through as weekday numbers; a null or empty list
                // adds nothing.
                uiCalendar.daysExcluded?.let {
                    if (uiCalendar.daysExcluded.isNotEmpty()) {
                        for (i in uiCalendar.daysExcluded) {
                            addDecorator(DayDisableDecorator(i))
                        }
                    }
                }

                // Dates are re-selected after clearSelection above; blocked interaction swaps in
                // the decorator variant used for non-actionable selections.
                uiCalendar.selectedDates.forEach { date ->
                    this@apply.calendarView.setDateSelected(date, true)
                    if (uiCalendar.interactionBlocked) {
                        addDecorator(SelectionDayActionDisableDecorator(styleProvider, date))
                    } else {
                        addDecorator(SelectionDayDecorator(styleProvider, date))
                    }
                }
            }

            // An empty selection shows the prompt; otherwise the summary shows day count and
            // prices.
            if (uiCalendar.selectedDates.isEmpty()) {
                chooseDeliveryDaysDisplay(this, context)
            } else {
                dietCostDisplay(
                    this,
                    uiCalendar.numberOfDays,
                    uiCalendar.discountPrice,
                    uiCalendar.priceInRange,
                    context
                )
            }

            // The listener is replaced on every bind. selectedDates is read after the tap, so the
            // count already includes the new date. With a limit of 20, the 21st selection gives 21
            // > 20: that date is decorated as removed, deselected, and the popup is shown. A count
            // at or below the limit, including any deselection that lowers it, is forwarded to the
            // listener.
            calendarView.setOnDateChangedListener { _, date, _ ->
                val selectedDates = this@apply.calendarView.selectedDates
                val numberOfSelectedDates = selectedDates.size

                if (numberOfSelectedDates > appPreferences.companyStorage.maximalOrderDaysCount) {
                    calendarView.addDecorator(RemoveDayDecorator(context, date))
                    calendarView.setDateSelected(date, false)
                    AppDialog.closeOnlyPopup(
                        context,
                        context.getString(R.string.ordererrorsinvalidNumberOfDays),
                        Spanny(context.getString(R.string.ordererrorsdaysExceeded)).toString(),
                        styleProvider.mainColor
                    )
                } else {
                    calendarClickListener.onCalendarClicked(
                        selectedDates = selectedDates.toList(),
                        numberOfSelectedDates = numberOfSelectedDates
                    )
                }
            }

            // Styling is applied on every bind so recycled rows pick up the current style provider
            // colors.
            with(styleProvider) {
                styleButtonColor(addWeek)
                styleCheckBox(fridays)
                styleCheckBox(saturdays)
                styleCheckBox(sundays)
            }

            // In a Monday-start week the Friday box stays hidden; otherwise it appears only for
            // manual selection with Friday orders available.
            fridays.isVisible =
                appPreferences.companyStorage.weekMode != WeekMode.START_MONDAY
                        && uiCalendar.fridayOrdersAvailable
                        && uiCalendar.selectionType == "MANUAL"
                        && uiCalendar.selectionType != "DISABLED"

            // In that hidden case Friday is forced selected on the item on every bind, so
            // unchecking cannot persist.
            if (appPreferences.companyStorage.weekMode == WeekMode.START_MONDAY && uiCalendar.fridayOrdersAvailable) {
                uiCalendar.fridaysIsSelected = true
            }

            // The checked state is set before the new listener is attached; the listener then
            // writes each user change back into the bound item.
            fridays.isChecked = uiCalendar.fridaysIsSelected

            fridays.setOnCheckedChangeListener { _, isChecked ->
                uiCalendar.fridaysIsSelected = isChecked
            }

            // Saturday has no week-mode condition, only manual selection and Saturday
            // availability.
            saturdays.isVisible = uiCalendar.selectionType == "MANUAL"
                    && uiCalendar.selectionType != "DISABLED" && uiCalendar.saturdayOrdersAvailable

            saturdays.isChecked = uiCalendar.saturdaysIsSelected

            saturdays.setOnCheckedChangeListener { _, isChecked ->
                uiCalendar.saturdaysIsSelected = isChecked
            }

            // Mirrors the Friday rule: hidden in a Sunday-start week, and forced selected below
            // when Sunday orders are available.
            sundays.isVisible =
                appPreferences.companyStorage.weekMode != WeekMode.START_SUNDAY
                        && uiCalendar.sundayOrdersAvailable
                        && uiCalendar.selectionType == "MANUAL"
                        && uiCalendar.selectionType != "DISABLED"

            if (appPreferences.companyStorage.weekMode == WeekMode.START_SUNDAY && uiCalendar.sundayOrdersAvailable) {
                uiCalendar.sundaysIsSelected = true
            }

            sundays.isChecked = uiCalendar.sundaysIsSelected

            sundays.setOnCheckedChangeListener { _, isChecked ->
                uiCalendar.sundaysIsSelected = isChecked
            }

            // The add-week button is offered only in manual selection mode.
            addWeek.isVisible = uiCalendar.selectionType == "MANUAL"
            addWeek.setOnClickListener {
                addWeekClickListener.onAddWeekClicked()
            }

            // Removal decorators are added for the dates of the item bound here. The view's
            // selection is cleared before the adapter is notified.
            clearAll.setOnClickListener {
                uiCalendar.selectedDates.forEach {
                    calendarView.addDecorator(RemoveDayDecorator(context, it))
                }
                calendarView.clearSelection()
                clearAllClickListener.onClearAllClicked()
            }

            // A local copy, so decrementing it leaves the item unchanged; if it drops to zero or
            // below, repeat makes no calls.
            var goToNextCount = uiCalendar.goToNextCount
            // goToNextCount is treated as counted from the current month; when the calendar
            // already shows a later month, one step is dropped so the view does not overshoot.
            // Year and month are compared together, so a later month in the next year (December
            // today, January shown) also drops one step.
            val today = CalendarDay.today()
            val shown = calendarView.currentDate
            if (today.year < shown.year || (today.year == shown.year && today.month < shown.month)) goToNextCount--
            repeat(goToNextCount) { calendarView.goToNext() }

            // Plain day count shown when the cost section is hidden: 1 gives the singular word,
            // and any other number, including 0, the plural.
            days.apply {
                isVisible = uiCalendar.costSectionIsVisible.not()
                if (isVisible) {
                    text = Spanny(uiCalendar.numberOfDays.toString())
                        .append(" ")
                        .append(
                            context.getString(
                                if (uiCalendar.numberOfDays == 1) {
                                    R.string.globalday
                                } else {
                                    R.string.globaldays
                                }
                            )
                        )
                }
            }
        }
    }

    /**
     * Sets the same prompt text as the bind default.
     */
    private fun chooseDeliveryDaysDisplay(
        holderItemView: View,
        context: Context,
    ) {
        with(holderItemView.textDaysAndPrice) {
            text = context.getText(R.string.deliverychooseDeliveryDays)
        }
    }

    /**
     * Builds "<days> <times word> <priceInRange> <equals word> <discountPrice>", with a singular
     * times word only for exactly one day. For example, 5 days at 20 each reads as five times 20
     * equals the discounted total, all formatted through app preferences.
     */
    private fun dietCostDisplay(
        holderItemView: View,
        numberOfDays: Int,
        discountPrice: BigDecimal,
        priceInRange: BigDecimal,
        context: Context,
    ) {
        holderItemView.textDaysAndPrice.text = Spanny()
            .append(numberOfDays.toString())
            .append(" ")
            .append(
                context.getString(if (numberOfDays != 1) R.string.globaldaysX else R.string.ordererrorsdayTimesSingular)
            )
            .append(" ")
            .append("${priceInRange.formatCurrency(appPreferences)} ")
            .append(" ")
            .append(context.getString(R.string.orderorderEqual))
            .append(" ")
            .bold {
                // Only the discounted price is bold and drawn in the main color.
                color(styleProvider.mainColor) {
                    append(discountPrice.formatCurrency(appPreferences))
                }
            }
    }
}
