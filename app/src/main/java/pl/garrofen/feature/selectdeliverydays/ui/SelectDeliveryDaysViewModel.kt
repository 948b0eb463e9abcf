/*
 * Drives the delivery-days screen. onScreenStarted loads every diet's prices and periods, then the
 * diet list. The screen hands one loaded OrderAndUi back through setItems, and from then on
 * current holds that diet's data and rows. Each calendar action (click, add week, period change,
 * clear) rebuilds a priced UiCalendar and publishes it through show into items. buttonNextClicked
 * checks the choice with DeliveryDaysRules.validate, and the get…Args methods fold the chosen days
 * and prices into the last cart item and write the results to OrderStore.
 */
package pl.garrofen.feature.selectdeliverydays.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.data.api.ApiResult
import pl.garrofen.feature.chooseadditions.ui.model.ChooseAdditionsFragmentArgs
import pl.garrofen.feature.chooseadiet.ChooseADietProvider
import pl.garrofen.feature.chooseadiet.ui.model.UiChoseADiet
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs
import pl.garrofen.feature.selectdeliverydays.DeliveryDaysRules
import pl.garrofen.feature.selectdeliverydays.ui.model.DiscountsAndAdditions
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysFragmentArgs
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysValidationErrorType
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendar
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDeliveryDaysLoyaltyPoints
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDiscounts
import pl.garrofen.feature.selectdeliverydays.ui.model.UiNormalPrice
import pl.garrofen.feature.selectdeliverydays.ui.model.UiPeriodSpinner
import pl.garrofen.feature.selectdeliverydays.ui.model.UiSelectDays
import pl.garrofen.feature.selectdeliverydays.ui.model.UiStartDays
import pl.garrofen.feature.selectdeliverydays.ui.model.UiTestOrder
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.selectdeliverymeals.ui.model.SelectDeliveryMealsFragmentArgs
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The delivery-days screen: loads each diet's prices and periods, keeps the calendar (chosen days, period, price),
 * checks the choice against the company's rules ([DeliveryDaysRules]) and hands the days on in the cart (OrderStore).
 */
