/*
 * Sends one dish rating through MenuRepository on the io scheduler and reports it in rateState:
 * Progress is set at once, then Success or Error is posted when the request ends. onCleared
 * disposes every pending request, so none reports after the screen is gone.
 */
package pl.garrofen.feature.ratefood.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.menu.repository.MenuRepository
import pl.garrofen.feature.menu.ui.model.UiMealDish

/** The rate-food screen: sends the stars and comment given to a dish of the menu. */
@HiltViewModel
class RateFoodViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val _rateState = MutableLiveData<FetchState<Unit>>()
    val rateState: LiveData<FetchState<Unit>> = _rateState

    /** Sends the rating of [dish]; without a star nothing is sent and it answers false. A blank comment is sent as none. */
    fun rate(dish: UiMealDish, rating: Float, comment: String): Boolean {
        // A rating under one star, e.g. 0.0, returns false before rateState changes.
        if (rating < 1) return false
        // setValue must run on the main thread; observers see Progress before any posted result.
        _rateState.value = FetchState.Progress()
        // toInt truncates, so 3.5 is sent as 3.
        disposables += menuRepository.rateDish(dish.id, dish.orderDayMealId, rating.toInt(), comment.trim().ifEmpty { null })
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { _rateState.postValue(FetchState.Success(it)) },
                onError = { _rateState.postValue(FetchState.Error(it)) },
            )
        return true
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
