/*
 * Loads one diet's order details, the user's saved addresses and the pickup points, then keeps the
 * choice for one changeable day in private fields. Every selector changes those fields and calls
 * publish, which rebuilds the whole Screen into screen, so the UI only reads that state. load must
 * run before any selector or save, because days, addresses and pickup points start empty. save
 * sends the current choice for the current day and reports through saving, saved and saveError.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pl.garrofen.base.ui.data.DayData
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.base.ui.string.RString
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiAddNewDeliveryAddress
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiCheckedDeliveryAddress
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiDeliveryMethodItem
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.network.DayAddressChangeRequest
import pl.garrofen.feature.common.orders.network.model.orderdetails.NetworkDay
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.selectpickuppoint.ui.SelectPickupPointProvider
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.base.ui.error.resolveErrorMessage

/**
 * Changes where one delivery day of a diet goes (arguments `orderId`, `selectedOrderDietId`, `selectedOrderDayId`,
 * `shouldNavigate`): the day is picked among the diet's days that may still change, then one of the user's saved
 * addresses or one of the catering's pickup points; saving sends it for that day only.
 */
@HiltViewModel
class ChangeDailyDeliveryAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ordersRepository: OrdersRepository,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val pickupPointProvider: SelectPickupPointProvider,
) : ViewModel() {

    /**
     * Absent arguments fall back to 0 or false.
     */
    val orderId: Long = savedStateHandle["orderId"] ?: 0L
    val orderDietId: Long = savedStateHandle["selectedOrderDietId"] ?: 0L
    /**
     * Used only for the day shown first. If it is not among the changeable days, the first of them
     * is picked.
     */
    private val firstOrderDayId: Long = savedStateHandle["selectedOrderDayId"] ?: 0L
    val shouldNavigate: Boolean = savedStateHandle["shouldNavigate"] ?: false

    /** What the screen shows: the days to pick from, the picked one, the method and its rows. */
    data class Screen(
        val days: List<DayData>,
        val dayIndex: Int,
        val pickupPointsAvailable: Boolean,
        val pickupPointMethod: Boolean,
        val items: List<UiDeliveryMethodItem>,
        val canSave: Boolean,
    )

    private val _screen = MutableLiveData<FetchState<Screen>>()
    val screen: LiveData<FetchState<Screen>> = _screen

    val saving = MutableLiveData(false)
    val saved = SingleLiveEvent<Unit>()
    val saveError = SingleLiveEvent<RString>()

    /** The diet's owner, for the way back to its diet details. */
    var dietOwnerName: String = ""
        private set

    /**
     * Filled by load, and dayIndex indexes days. The two selected ids are kept apart, so switching
     * method and back restores the earlier choice.
     */
    private var days: List<NetworkDay> = emptyList()
    private var addresses: List<NetworkDeliveryAddress> = emptyList()
    private var pickupPoints: List<UiPickupPoint> = emptyList()
    private var dayIndex = 0
    private var pickupPointMethod = false
    private var selectedAddressId: Long? = null
    private var selectedPickupPointId: Long? = null

    fun load() {
        // Progress is shown at once, before any request starts.
        _screen.value = FetchState.Progress()
        viewModelScope.launch {
            try {
                // The requests run one after another. A failure of the order details or the
                // addresses ends in FetchState.Error, and so does a diet id that matches no diet,
                // since first throws.
                val diet = withContext(Dispatchers.IO) { ordersRepository.getOrderDetails(orderId).await() }
                    .diets.first { it.orderDietId == orderDietId }
                addresses = withContext(Dispatchers.IO) { deliveryAddressRepository.getDeliveryAddresses().await() }.addresses
                // A pickup-point failure is not fatal: the list stays empty and
                // pickupPointsAvailable becomes false.
                pickupPoints = when (val result = pickupPointProvider.getPickupPoints()) {
                    is SelectPickupPointProvider.PickupPointsResult.Success -> result.uiPickupPointsList
                    is SelectPickupPointProvider.PickupPointsResult.Error -> emptyList()
                }
                dietOwnerName = diet.name
                // Only days still open to a change are kept, in ascending order of their day
                // value.
                days = diet.days.filter { it.availableForAddressChange }.sortedBy { it.day }
                // indexOfFirst gives -1 when the argued day is absent, and coerceAtLeast turns
                // that into 0. With no days at all, selectDay(0) still publishes a screen, with
                // canSave false.
                selectDay(days.indexOfFirst { it.orderDayId == firstOrderDayId }.coerceAtLeast(0))
            } catch (e: Exception) {
                _screen.value = FetchState.Error(e)
            }
        }
    }

    /** Another day: its present address or pickup point becomes the choice. */
    fun selectDay(index: Int) {
        dayIndex = index
        val day = days.getOrNull(index)
        // Pickup mode needs both a PICKUP_POINT place and a pickup point on the day, so a
        // PICKUP_POINT day without one opens in address mode. The other mode's id is cleared, so a
        // new day never keeps the previous day's choice.
        pickupPointMethod = day?.placeOfDelivery == DeliveryType.PICKUP_POINT && day.pickupPoint != null
        selectedPickupPointId = day?.pickupPoint?.pickupPointId?.takeIf { pickupPointMethod }
        selectedAddressId = day?.userAddressId?.takeIf { !pickupPointMethod }
        publish()
    }

    fun selectPickupPointMethod(pickupPoint: Boolean) {
        // An unchanged method skips the republish. Switching keeps both ids: a day in address mode
        // with address 5 that is switched to pickup has no pickup point chosen, so canSave is
        // false until selectPickupPoint.
        if (pickupPoint == pickupPointMethod) return
        pickupPointMethod = pickupPoint
        publish()
    }

    fun selectAddress(id: Long) {
        // The method stays as it is. An id chosen while the other method is active only counts
        // after switching.
        selectedAddressId = id
        publish()
    }

    fun selectPickupPoint(id: Long) {
        selectedPickupPointId = id
        publish()
    }

    fun save() {
        // Returns silently when there is no day, or no id for the current method, which matches
        // canSave being false.
        val day = days.getOrNull(dayIndex) ?: return
        // Exactly one request field is set: the address id in address mode, or the pickup point id
        // in pickup mode.
        val request = if (pickupPointMethod) DayAddressChangeRequest(null, selectedPickupPointId ?: return)
        else DayAddressChangeRequest(selectedAddressId ?: return, null)
        // saving stays true until the request ends either way, and finally resets it.
        saving.value = true
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { ordersRepository.changeDayAddress(day.orderDayId, request).await() }
                // On success saved fires. A failure becomes a displayable message through
                // resolveErrorMessage.
                saved.value = Unit
            } catch (e: Exception) {
                saveError.value = e.resolveErrorMessage()
            } finally {
                saving.value = false
            }
        }
    }

    private fun publish() {
        // Every row is always in the list, and only isVisible follows the method: the add-new row
        // (itemId 0) and the addresses show in address mode, the pickup points in pickup mode.
        // Rows are checked by matching id. formattedAddress puts street and building number, plus
        // /apartment when present, on the first line, and postcode and city on the second,
        // dropping blank parts: Oak, 7, 2, 11-222, Town gives "Oak 7/2\n11-222 Town".
        val items = listOf<UiDeliveryMethodItem>(UiAddNewDeliveryAddress(itemId = 0, isVisible = !pickupPointMethod)) +
            addresses.map { it.toChecked(isVisible = !pickupPointMethod, isChecked = it.userAddressId == selectedAddressId) } +
            pickupPoints.map { it.copy(isVisible = pickupPointMethod, isSelected = it.pickupPointId == selectedPickupPointId) }
        // canSave needs at least one day and an id for the current method.
        _screen.value = FetchState.Success(
            Screen(
                days = days.map { DayData(it.day) },
                dayIndex = dayIndex,
                pickupPointsAvailable = pickupPoints.isNotEmpty(),
                pickupPointMethod = pickupPointMethod,
                items = items,
                canSave = days.isNotEmpty() && (if (pickupPointMethod) selectedPickupPointId else selectedAddressId) != null,
            )
        )
    }

    /** A saved address as a row; the company's address-form flags are not in CompanyStorage, so every filled field shows. */
    private fun NetworkDeliveryAddress.toChecked(isVisible: Boolean, isChecked: Boolean) = UiCheckedDeliveryAddress(
        id = userAddressId,
        street = street,
        buildingNumber = buildingNumber.orEmpty(),
        apartmentNumber = apartmentNumber.orEmpty(),
        postcode = postcode.orEmpty(),
        city = city,
        staircase = staircase.orEmpty(),
        floor = floor.orEmpty(),
        staircaseCode = staircaseCode.orEmpty(),
        gateCode = gateCode.orEmpty(),
        deliveryTimes = deliveryHours.orEmpty(),
        deliveryPlace = placeOfDelivery,
        additionalInformation = note.orEmpty(),
        deliveryDay = deliveryDay,
        isChecked = isChecked,
        isVisible = isVisible,
        formattedAddress = listOf(street, buildingNumber.orEmpty()).filter { it.isNotBlank() }.joinToString(" ") +
            (if (!apartmentNumber.isNullOrBlank()) "/$apartmentNumber" else "") + "\n" +
            listOf(postcode.orEmpty(), city).filter { it.isNotBlank() }.joinToString(" "),
        showStaircaseOnAddressForm = true,
        showFloorOnAddressForm = true,
        showStaircaseCodeOnAddressForm = true,
        showGateCodeOnAddressForm = true,
        showDeliveryHoursOnAddressForm = true,
        showPlaceOfDeliveryOnAddressForm = true,
        showNoteOnAddressForm = true,
    )

    /**
     * Bridges an Rx Single into the coroutine: success resumes with the value and an error is
     * thrown at the call. Cancelling the coroutine, as viewModelScope does when the view model is
     * cleared, disposes the subscription.
     */
    private suspend fun <T : Any> Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
        val disposable = subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
