/*
 * Reads one diet day from the page's arguments and builds the page's single row and its additions
 * text from it, once, at creation.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails.dietdetailspage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions

/** One day of a diet (argument [DietDetailsPageFragment.DIET_DAY_KEY]): its address or pickup point row and its additions. */
@HiltViewModel
class DietDetailsPageViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Throws IllegalArgumentException when the argument is absent.
     */
    val day: UiAddressAndAdditions = requireNotNull(savedStateHandle[DietDetailsPageFragment.DIET_DAY_KEY])

    /**
     * A pickup point is shown in place of the address when the day has one.
     */
    val rows: List<BaseDelegateItem> = listOf(day.pickupPoint ?: day.address)

    /** The day's additions, one per line; blank when the day has none. */
    val additions: String = day.additions.joinToString("\n")
}
