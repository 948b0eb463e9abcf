/*
 * Loads the user's saved delivery addresses from the repository when asked and exposes them to the
 * list screen as a FetchState stream. Each refresh publishes Progress first. It then runs the
 * fetch on the io scheduler, maps every network address to its UI form, and publishes Success or
 * Error on the main thread. All subscriptions are collected so that onCleared can drop any fetch
 * still in flight.
 */
package pl.garrofen.feature.deliveryaddress.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.deliveryaddress.DeliveryAddressResponseMapper
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress

/** The user's saved delivery addresses, read again on each [refresh] (e.g. after the form saved or deleted one). */
@HiltViewModel
class DeliveryAddressListViewModel @Inject constructor(
    private val repository: DeliveryAddressRepository
) : ViewModel() {

    /**
     * Holds every refresh subscription until the view model is cleared.
     */
    private val disposables = CompositeDisposable()
    private val mapper = DeliveryAddressResponseMapper()

    private val _addresses = MutableLiveData<FetchState<List<UiDeliveryAddress>>>()
    val addresses: LiveData<FetchState<List<UiDeliveryAddress>>> = _addresses

    fun refresh() {
        // This is set synchronously, so refresh must be called on the main thread. Observers see
        // Progress before any result.
        _addresses.value = FetchState.Progress()
        // Each call adds a new subscription. If two refreshes overlap, whichever finishes last
        // sets the final state.
        disposables += repository.getDeliveryAddresses()
            .map { response -> response.addresses.map(mapper::mapFromNetwork) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { _addresses.value = FetchState.Success(it) },
                onError = { _addresses.value = FetchState.Error(it) }
            )
    }

    /**
     * Stops results from arriving after the view model is gone. A disposed composite disposes
     * anything added to it later.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
