/*
 * Loads the user panel and the user profile together, maps them to UI models and saves them to
 * Crashlytics, AppPreferences, UserPanelStorage and the profile updater. Each request's progress
 * and result are published as a FetchState through LiveData. Delivery addresses are loaded the
 * same way but are not saved automatically. Both requests share one CompositeDisposable, so
 * dispose cancels every pending fetch.
 */
package pl.garrofen.feature.login.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.base.ui.data.CompanyStorage
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.userpanel.UserPanelUpdater
import pl.garrofen.feature.common.userpanel.repository.UserPanelRepository
import pl.garrofen.feature.common.userprofile.UserProfileUpdater
import pl.garrofen.feature.common.userprofile.repository.UserDataRepository
import pl.garrofen.feature.mydiet.ui.home.mapper.DeliveryAddressResponseUserPanelMapper
import pl.garrofen.feature.mydiet.ui.home.mapper.UserPanelMapper
import pl.garrofen.feature.mydiet.ui.home.model.UiDeliveryAddressData
import pl.garrofen.feature.mydiet.ui.home.model.UiUserPanel
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.userdata.ui.mapper.UserProfileResponseMapper
import pl.garrofen.feature.userdata.ui.model.UiUserProfile

class UserPanelProvider @Inject constructor(
    private val userPanelRepository: UserPanelRepository,
    private val userDataRepository: UserDataRepository,
    private val userPanelStorage: UserPanelStorage,
    private val appPreferences: AppPreferences,
    private val userProfileUpdater: UserProfileUpdater,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val styleProvider: StyleProvider,
    private val application: Application,
    private val userPanelMapper: UserPanelMapper,
    private val userProfileMapper: UserProfileResponseMapper,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val deliveryAddressMapper: DeliveryAddressResponseUserPanelMapper,
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * One instance is shared by every getUserPanel call, so repeated calls re-post Progress to the
     * same observers. getDeliveryAddresses instead creates a new LiveData on each call.
     */
    private val userPanelFetchState = MutableLiveData<FetchState<UiUserPanel>>()

    fun getUserPanel(): LiveData<FetchState<UiUserPanel>> {
        // postValue can be called from any thread. If the result is posted before the main thread
        // runs, LiveData delivers only the latest value, so Progress may never be seen.
        userPanelFetchState.postValue(FetchState.Progress())

        // zipWith waits for both requests, and if either fails the whole fetch ends in Error. By
        // operator precedence, copy applies only to the mapped profile, which gets the panel's
        // landscape logo. The panel stays as the pair's first element.
        userPanelRepository
            .getUserPanel()
            .zipWith(userDataRepository.getUserProfile()) { userPanel, userProfile ->
                userPanelMapper.mapFromNetwork(userPanel) to userProfileMapper.mapFromNetwork(userProfile)
                    .copy(
                        logo = userPanel.logo.landscapeImage
                    )
            }
            .doOnSuccess {
                val userId = it.first.login
                firebaseCrashlytics.apply {
                    setUserId(userId)
                }
                // These saves run on the io thread before Success is posted. If any of them
                // throws, the chain turns into an error and Error is posted instead.
                saveUserPanelData(it.first)
                saveCompaniesData(it.first.company)
                saveUserProfileData(it.second)
            }
            .map { it.first }
            .subscribeOn(Schedulers.io())
            .let {
                // There is no observeOn, so both callbacks run on the io thread, which is why they
                // use postValue. After dispose, a subscription added here is disposed at once and
                // nothing more is posted.
                compositeDisposable += it.subscribeBy(
                    onSuccess = {
                        userPanelFetchState.postValue(
                            FetchState.Success(
                                it
                            )
                        )
                    },
                    onError = { userPanelFetchState.postValue(FetchState.Error()) }
                )
            }

        // This returns at once, before the request completes.
        return userPanelFetchState
    }

    private fun saveCompaniesData(companyStorage: CompanyStorage) {
        appPreferences.companyStorage = companyStorage
    }

    private fun saveUserProfileData(userProfile: UiUserProfile) {
        userProfileUpdater.update(userProfile)
    }

    fun saveUserPanelData(userPanel: UiUserPanel) {
        UserPanelUpdater.saveUserPanelData(
            userPanel,
            application,
            appPreferences,
            userPanelStorage,
            styleProvider
        )
    }

    /** The user's saved delivery addresses (GET users/addresses). */
    fun getDeliveryAddresses(): LiveData<FetchState<List<UiDeliveryAddressData>>> {
        // The initial Progress value is set in the constructor rather than posted, so a new
        // observer sees it right away.
        val fetchState = MutableLiveData<FetchState<List<UiDeliveryAddressData>>>(FetchState.Progress())
        // An empty address list still produces Success with an empty list.
        compositeDisposable += deliveryAddressRepository.getDeliveryAddresses()
            .map { response -> response.addresses.map { deliveryAddressMapper.mapFromNetwork(it) } }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { fetchState.postValue(FetchState.Success(it)) },
                onError = { fetchState.postValue(FetchState.Error()) }
            )
        return fetchState
    }

    /**
     * getDeliveryAddresses does not call this, so a caller must save the fetched list itself.
     */
    fun saveDeliveryAddressData(deliveryAddresses: List<UiDeliveryAddressData>) {
        appPreferences.deliveryAddresses = deliveryAddresses
    }

    /**
     * The disposable is disposed, not cleared, so this provider cannot start new fetches
     * afterwards.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
