/*
 * Exposes the home screen's user panel and delivery addresses as LiveData supplied by
 * UserPanelProvider, and reads company and user values from AppPreferences' userPanelStorage. Each
 * stream is a switchMap over a trigger LiveData, so setting the trigger makes the provider supply
 * a new source. Fetched results are passed back to the provider to save, and the provider is
 * disposed when the ViewModel is cleared.
 */
package pl.garrofen.feature.mydiet.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.base.ui.data.RefreshFragments
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.login.ui.UserPanelProvider
import pl.garrofen.feature.mydiet.ui.home.model.UiDeliveryAddressData
import pl.garrofen.feature.mydiet.ui.home.model.UiUserPanel
import pl.garrofen.feature.sharedpreferences.AppPreferences

@HiltViewModel
class UserPanelViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val refreshFragments: RefreshFragments,
    private val provider: UserPanelProvider
) : ViewModel() {

    /**
     * This is created with no value, so the user panel is not requested until refresh() or
     * onFragmentStart sets one.
     */
    private val refreshQuery = MutableLiveData<Unit>()

    val userPanelFetchState: LiveData<FetchState<UiUserPanel>> =
        refreshQuery.switchMap { provider.getUserPanel() }

    /**
     * This starts with Unit, so addresses are requested once deliveryAddressesFetchState is
     * observed, and nothing here sets it again.
     */
    private val refreshLiveData = MutableLiveData(Unit)

    val deliveryAddressesFetchState: LiveData<FetchState<List<UiDeliveryAddressData>>> =
        refreshLiveData.switchMap { provider.getDeliveryAddresses() }

    /**
     * The flag is cleared before posting, so one refresh request causes one reload. Posting the
     * current value makes switchMap call getUserPanel again.
     */
    fun onFragmentStart() {
        if (refreshFragments.refreshMyDiet) {
            refreshFragments.refreshMyDiet = false
            refreshQuery.postValue(refreshQuery.value)
        }
    }

    fun onDeliveryAddressListFetched(result: List<UiDeliveryAddressData>) {
        provider.saveDeliveryAddressData(result)
    }

    fun onUserPanelDataFetched(userPanel: UiUserPanel) {
        provider.saveUserPanelData(userPanel)
    }

    fun refresh() {
        refreshQuery.value = Unit
    }

    fun getCompanyLogo(): String = appPreferences.userPanelStorage.logo

    /**
     * After this the getters below return whatever defaults a new UserPanelStorage holds.
     */
    fun clearPreferencesPanelStorage() {
        appPreferences.userPanelStorage = UserPanelStorage()
    }

    fun getCompanyCode(): String = appPreferences.userPanelStorage.code

    fun getUserId(): Long = appPreferences.userPanelStorage.userId

    override fun onCleared() {
        provider.dispose()
    }

}
