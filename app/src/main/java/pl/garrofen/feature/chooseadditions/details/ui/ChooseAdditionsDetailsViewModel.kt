/*
 * Builds the detail rows for the addition named by additionId from the order's additions arguments
 * held in OrderStore. Counter changes never edit rows directly: they write new multipliers back
 * into the store, then rebuild the rows from it. The rows therefore always mirror the stored
 * counts, and init builds the first list.
 */
package pl.garrofen.feature.chooseadditions.details.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.adapter.delegates.additioncounter.UiAdditionCounter
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.chooseadditions.ui.model.DayAndMultiplier
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType

/**
 * One addition's details; for an addition on chosen days, a counter per order day (and one for all days) that
 * edits its count on that day in the order's additions arguments (OrderStore).
 */
@HiltViewModel
class ChooseAdditionsDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val provider: ChooseAdditionsDetailsProvider,
    private val orderStore: OrderStore,
) : ViewModel() {

    /**
     * Navigation must pass additionId, and a missing one throws when the view model is built.
     */
    private val additionId: Long = savedStateHandle["additionId"]!!

    private val _items = MutableStateFlow<List<BaseDelegateItem>>(emptyList())
    val items: StateFlow<List<BaseDelegateItem>> = _items.asStateFlow()

    init {
        refresh()
    }

    /** Adds [delta] to the count on the counter's day (every day the addition comes on, for the "all days" one). */
    fun onCounterChanged(counter: UiAdditionCounter, delta: Int) {
        // Without additions arguments in the store there is nothing to edit.
        val args = orderStore.uiState.value.chooseAdditionsFragmentArgs ?: return
        // The days that may change come from the rows on screen: enabled counters that have a day.
        // The all-days counter (day null) is never in this list.
        val enabledDays = _items.value.filterIsInstance<UiAdditionCounter>().filter { it.isEnabled && it.day != null }.map { it.day }
        val additions = args.additions.map { addition ->
            if (addition.id != additionId) return@map addition
            // Without a maxMultiplier there is no upper bound.
            val max = addition.maxMultiplier ?: Int.MAX_VALUE
            addition.copy(customScheduleSelectedDays = addition.customScheduleSelectedDays.map {
                // A day counter changes only its own day, and the all-days counter changes every
                // enabled day. With max 2, +1 on a day at 2 stays 2, and -1 on all days takes 1, 0
                // and 2 to 0, 0 and 1.
                if (it.day in enabledDays && (counter.day == null || counter.day == it.day)) {
                    DayAndMultiplier(it.day, (it.multiplier + delta).coerceIn(0, max))
                } else it
            })
        }
        // The new additions are written back to the store first, so refresh then reads the updated
        // counts.
        orderStore.updateChooseAdditionsFragmentArgs(args.copy(additions = additions))
        refresh()
    }

    private fun refresh() {
        // The addition is looked up in the store each time. If it is missing, the rows keep their
        // last value.
        val addition: UiAddition = orderStore.uiState.value.chooseAdditionsFragmentArgs?.additions?.firstOrNull { it.id == additionId } ?: return
        // CUSTOM_SCHEDULE additions get the editable counter rows, and the other types get
        // read-only info rows. A null provider value gives no rows.
        _items.value = (if (addition.additionType == AdditionType.CUSTOM_SCHEDULE) provider.getAdditionEditItems(addition)
        else provider.getAdditionInfoItems(addition)).value.orEmpty()
    }
}