@HiltViewModel
class SelectDeliveryDaysViewModel @Inject constructor(
    private val provider: SelectDeliveryDaysProvider,
    private val dietProvider: ChooseADietProvider,
    private val appPreferences: AppPreferences,
    private val orderStore: OrderStore,
) : ViewModel() {

    /**
     * Set by onScreenStarted or setItems; any method that reads it before then, e.g.
     * buttonNextClicked, throws UninitializedPropertyAccessException.
     */
    private lateinit var args: SelectDeliveryDaysFragmentArgs
    /**
     * The diet now on screen with its rows; null until setItems first runs.
     */
    private var current: SelectDeliveryDaysProvider.OrderAndUi? = null
    /**
     * Filled by setDietList and read only to supply a missing dietImage in the cart.
     */
    private var diets: List<UiChoseADiet> = emptyList()

    /**
     * Non-null once a load has begun; onScreenStarted checks this, so a view model loads only
     * once, even across rotations.
     */
    val fetchSelectDeliveryDays = MutableLiveData<FetchState<List<SelectDeliveryDaysProvider.OrderAndUi>>>()
    val fetchDiets = MutableLiveData<FetchState<List<UiChoseADiet>>>()
    /**
     * Null means the choice passed every rule; otherwise the first rule broken.
     */
    private val _calendarSelectedDaysValidation = SingleLiveEvent<SelectDeliveryDaysValidationErrorType?>()
    val calendarSelectedDaysValidation: LiveData<SelectDeliveryDaysValidationErrorType?> = _calendarSelectedDaysValidation

    /**
     * Starts null and is filtered out of items, so collectors see nothing before the first show.
     * As a StateFlow it skips a value equal to the last one.
     */
    private val _items = MutableStateFlow<SelectDeliveryDaysProvider.OrderAndUi?>(null)
    val items: Flow<SelectDeliveryDaysProvider.OrderAndUi> = _items.filterNotNull()

    /**
     * A getter, so each use asks appPreferences again instead of keeping a copy.
     */
    private val company get() = appPreferences.companyStorage

    fun onScreenStarted(args: SelectDeliveryDaysFragmentArgs) {
        // Stored before the early return, so a repeat call still updates the arguments the other
        // methods read.
        this.args = args
        if (fetchSelectDeliveryDays.value != null) return
        fetchSelectDeliveryDays.value = FetchState.Progress()
        fetchDiets.value = FetchState.Progress()
        // Diets load one after another; return@launch ends the whole coroutine at the first
        // failure, so later diets and the diet list are not requested.
        viewModelScope.launch {
            // Rows start empty and are filled by show once the screen calls setItems.
            val loaded = args.dietData.map { dietData ->
                when (val result = provider.getDiscountsAndAdditions(dietData, args.selectedDeliveryAddressData)) {
                    is ApiResult.Success -> SelectDeliveryDaysProvider.OrderAndUi(dietData, result.data, emptyList())
                    is ApiResult.Error -> {
                        fetchSelectDeliveryDays.value = FetchState.Error(result.error)
                        return@launch
                    }
                }
            }
            fetchSelectDeliveryDays.value = FetchState.Success(loaded)
            // The diet list is requested only after every diet has loaded.
            fetchDiets.value = when (val result = dietProvider.getDiets()) {
                is ApiResult.Success -> FetchState.Success(result.data)
                is ApiResult.Error -> FetchState.Error(result.error)
            }
        }
    }

    /**
     * Only stores the list; nothing is redrawn until the cart is rebuilt.
     */
    fun setDietList(diets: List<UiChoseADiet>) {
        this.diets = diets
    }

    /** Shows [orderAndUi]'s calendar; days of a retried order come preselected. */
    fun setItems(orderAndUi: SelectDeliveryDaysProvider.OrderAndUi, args: SelectDeliveryDaysFragmentArgs) {
        this.args = args
        val periods = orderAndUi.discountsAndAdditions.orderPeriods
        // A period the backend flagged wins. Otherwise a lone period is chosen on its own, and
        // with several unflagged periods none is chosen, so validate reports NO_PERIOD_SELECTED.
        val period = periods.firstOrNull { it.isSelected } ?: periods.singleOrNull()
        // Rewrites the flags so the chosen period is the one marked selected.
        val data = orderAndUi.discountsAndAdditions.copy(orderPeriods = periods.map { it.copy(isSelected = it == period) })
        // Retry days come as epoch millis at UTC midnight; toDate reads them with the same UTC
        // offset that toMillis uses, so each date survives the round trip.
        val days = args.retryOrderDays.orEmpty().map { CalendarDay.from(toDate(it)) }
        show(orderAndUi.copy(discountsAndAdditions = data), calendarFor(data, period, days))
    }

    /**
     * Only the first order is shown, with the args already stored, so onScreenStarted or setItems
     * must have run.
     */
    fun setRepeatOrderData(orders: List<SelectDeliveryDaysProvider.OrderAndUi>) {
        orders.firstOrNull()?.let { setItems(it, args) }
    }

    /**
     * Does nothing before a calendar exists; a found calendar means current is set, which makes
     * current!! hold.
     */
    fun setCalendarEditDietMode(editDietMode: Boolean) {
        calendar()?.let { show(current!!, it.copy(editDietMode = editDietMode)) }
    }

    /**
     * Only the cart size is read from these args; they are not stored.
     */
    fun updateNumberOfOrders(args: SelectDeliveryDaysFragmentArgs) {
        calendar()?.let { show(current!!, it.copy(numberOfOrders = args.shoppingCart.size)) }
    }

    fun onCalendarClicked(selectedDays: List<CalendarDay>, days: Int) {
        val calendar = calendar() ?: return
        // Sorting keeps selectedDates in date order, which addWeek's last-day lookup and
        // updatedCart's fromDate and toDate rely on.
        show(current!!, priced(calendar, selectedDays.sortedBy { it.date }))
    }

    fun clearSelectedDays() {
        // Zero days give totals of 0.00.
        calendar()?.let { show(current!!, priced(it, emptyList())) }
    }

    /**
     * Adds the next seven days the calendar lets the user pick after the last chosen day (or from the first day
     * an order may start on); false, with nothing added, when no day can be picked or that would go over the
     * company's maximum.
     */
    suspend fun addWeek(): Boolean {
        val calendar = calendar() ?: return false
        // With no orderable weekday, no day could be added.
        val weekdays = orderableWeekdays(calendar)
        if (weekdays.isEmpty()) return false
        // A set, so each candidate day is checked against the excluded days in one lookup.
        val excluded = calendar.daysExcluded.toSet()
        // Goes on from the day after the last chosen day. With nothing chosen, it starts at the
        // later of the first unblocked day and the period's dateFrom, and takes the first of the
        // next seven days that is both an allowed start day and orderable; if none is, false.
        var day = calendar.selectedDates.lastOrNull()?.date?.plusDays(1)
            ?: generateSequence(maxOf(calendar.blockDayAfterCurrentDay, calendar.dateFrom ?: calendar.blockDayAfterCurrentDay)) { it.plusDays(1) }
                .take(7).firstOrNull { calendar.startDays.allows(it.dayOfWeek.value) && it.dayOfWeek.value in weekdays }
            ?: return false
        val added = mutableListOf<CalendarDay>()
        // Collects up to seven orderable, non-excluded days, stopping at the period's dateTo. With
        // only Monday to Friday orderable, seven days run from a Monday to the next Tuesday.
        while (added.size < 7 && (calendar.dateTo == null || day <= calendar.dateTo)) {
            if (day.dayOfWeek.value in weekdays && CalendarDay.from(day) !in excluded) added += CalendarDay.from(day)
            day = day.plusDays(1)
        }
        val dates = calendar.selectedDates + added
        // The cap covers the whole choice: 10 chosen plus 7 added against a maximum of 15 is
        // refused, and the old choice stays.
        if (company.maximalOrderDaysCount > 0 && dates.size > company.maximalOrderDaysCount) return false
        show(current!!, priced(calendar, dates))
        return true
    }

    fun selectDeliveryPeriod(period: UiCalendarOrderPeriod) {
        val orderAndUi = current ?: return
        val periods = orderAndUi.discountsAndAdditions.orderPeriods
        // Picking the period already selected does nothing, so its chosen days survive.
        if (periods.firstOrNull { it.isSelected }?.orderPeriodId == period.orderPeriodId) return
        val data = orderAndUi.discountsAndAdditions.copy(orderPeriods = periods.map { it.copy(isSelected = it.orderPeriodId == period.orderPeriodId) })
        // A different period clears the chosen days, since its start days, selectable days and
        // dates may differ.
        show(orderAndUi.copy(discountsAndAdditions = data), calendarFor(data, period, emptyList()))
    }

    fun buttonNextClicked() {
        val calendar = calendar()
        // Without a calendar, validate gets no dates and fallback settings, so it stops at one of
        // its early checks, at the latest NO_DAYS_SELECTED.
        _calendarSelectedDaysValidation.value = DeliveryDaysRules.validate(
            dates = calendar?.selectedDates.orEmpty(),
            company = company,
            periods = current?.discountsAndAdditions?.orderPeriods.orEmpty(),
            period = selectedPeriod(),
            startDays = calendar?.startDays ?: UiStartDays(),
            orderableWeekdays = calendar?.let { orderableWeekdays(it) } ?: (1..7).toSet(),
            testOrder = getUiTestOrderIsChecked(),
            dietsInCart = args.shoppingCart.size,
        )
    }

    /**
     * The flag comes from the navigation arguments; the test order row is built from the same
     * value.
     */
    fun getUiTestOrderIsChecked(): Boolean = args.testOrder

    fun getAdditions(): List<UiAddition>? = current?.discountsAndAdditions?.addition

    /** The weekday names of [firstDaysStrings] (Monday first) the order may start on. */
    fun getAvailableFirstDays(firstDaysStrings: List<String>): List<String> {
        val startDays = calendar()?.startDays ?: UiStartDays()
        // Index 0 is ISO weekday 1, so the names must come Monday to Sunday: with Monday-only
        // starts, just the first name is kept.
        return firstDaysStrings.filterIndexed { index, _ -> startDays.allows(index + 1) }
    }

    fun getMinOrderPeriodDays(): Number = when {
        // A period's own minimum replaces the company's here.
        getUiTestOrderIsChecked() -> company.testOrderConfiguration.minTestOrderDays
        else -> selectedPeriod()?.minOrderDays ?: company.minimalOrderDaysCount
    }

    fun getOrderSummaryFragmentArgs(orderPath: OrderPath): OrderSummaryFragmentArgs {
        // Rebuilding the cart also writes it into OrderStore's choose-a-diet args.
        val cart = updatedCart()
        // The summary gets no additions and the chosen days as UTC-midnight millis.
        return OrderSummaryFragmentArgs(args.testOrder, emptyList(), selectedDays(), args.selectedDeliveryAddressData, cart)
            .also { orderStore.updateOrderSummaryFragmentArgs(it) }
    }

    /**
     * Each call rebuilds the cart from the calendar and overwrites the stored additions args, so
     * calling it again after a change keeps OrderStore up to date.
     */
    fun getChooseAdditionsFragmentArgs(orderPath: OrderPath): ChooseAdditionsFragmentArgs = ChooseAdditionsFragmentArgs(
        additions = getAdditions().orEmpty(),
        selectedDays = selectedDays(),
        orderDietId = args.editedOrderDietId,
        testOrder = args.testOrder,
        editAdditions = false,
        orderPath = orderPath,
        selectedDeliveryAddressData = args.selectedDeliveryAddressData,
        shoppingCart = updatedCart(),
    ).also { orderStore.updateChooseAdditionsFragmentArgs(it) }

    /**
     * When the diet on this calendar lets the user choose its meals: the meal selection's arguments (with the
     * additions' arguments it leads on to), stored in the order store; else null.
     */
    fun getSelectDeliveryMealsFragmentArgs(orderPath: OrderPath): SelectDeliveryMealsFragmentArgs? {
        // The last cart item is the diet on this calendar; an empty cart, or a flag that is not
        // true, gives null.
        if (args.shoppingCart.lastOrNull()?.mealsSelectionEnabled != true) return null
        // The additions args are built and stored first; the meal selection carries them on to the
        // next step.
        val additions = getChooseAdditionsFragmentArgs(orderPath)
        // Taken from the rebuilt cart, so it already holds the chosen days and deliveryDayData.
        val diet = additions.shoppingCart.last()
        return SelectDeliveryMealsFragmentArgs(diet.dietId, diet.dietVariantId, diet.dietCaloricVariantId, diet.orderDietId, additions, null)
            .also { orderStore.updateSelectDeliveryMealsArgs(it) }
    }

    /** A test order may hold at most the company's number of test diets. */
    suspend fun validateMaxTestOrderDiets(args: ChooseAdditionsFragmentArgs): Boolean =
        !args.testOrder || args.shoppingCart.size <= company.testOrderConfiguration.maxTestOrderDiets

    /**
     * The calendar row among the rows show built; null before setItems.
     */
    private fun calendar() = current?.uiItems?.filterIsInstance<UiCalendar>()?.firstOrNull()

    /**
     * The first period flagged selected, or null.
     */
    private fun selectedPeriod() = current?.discountsAndAdditions?.orderPeriods?.firstOrNull { it.isSelected }

    /**
     * Each day becomes the epoch millis of its 00:00 UTC instant.
     */
    private fun selectedDays() = calendar()?.selectedDates.orEmpty().map { toMillis(it.date) }

    /**
     * The cart's last item (the diet on this calendar) with the chosen days, period and price; a diet whose meals
     * are chosen gets one delivery per chosen day (the meal selection's tabs).
     */
    private fun updatedCart(): List<ShoppingCartData> {
        // Without a calendar, the cart passes through unchanged and OrderStore is not touched.
        val calendar = calendar() ?: return args.shoppingCart
        val data = current!!.discountsAndAdditions
        val dates = calendar.selectedDates
        // Only the last item is rebuilt; earlier diets keep what their own calendars gave them. An
        // empty cart makes the copy null and returns the cart as it is, and with no days chosen
        // fromDate and toDate are 0.
        val item = args.shoppingCart.lastOrNull()?.copy(
            calendarDays = dates,
            numberOfDays = dates.size.toLong(),
            fromDate = dates.firstOrNull()?.let { toMillis(it.date) } ?: 0,
            toDate = dates.lastOrNull()?.let { toMillis(it.date) } ?: 0,
            dietPrice = data.price,
            totalPrice = calendar.totalPrice,
            discountPrice = calendar.discountPrice,
            priceInRange = calendar.priceInRange,
            caloriesDisplayName = data.caloriesDisplayName,
            userDiscount = data.userDiscount,
            userDiscountAmount = data.userDiscountAmount,
            orderPeriodId = selectedPeriod()?.orderPeriodId ?: 0,
            orderPeriods = data.orderPeriods,
            dietImage = args.shoppingCart.last().dietImage ?: diets.firstOrNull { it.dietId == args.shoppingCart.last().dietId }?.image,
            deliveryDayData = dates.takeIf { args.shoppingCart.last().mealsSelectionEnabled }.orEmpty().map {
                // One delivery entry per chosen day, keyed and labelled by its ISO date text
                // (yyyy-MM-dd) with one order day; empty when meals are not selectable.
                MealTabData.DeliveryListEntry(it.date.toString(), 1, it.date.toString(), 1, listOf(MealTabData.DeliveryOrderDay(it.date.toString())))
            },
        ) ?: return args.shoppingCart
        // Swaps in the new last item and keeps the cart's order.
        val cart = args.shoppingCart.dropLast(1) + item
        // The stored choose-a-diet args get the new cart only when the store already holds some;
        // otherwise nothing is written.
        orderStore.uiState.value.chooseADietFragmentArgs?.let { orderStore.updateChooseADietFragmentArgs(it.copy(shoppingCart = cart)) }
        return cart
    }

    /**
     * Rebuilds every row from scratch in a fixed order. listOfNotNull drops the rows that don't
     * apply: the period spinner without periods, discounts without any, and the test order unless
     * a test price exists, it is unused and the company allows test orders.
     */
    private fun show(orderAndUi: SelectDeliveryDaysProvider.OrderAndUi, calendar: UiCalendar) {
        val data = orderAndUi.discountsAndAdditions
        // Loyalty points are the discounted total times the exchange rate, rounded down: 340.00 ×
        // 0.5 gives 170.
        val loyalty = company.loyaltyProgram
        val rows = listOfNotNull(
            data.orderPeriods.takeIf { it.isNotEmpty() }?.let { UiPeriodSpinner(it, 0) },
            calendar,
            UiNormalPrice(data.price, 2),
            data.discounts.takeIf { it.isNotEmpty() }?.let { UiDiscounts(it, 3) },
            data.testPrice?.takeIf { !data.testUsed && company.testOrderConfiguration.testOrderEnabled }
                ?.let { UiTestOrder(it, args.testOrder, 4) },
            if (loyalty.isLoyaltyProgramEnabled && loyalty.isOrderPointsEnabled) UiDeliveryDaysLoyaltyPoints(
                (calendar.discountPrice * loyalty.orderPointsExchangeRate).setScale(0, RoundingMode.DOWN).toLong(), 5
            ) else null,
        )
        // current and the flow change together, so calendar() and collectors see the same rows.
        current = orderAndUi.copy(uiItems = rows)
        _items.value = current
    }

    private fun calendarFor(data: DiscountsAndAdditions, period: UiCalendarOrderPeriod?, days: List<CalendarDay>): UiCalendar {
        val address = args.selectedDeliveryAddressData
        // The first pickable day is today plus daysBlockedCount. Each discount's range (an open
        // range ends at Int.MAX_VALUE) maps to the per-day price at its lower bound: 10..20 at 15
        // percent off 40.00 maps to 34.00. Without a period, start and select days use their
        // defaults and selection is MANUAL. dateFrom and dateTo parse the first ten characters of
        // the period's strings as ISO dates. Days are locked only for a period that is not
        // editable.
        val empty = UiCalendar(
            price = data.price,
            testPrice = data.testPrice ?: data.price,
            discount = data.discounts,
            blockDayAfterCurrentDay = CalendarDay.today().date.plusDays(data.daysBlockedCount),
            ranges = data.discounts.associate { (it.daysMin..(it.daysMax ?: Int.MAX_VALUE)) to DeliveryDaysRules.price(data.price, data.discounts, it.daysMin).priceInRange },
            selectedDates = emptyList(),
            numberOfDays = 0,
            totalPrice = BigDecimal.ZERO,
            discountPrice = BigDecimal.ZERO,
            priceInRange = data.price,
            numberOfOrders = args.shoppingCart.size,
            fridayOrdersAvailable = address.isOrderForFridayAllowed,
            saturdayOrdersAvailable = address.isOrderForSaturdayAllowed,
            sundayOrdersAvailable = address.isOrderForSundayAllowed,
            daysExcluded = data.daysExcluded.map { CalendarDay.from(toDate(it)) },
            bottomInfoDescription = company.companyInfo.infoDeliveryDays,
            fridaysIsSelected = true,
            saturdaysIsSelected = true,
            sundaysIsSelected = true,
            goToNextCount = 0,
            editDietMode = false,
            allDaysDisabled = period?.editable == false,
            selectionType = period?.selectionType ?: "MANUAL",
            selectedDays = 0,
            startDays = period?.let {
                UiStartDays(it.startOnMonday, it.startOnTuesday, it.startOnWednesday, it.startOnThursday, it.startOnFriday, it.startOnSaturday, it.startOnSunday)
            } ?: UiStartDays(),
            selectDays = period?.let {
                UiSelectDays(it.selectMonday, it.selectTuesday, it.selectWednesday, it.selectThursday, it.selectFriday, it.selectSaturday, it.selectSunday)
            } ?: UiSelectDays(),
            dateFrom = period?.dateFrom?.let { LocalDate.parse(it.take(10)) },
            dateTo = period?.dateTo?.let { LocalDate.parse(it.take(10)) },
            lockUncheckedDays = period?.lockUncheckedDays ?: false,
            selectFirstDayInfo = null,
            itemId = 1,
        )
        // Pricing the given days here keeps the selection and the totals in step from the first
        // draw.
        return priced(empty, days)
    }

    private fun priced(calendar: UiCalendar, dates: List<CalendarDay>): UiCalendar {
        // numberOfDays and selectedDays both stay equal to the number of dates.
        val price = DeliveryDaysRules.price(calendar.price, calendar.discount, dates.size)
        return calendar.copy(
            selectedDates = dates, numberOfDays = dates.size, selectedDays = dates.size, totalPrice = price.totalPrice,
            discountPrice = price.discountPrice, priceInRange = price.priceInRange,
        )
    }

    /** The ISO weekdays a day may be picked on: the address's weekend days and, when locked, the period's days. */
    private fun orderableWeekdays(calendar: UiCalendar): Set<Int> {
        val select = with(calendar.selectDays) {
            listOf(selectMonday, selectTuesday, selectWednesday, selectThursday, selectFriday, selectSaturday, selectSunday)
        }
        // Monday to Thursday are always served; Friday to Sunday depend on the address.
        val served = listOf(true, true, true, true, calendar.fridayOrdersAvailable, calendar.saturdayOrdersAvailable, calendar.sundayOrdersAvailable)
        // With lockUncheckedDays off, every served day counts. With Monday to Friday selected, the
        // lock on and Saturday served, the result is 1..5.
        return (1..7).filter { served[it - 1] && (select[it - 1] || !calendar.lockUncheckedDays) }.toSet()
    }

    /**
     * Both conversions use UTC, so a date comes back the same whatever the device's time zone.
     */
    private fun toMillis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private fun toDate(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
}
