/*
 * Backs the delivery-days screen's RecyclerView, which shows a mixed list of
 * UiSelectDeliveryDaysItem rows. Each row kind is handled by a delegate registered once in init
 * with an AdapterDelegateManager. The manager maps an item to a view type, creates the matching
 * holder and binds the item to it. Callbacks given to the constructor are handed to the delegates,
 * so calendar clicks, clear-all, add-week, period choices and loyalty-regulation taps reach the
 * screen through the nested interfaces and the lambda.
 */
package pl.garrofen.feature.selectdeliverydays.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import pl.garrofen.base.ui.adapter.AdapterDelegateManager
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.selectdeliverydays.ui.model.UiSelectDeliveryDaysItem
import pl.garrofen.feature.sharedpreferences.AppPreferences

class SelectDeliveryDaysRecyclerViewAdapter(
    context: Context,
    styleProvider: StyleProvider,
    calendarClickListener: CalendarClickListener,
    clearAllClickListener: ClearAllClickListener,
    addWeekClickListener: AddWeekClickListener,
    deliveryPeriodSelectedListener: DeliveryPeriodSelectedListener,
    appPreferences: AppPreferences,
    onLoyaltyProgramRegulationsClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list calls no notify method, so the caller must notify the adapter after
     * replacing it.
     */
    var items: List<UiSelectDeliveryDaysItem> = mutableListOf()

    private val selectDeliveryDaysDelegateManager =
        AdapterDelegateManager<UiSelectDeliveryDaysItem>()

    /**
     * Delegates are registered here before any create or bind call, so every view type the manager
     * can return already has a handler.
     */
    init {
        with(selectDeliveryDaysDelegateManager) {
            addDelegate(
                OrderPeriodsDelegate(
                    appPreferences = appPreferences,
                    styleProvider = styleProvider,
                    deliveryPeriodSelectedListener = deliveryPeriodSelectedListener
                )
            )
            addDelegate(
                CalendarDelegate(
                    styleProvider = styleProvider,
                    calendarClickListener = calendarClickListener,
                    clearAllClickListener = clearAllClickListener,
                    addWeekClickListener = addWeekClickListener,
                    context = context,
                    appPreferences = appPreferences
                )
            )
            addDelegate(TestOrderDelegate(appPreferences = appPreferences))
            addDelegate(NormalPriceDelegate(appPreferences = appPreferences))
            addDelegate(DiscountsDelegate(appPreferences = appPreferences))
            addDelegate(
                DeliveryDaysLoyaltyPointsDelegate(
                    appPreferences = appPreferences,
                    styleProvider = styleProvider,
                    onLoyaltyProgramRegulationsClicked = onLoyaltyProgramRegulationsClicked
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        selectDeliveryDaysDelegateManager.onCreateViewHolder(parent, viewType)

    /**
     * The type comes from the manager for the item at this position. onCreateViewHolder passes the
     * same type back, so both paths depend on the same delegate registrations.
     */
    override fun getItemViewType(position: Int) =
        selectDeliveryDaysDelegateManager.getViewType(items[position])

    /**
     * The items list is read again at bind time, so a list that shrinks without notification can
     * make this index go out of range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        selectDeliveryDaysDelegateManager.onBindViewHolder(items[position], holder)
    }

    /**
     * An empty list gives a count of zero, and then no rows are created or bound.
     */
    override fun getItemCount(): Int = items.size

    interface DeliveryPeriodSelectedListener {
        fun onDeliveryPeriodSelected(item: UiCalendarOrderPeriod)
    }

    interface CalendarClickListener {
        /**
         * Receives the calendar's selected dates together with how many were selected.
         */
        fun onCalendarClicked(selectedDates: List<CalendarDay>, numberOfSelectedDates: Int)
    }

    interface ClearAllClickListener {
        fun onClearAllClicked()
    }

    interface AddWeekClickListener {
        fun onAddWeekClicked()
    }
}
