/*
 * Holds the state for a diet details screen. Each query passed to setQuery is switch-mapped into a
 * DietDetailsProvider call, and the resulting fetch state is exposed as dietDetailsFetchState.
 * Separately, a UiDietData set through setDietData feeds the derived title, image and calendar-day
 * getters. Most of those getters use !!, so setDietData must run before they are read.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.binaryfork.spanny.Spanny
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.feature.choosecaloric.mapper.DietVariantMealUiMapper
import pl.garrofen.feature.common.ImageManager
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.CalendarDayData
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.DietDetailsQuery
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDayData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDietData
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.StringUtils

@HiltViewModel
class DietDetailsViewModel @Inject constructor(
    stringUtils: StringUtils,
    private val context: Application,
    orderRepository: OrdersRepository,
    dietVariantMealUiMapper: DietVariantMealUiMapper,
    private val appPreferences: AppPreferences
) : ViewModel() {

    /**
     * The provider is built here from the constructor's dependencies rather than injected, so it
     * lives and dies with this view model.
     */
    private val dietDetailsProvider = DietDetailsProvider(orderRepository, stringUtils, dietVariantMealUiMapper)

    val dietDetailsFetchState: LiveData<FetchState<DietDetailsProvider.DietAndUi>>
    private val query = MutableLiveData<DietDetailsQuery>()
    /**
     * Nothing here assigns this list, so a caller must set it before reading, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var addressAndAdditionsList: List<UiAddressAndAdditions>

    fun setQuery(dietDetailsQuery: DietDetailsQuery) {
        this.query.value = dietDetailsQuery
    }

    private val dietData = MutableLiveData<UiDietData>()
    var selectedDayTabIndex: Int? = null

    fun setDietData(uiDietData: UiDietData) {
        this.dietData.value = uiDietData
    }

    /**
     * Throws a NullPointerException if setDietData has not yet been called.
     */
    fun getDietData() = dietData.value!!

    /**
     * Builds "name sep variant sep calories" with a space on each side of each separator.
     */
    val dietName: Spanny get() {
        return Spanny(dietData.value!!.dietName).append(" ").append(context.getString(R.string.globalseparator)).append(" ").append(dietData.value!!.dietVariantName).append(" ").append(context.getString(R.string.globalseparator)).append(" ").append(dietData.value!!.caloriesDisplayName)
    }

    val dietImage: String? get() {
        // Passes the last entry of squareSizes as the size; a missing image or size list passes
        // null to the mapper.
        return ImageManager.mapSquareImageURL(dietData.value?.image?.squareImage, dietData.value?.image?.squareSizes?.lastOrNull())
    }

    /**
     * Sorted by date, unlike calendarDayData, which keeps the order of the days list.
     */
    val sortedDays: List<CalendarDay> get() = dietData.value!!.days.map { token ->
        CalendarDay.from(AppDateUtils.parseLocalDateTime(token.day).toLocalDate())
    }.sortedWith(compareBy { it.date })

    val daysData get() = dietData.value!!.days

    val calendarDayData get() = dietData.value!!.days.map { token ->
        CalendarDayData(CalendarDay.from(AppDateUtils.parseLocalDateTime(token.day).toLocalDate()), token.state)
    }

    init {
        // Set in init because the field is a val without an initializer. Each new query swaps the
        // observed source, so only the latest query's result reaches observers.
        dietDetailsFetchState = Transformations.switchMap(query) { dietDetailsProvider.getOrderDetails(it) }
    }
}
