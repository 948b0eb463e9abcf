/*
 * Loads the order and its allowed new dates together, picks the chosen diet's day out of the order
 * and publishes it as FetchState. move sends the new day and reports through moving, moved and
 * moveError. All Rx work runs on the io scheduler and lands on the main thread, and every
 * subscription is held in one CompositeDisposable that is cleared with the view model.
 */
package pl.garrofen.feature.canceldelivery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.base.ui.string.RString
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.feature.canceldelivery.ui.model.CancelDeliveryModel
import pl.garrofen.feature.canceldelivery.ui.model.UiCandeledDates
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.repository.OrdersRepository

/**
 * Moving (postponing) one delivery day (arguments `orderId`, `selectedOrderDietId`, `selectedOrderDayId`): the day
 * as it is, how many diets the order has (the choice "this diet / all diets" shows only for several) and the
 * dates it may move to.
 */
@HiltViewModel
class CancelDeliveryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ordersRepository: OrdersRepository,
) : ViewModel() {

    data class UiCancelDelivery(val currentDay: Long, val numberOfDiets: Int, val newDays: UiCandeledDates)

    /**
     * A missing argument becomes 0.
     */
    private val orderId: Long = savedStateHandle["orderId"] ?: 0L
    private val orderDietId: Long = savedStateHandle["selectedOrderDietId"] ?: 0L
    private val orderDayId: Long = savedStateHandle["selectedOrderDayId"] ?: 0L

    private val _state = MutableLiveData<FetchState<UiCancelDelivery>>()
    val state: LiveData<FetchState<UiCancelDelivery>> = _state

    /** The move was saved. */
    val moved = SingleLiveEvent<Unit>()
    /** Why the move was refused. */
    val moveError = SingleLiveEvent<RString>()
    val moving = MutableLiveData(false)

    private val disposables = CompositeDisposable()

    fun load() {
        _state.value = FetchState.Progress()
        // Zip waits for both requests, and if either fails the state becomes Error; first throws
        // NoSuchElementException when the diet or the day is not in the order, which also ends in
        // Error.
        disposables += Singles.zip(ordersRepository.getOrderDetails(orderId), ordersRepository.getCanceledDates(orderDayId))
            .map { (order, dates) ->
                val day = order.diets.first { it.orderDietId == orderDietId }.days.first { it.orderDayId == orderDayId }
                UiCancelDelivery(day.day, order.diets.size, UiCandeledDates(dates.dates))
            }
            .inBackground()
            .subscribeBy(onError = { _state.value = FetchState.Error(it) }, onSuccess = { _state.value = FetchState.Success(it) })
    }

    fun move(newDay: Long, forAllDiets: Boolean) {
        moving.value = true
        // doFinally comes after the switch to the main thread, so moving is reset there, after
        // success or error and also on disposal.
        disposables += ordersRepository.moveDeliveryDay(CancelDeliveryModel(orderDayId, newDay, forAllDiets))
            .inBackground()
            .doFinally { moving.value = false }
            .subscribeBy(onError = { moveError.value = it.resolveErrorMessage() }, onSuccess = { moved.value = Unit })
    }

    /**
     * LiveData values are set in the callbacks, and setValue is allowed only on the main thread.
     */
    private fun <T : Any> Single<T>.inBackground() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun onCleared() {
        // Disposing pending requests keeps their callbacks from running after the view model is
        // gone.
        disposables.clear()
    }
}
