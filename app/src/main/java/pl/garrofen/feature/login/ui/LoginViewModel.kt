/*
 * Drives the login screen. On creation it works out from the stored tokens and the build flag
 * whether a session already exists, and it exposes that result and the cached deep link as
 * null-filtered flows. On submit it silently ends any old session and, in multi-catering builds,
 * fetches the user's caterings. It then sends a one-shot event to open password input or the
 * catering list, paired with the cached deep link. Rx subscriptions and providers are released in
 * onCleared.
 */
package pl.garrofen.feature.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pl.garrofen.BuildConfig
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.string.RString
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.feature.login.ui.model.DeepLinkData
import pl.garrofen.feature.mydiet.ui.home.LogoutProvider
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering
import pl.garrofen.feature.sharedpreferences.AppPreferences
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject internal constructor(
    private val appPreferences: AppPreferences,
    private val userPanelProvider: UserPanelProvider,
    private val loginProvider: LoginProvider,
    private val logoutProvider: LogoutProvider,
    private val sessionManager: SessionManager,
) : ViewModel() {

    /**
     * A null CachedViewData means no deep link has been resolved yet, while a resolved but absent
     * deep link is a non-null wrapper around null.
     */
    data class CachedViewData(
        val deepLinkData: DeepLinkData?
    )

    private val _cachedViewData: MutableStateFlow<CachedViewData?> = MutableStateFlow(null)
    val cachedViewData = _cachedViewData.filterNotNull()

    private val _isLoggedIn: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val isLoggedIn = _isLoggedIn.filterNotNull()

    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order
     * and getLoggedInCondition may add a subscription during construction.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        getLoggedInCondition()
    }

    /**
     * The cases are checked in order: no token means logged out; in a single-catering build any
     * token means logged in; in a multi-catering build with no stored endpoint, the endpoint is
     * looked up before the answer is known.
     */
    private fun getLoggedInCondition() {
        when {
            appPreferences.accessToken == null -> _isLoggedIn.value = false

            !BuildConfig.MULTIPLE_CATERINGS -> {
                _isLoggedIn.value = true
            }

            /* Fix for the situation when user has logged in before
            first catering fetching build was released. */
            appPreferences.dynamicEndpointUrl == null -> {
                Timber.d("First launch after update. Trying to fetch dynamic url...")
                val accessToken = appPreferences.accessToken
                val refreshToken = appPreferences.refreshToken
                // The tokens are kept in locals and removed from preferences while the lookup
                // runs. They are written back only on success, so on an error or an empty list
                // they stay cleared.
                appPreferences.accessToken = null
                appPreferences.refreshToken = null
                compositeDisposable += loginProvider.fetchUserCaterings(appPreferences.userProfile.login)
                    .subscribeBy(
                        onError = {
                            Timber.d("Dynamic url fetch failed. Logging out")
                            _isLoggedIn.value = false
                        },
                        onSuccess = { userCaterings ->
                            val userCatering = userCaterings.firstOrNull()
                            if (userCatering == null) {
                                Timber.d("No caterings for stored login. Logging out")
                                _isLoggedIn.value = false
                            } else {
                                Timber.d("Dynamic url fetch successful. Trying to log in")
                                // Only the first catering supplies the endpoint, even when several
                                // are returned. The endpoint is stored before the tokens are
                                // restored and before isLoggedIn becomes true.
                                appPreferences.dynamicEndpointUrl = userCatering.endpointUrl
                                appPreferences.accessToken = accessToken
                                appPreferences.refreshToken = refreshToken
                                _isLoggedIn.value = true
                            }
                        }
                    )
                }
            else -> {
                _isLoggedIn.value = true
            }
        }
    }

    /**
     * Each assignment, even of the same Unit, makes the switchMap call getUserPanel again while
     * userPanelFetchState is observed.
     */
    fun onLoggedIn() {
        fetchUserPanel.value = Unit
    }

    /** Once the user panel of the login is stored: the user's push messages come to this device. */
    fun subscribeDevice() {
        sessionManager.subscribeDevice()
    }

    /**
     * The work runs in viewModelScope because clearing the session suspends. The loading flag is
     * reset on every path: in onError, in handleUserCateringsResponse, or directly in the
     * single-catering branch.
     */
    fun onNextButtonClicked(login: String) {
        viewModelScope.launch {
            _isButtonLoading.value = true
            clearSessionBeforeLogin()
            if (BuildConfig.MULTIPLE_CATERINGS) {
                compositeDisposable += loginProvider.fetchUserCaterings(login)
                    .subscribeBy(
                        onError = { error ->
                            Timber.d("No caterings for this user")
                            _isButtonLoading.value = false
                            _showErrorDialog.value = error.resolveErrorMessage()
                        },
                        onSuccess = ::handleUserCateringsResponse
                    )
            } else {
                _isButtonLoading.value = false
                navigateToPasswordInput(null)
            }
        }
    }

    /**
     * Only a list of exactly one catering skips the chooser. An empty list also goes to the
     * catering list, not to an error.
     */
    private fun handleUserCateringsResponse(userCaterings: List<UiUserCatering>) {
        _isButtonLoading.value = false
        if (userCaterings.size == 1) {
            Timber.d("User has only 1 catering")
            navigateToPasswordInput(userCaterings.first())
        } else {
            Timber.d("User has more than 1 catering")
            navigateToCateringList(userCaterings)
        }
    }

    val userId get() = appPreferences.userPanelStorage.userId
    val deviceId get() = appPreferences.deviceId
    val companyCode get() = appPreferences.userPanelStorage.code

    private val fetchUserPanel = MutableLiveData<Unit>()
    val userPanelFetchState = Transformations.switchMap(fetchUserPanel) {
        userPanelProvider.getUserPanel()
    }

    /**
     * Both events carry the deep link read at emission time, which is null if onDeeplinkResolved
     * has not run yet.
     */
    val navigateToCateringList = SingleLiveEvent<Pair<List<UiUserCatering>, DeepLinkData?>>()
    val navigateToPasswordInput = SingleLiveEvent<Pair<UiUserCatering?, DeepLinkData?>>()
    private fun navigateToCateringList(userCaterings: List<UiUserCatering>) {
        navigateToCateringList.value = userCaterings to _cachedViewData.value?.deepLinkData
    }

    private fun navigateToPasswordInput(userCatering: UiUserCatering?) {
        navigateToPasswordInput.value = userCatering to _cachedViewData.value?.deepLinkData
    }

    private val _showErrorDialog = SingleLiveEvent<RString>()
    val showErrorDialog: LiveData<RString> = _showErrorDialog

    private val _isButtonLoading = MutableLiveData(false)
    val isButtonLoading: LiveData<Boolean> = _isButtonLoading

    /**
     * This also disposes a catering fetch started from init or onNextButtonClicked that is still
     * in flight.
     */
    override fun onCleared() {
        loginProvider.dispose()
        userPanelProvider.dispose()
        compositeDisposable.dispose()
    }

    /**
     * A StateFlow drops a value equal to the current one, so calling this again with an equal deep
     * link does not notify collectors a second time.
     */
    fun onDeeplinkResolved(deepLinkData: DeepLinkData?) {
        viewModelScope.launch {
            _cachedViewData.emit(CachedViewData(deepLinkData))
        }
    }

    private val _shouldReloadActivity = SingleLiveEvent<Boolean>()
    val shouldReloadActivity: LiveData<Boolean> = _shouldReloadActivity

    fun onUserNotLoggedIn() {
        viewModelScope.launch {
            // The stored token decides both steps. With a token, the backend session is ended and
            // shouldReloadActivity emits true; without one, only the local logout runs and it
            // emits false.
            val shouldRefetchUserPanel = appPreferences.accessToken != null
            logoutProvider.logout(silentLogin = true, fullLogoutFromBackend = shouldRefetchUserPanel)
            _shouldReloadActivity.value = shouldRefetchUserPanel
        }
    }

    private suspend fun clearSessionBeforeLogin() {
        // This uses the same token check as onUserNotLoggedIn but emits no reload, since
        // onNextButtonClicked goes on to the catering lookup.
        val shouldRefetchUserPanel = appPreferences.accessToken != null
        logoutProvider.logout(silentLogin = true, fullLogoutFromBackend = shouldRefetchUserPanel)
    }
}
