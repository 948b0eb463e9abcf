/*
 * Loads delivery areas into one LiveData.
 */
package pl.garrofen.feature.deliveryaddress.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryArea
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour

/** The catering's delivery areas for the city list: every area (an empty search term) with its hours. */
class DeliveryAreasProvider(private val repository: DeliveryAddressRepository) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Shared by every call of getDeliveryAreas, so observers of an earlier call also see later
     * loads.
     */
    private val state = MutableLiveData<FetchState<List<UiDeliveryArea>>>()

    fun getDeliveryAreas(): LiveData<FetchState<List<UiDeliveryArea>>> {
        // Uses postValue because results come on the io thread with no hop to main. Each call
        // posts Progress and then starts a new request.
        state.postValue(FetchState.Progress())
        // Missing hour lists become empty lists, and missing hour strings become empty text.
        compositeDisposable += repository.getDeliveryAreas("")
            .map { response ->
                response.deliveryAreas.map { area ->
                    UiDeliveryArea(area.name, area.deliveryAreaId, area.deliveryAreaPlaceId,
                        area.deliveryHours.orEmpty().map { UiDeliveryHour(it.deliveryHourId, it.deliveryHours.orEmpty(), it.deliveryDay) })
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = state::postSuccess, onError = state::postError)
        return state
    }

    fun dispose() {
        // Cancels in-flight requests. After this, CompositeDisposable disposes any new
        // subscription at once, so the provider cannot load again.
        compositeDisposable.dispose()
    }
}
