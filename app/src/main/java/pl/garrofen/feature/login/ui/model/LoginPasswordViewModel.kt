/*
 * Sends the login, password and device id to the chosen catering's endpoint, and stores the
 * returned tokens and that endpoint in AppPreferences. The fragment sees the results through
 * isButtonLoading and two one-shot events: an error message or loggedIn.
 */
package pl.garrofen.feature.login.ui.model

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
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.string.RString
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.feature.login.repository.StartRepository
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The password step: trades the login and password for the session's tokens, on the chosen catering's
 * endpoint, and stores them.
 */
@HiltViewModel
class LoginPasswordViewModel @Inject constructor(
    private val startRepository: StartRepository,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    /**
     * Holds the login request so that onCleared can cancel it.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _isButtonLoading = MutableLiveData(false)
    val isButtonLoading: LiveData<Boolean> = _isButtonLoading

    /**
     * SingleLiveEvent is used so that each message or login is delivered once, not replayed to a
     * new observer.
     */
    val showErrorDialog = SingleLiveEvent<RString>()
    val loggedIn = SingleLiveEvent<Unit>()

    /**
     * On success the button is deliberately left loading, because the user panel still has to be
     * fetched. Only an error or onUserPanelFailed resets it.
     */
    fun onLoginClicked(login: String, password: String, catering: UiUserCatering?) {
        _isButtonLoading.value = true
        // A null catering sends a null endpoint, and the same null is stored as
        // dynamicEndpointUrl. The tokens are saved before loggedIn fires, so the next step already
        // has them.
        compositeDisposable += startRepository.login(login, password, appPreferences.deviceId, catering?.endpointUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _isButtonLoading.value = false
                    showErrorDialog.value = it.resolveErrorMessage()
                },
                onSuccess = { tokens ->
                    appPreferences.dynamicEndpointUrl = catering?.endpointUrl
                    appPreferences.accessToken = tokens.accessToken
                    appPreferences.refreshToken = tokens.refreshToken
                    loggedIn.value = Unit
                }
            )
    }

    /** The user panel could not be fetched after the login. */
    fun onUserPanelFailed() {
        _isButtonLoading.value = false
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
