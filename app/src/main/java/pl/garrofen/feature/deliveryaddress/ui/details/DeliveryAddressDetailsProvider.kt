/*
 * Runs add, edit and delete requests for a delivery address on the IO scheduler and reports each
 * through a LiveData of FetchState. Every call first posts Progress, then builds a Single that
 * maps and sends the request through the repository and hands its outcome to that operation's
 * postSuccess or postError. Each operation owns one LiveData kept for the provider's lifetime, so
 * repeated calls return the same instance and all their results land in it. Subscriptions collect
 * in one CompositeDisposable that dispose() ends.
 */
package pl.garrofen.feature.deliveryaddress.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import javax.inject.Inject
import kotlin.Unit

class DeliveryAddressDetailsProvider @Inject constructor(
    private val repository: DeliveryAddressRepository,
    private val appPreferences: AppPreferences
) {
    /**
     * Once this is disposed, any subscription added to it later is disposed at once, so no request
     * method should be called after dispose().
     */
    private val compositeDisposable = CompositeDisposable()
    private val requestMapper = DeliveryAddressRequestMapper(appPreferences)
    /**
     * One state holder per operation; only the edit one carries a value, the formatted order day.
     */
    private val addState = MutableLiveData<FetchState<Unit>>()
    private val editState = MutableLiveData<FetchState<String>>()
    private val deleteState = MutableLiveData<FetchState<Unit>>()

    fun addDeliveryAddress(deliveryAddress: UiDeliveryAddressRequest): LiveData<FetchState<Unit>> {
        // postValue rather than setValue, because success and error are posted from a background
        // thread.
        addState.postValue(FetchState.Progress())

        val onSuccess = addState::postSuccess
        val onError = addState::postError

        // Single.just plus subscribeOn makes the mapping and the repository call start on an IO
        // thread at subscription, not on the caller's thread.
        val single = Single.just(deliveryAddress)
                .map(requestMapper::mapToNetwork)
                .flatMap { repository.addDeliveryAddress(it) }
                .subscribeOn(Schedulers.io())

        compositeDisposable += single.subscribeBy(
                onSuccess = onSuccess,
                onError = onError
        )

        return addState
    }

    fun editDeliveryAddress(deliveryAddress: UiDeliveryAddressRequest): LiveData<FetchState<String>> {
        editState.postValue(FetchState.Progress())

        val onSuccess = editState::postSuccess
        val onError = editState::postError

        // Emits the formatted date of the order day returned by the update, or an empty string when there is none
        val single = Single.just(deliveryAddress)
                .map(requestMapper::mapToNetwork)
                .flatMap { repository.updateDeliveryAddress(deliveryAddress.id, it) }
                .map { response -> response.orderDay?.orderDayDate?.let {
                    AppDateUtils.formatDateWithTimeZone(it,
                            appPreferences.companyStorage.localizationSettings.timezone,
                            appPreferences.companyStorage.localizationSettings.locale)
                } ?: "" }
                .subscribeOn(Schedulers.io())

        compositeDisposable += single.subscribeBy(
                onSuccess = onSuccess,
                onError = onError
        )

        return editState
    }

    /**
     * Sends only the id, so there is no request body to map.
     */
    fun deleteDeliveryAddress(id: Long): LiveData<FetchState<Unit>> {
        deleteState.postValue(FetchState.Progress())

        val onSuccess = deleteState::postSuccess
        val onError = deleteState::postError

        val single = Single.just(id)
                .flatMap { repository.deleteDeliveryAddress(it) }
                .subscribeOn(Schedulers.io())

        compositeDisposable += single.subscribeBy(
                onSuccess = onSuccess,
                onError = onError
        )

        return deleteState
    }

    /**
     * Called from the ViewModel's onCleared; after this, in-flight requests no longer post into
     * the states.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
