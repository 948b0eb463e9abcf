/*
 * Offers the same fetch in two ways. getDeliveryAddresses runs the repository's Single on the io
 * scheduler and posts progress, success or error into LiveData, keeping the subscription until
 * dispose. getDeliveryAddressList blocks on the Single inside Dispatchers.IO and returns a sealed
 * result. Both end the list with an "add new address" row whose itemId is 0.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.garrofen.feature.chooseadeliveryaddress.ChooseADeliveryAddressResponseMapper
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiAddNewDeliveryAddressButton
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiChooseADeliveryAddressItem
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository

/** The user's saved addresses (`GET users/addresses`) as the delivery step's list, ending with "add new address". */
class ChooseADeliveryAddressProvider @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository,
) {
    /**
     * A var so that the internal constructor can replace it after the primary constructor has set
     * the default.
     */
    private var responseMapper = ChooseADeliveryAddressResponseMapper()
    private val compositeDisposable = CompositeDisposable()

    /** The older list's form: its own mapper. */
    internal constructor(deliveryAddressRepository: DeliveryAddressRepository, mapper: ChooseADeliveryAddressResponseMapper) :
        this(deliveryAddressRepository) {
        responseMapper = mapper
    }

    /**
     * The older list's fetch: the addresses and the add button as a [FetchState]; no saved address is an error
     * ([NoDeliveryAddressException]).
     */
    fun getDeliveryAddresses(): LiveData<FetchState<List<UiChooseADeliveryAddressItem>>> {
        // Starts at Progress, so an observer sees loading before the result. Later values are
        // posted from the io thread.
        val state = MutableLiveData<FetchState<List<UiChooseADeliveryAddressItem>>>(FetchState.Progress())
        // An exception thrown by the mapper inside map reaches onError.
        compositeDisposable += deliveryAddressRepository.getDeliveryAddresses()
            .map { responseMapper.mapFromNetwork(it).addresses + UiAddNewDeliveryAddressButton(0L) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { state.postValue(FetchState.Success(it)) },
                onError = { state.postValue(FetchState.Error(it)) },
            )
        // Returned at once, before the fetch ends.
        return state
    }

    /**
     * Call this last. A fetch added after disposal is disposed at once, and its LiveData stays at
     * Progress.
     */
    fun dispose() = compositeDisposable.dispose()

    sealed class DeliveryAddressListResult {
        data class Success(val delegatesList: List<UiChooseADeliveryAddressItem>) : DeliveryAddressListResult()
        data class Error(val exception: Throwable) : DeliveryAddressListResult()
    }

    /** No saved address is a list with only the add button (the mapper reports it as [NoDeliveryAddressException]). */
    suspend fun getDeliveryAddressList(): DeliveryAddressListResult = withContext(Dispatchers.IO) {
        try {
            val addresses = responseMapper
                .mapFromNetwork(deliveryAddressRepository.getDeliveryAddresses().blockingGet()).addresses
            DeliveryAddressListResult.Success(addresses + UiAddNewDeliveryAddressButton(0L))
        } catch (noAddress: NoDeliveryAddressException) {
            DeliveryAddressListResult.Success(listOf(UiAddNewDeliveryAddressButton(0L)))
        } catch (error: Exception) {
            // blockingGet wraps a checked exception in a RuntimeException, so the cause is
            // unwrapped here. An IOException from the call is reported as itself, while a
            // RuntimeException without a cause is reported as it is.
            DeliveryAddressListResult.Error(error.cause.takeIf { error is RuntimeException && it != null } ?: error)
        }
    }
}
