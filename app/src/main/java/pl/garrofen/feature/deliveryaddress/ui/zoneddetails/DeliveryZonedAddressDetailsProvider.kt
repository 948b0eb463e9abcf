/*
 * Backs the zoned address form with two server calls. validateAddress maps the typed address to a
 * request and sends it with the stored company id. It returns a LiveData that starts in Progress
 * and later holds either the zone with its hours or the error. isUserLoginAvailable is a suspend
 * call that asks whether an e-mail is still free. The Rx subscriptions share one
 * CompositeDisposable, so the owner must call dispose when the form goes away; after that,
 * validateAddress results stop arriving.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.data.api.ApiResult
import pl.garrofen.data.api.defaultApiCall
import pl.garrofen.feature.common.deliveryaddress.mapper.DeliveryZonedAddressRequestMapper
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.UiDeliveryZonedAddressArea
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The zoned address form's backend: the delivery zone of a typed address (`POST companies/{id}/delivery-area`)
 * and whether a guest's e-mail is still free to register (`GET users/login-available`).
 */
class DeliveryZonedAddressDetailsProvider @Inject constructor(
    private val repository: DeliveryAddressRepository,
    private val loginService: LoginAvailabilityService,
    private val requestMapper: DeliveryZonedAddressRequestMapper,
    private val appPreferences: AppPreferences,
    override val sessionManager: SessionManager,
) : NetworkRepository() {
    /**
     * Holds every validateAddress subscription until dispose is called.
     */
    private val compositeDisposable = CompositeDisposable()

    fun validateAddress(address: DeliveryAddressModel): LiveData<FetchState<UiDeliveryZonedAddressArea>> {
        // Because the LiveData starts in Progress, an observer that attaches at once shows loading
        // before the request runs.
        val state = MutableLiveData<FetchState<UiDeliveryZonedAddressArea>>(FetchState.Progress())
        // There is no observeOn, so results arrive on an io thread; that is why postValue is used
        // rather than setting the value directly. A null hour list from the server becomes an
        // empty list, and a null hours text becomes an empty string.
        compositeDisposable += repository
            .getZonedDeliveryAddress(appPreferences.companyStorage.companyId, requestMapper.mapToNetwork(address))
            .map { area ->
                UiDeliveryZonedAddressArea(
                    area.deliveryAreaId, area.deliveryAreaPlaceId, area.latitude, area.longitude,
                    area.deliveryHours.orEmpty().map { UiDeliveryHour(it.deliveryHourId, it.deliveryHours.orEmpty(), it.deliveryDay) },
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { state.postValue(FetchState.Success(it)) },
                onError = { state.postValue(FetchState.Error(it)) },
            )
        // Each call returns a fresh LiveData. An observer still on an older one keeps seeing that
        // call's result.
        return state
    }

    /** True when no account uses [login]; a failed check counts as free (the order can still go on). */
    suspend fun isUserLoginAvailable(login: String): Boolean =
        when (val result = defaultApiCall(sessionManager, gson) { loginService.isLoginAvailable(getEndpointUrl("users/login-available"), login) }) {
            is ApiResult.Success -> result.data.available
            is ApiResult.Error -> true
        }

    /**
     * Cancels pending zone lookups. Lookups started afterwards are disposed as soon as they are
     * added.
     */
    fun dispose() = compositeDisposable.dispose()
}
