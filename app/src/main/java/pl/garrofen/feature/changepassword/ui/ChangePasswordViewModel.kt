/*
 * Holds the typed passwords in one ChangePasswordModel that the validator reads. onTextChanged
 * writes into that model, and onSaveClicked validates everything before sending anything. Only an
 * error-free form reaches the repository, and the button shows loading until the request ends. The
 * result is reported through one-off events.
 */
package pl.garrofen.feature.changepassword.ui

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
import pl.garrofen.feature.changepassword.network.ChangePasswordRepository
import pl.garrofen.feature.changepassword.ui.model.ChangePasswordModel
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputValidator
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs

/** The change-password form: the validator's checks first, then the backend's (which checks the old password). */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val repository: ChangePasswordRepository,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val model = ChangePasswordModel()
    /**
     * The validator gets the same model instance that onTextChanged writes, so validateAll always
     * sees the latest text.
     */
    private val validator = ChangePasswordInputValidator(model)

    private val _errors = MutableLiveData<Map<ChangePasswordInputs, Int>>(emptyMap())
    val errors: LiveData<Map<ChangePasswordInputs, Int>> = _errors

    private val _isButtonLoading = MutableLiveData(false)
    val isButtonLoading: LiveData<Boolean> = _isButtonLoading

    val showErrorDialog = SingleLiveEvent<RString>()
    val passwordChanged = SingleLiveEvent<Unit>()

    fun onTextChanged(input: ChangePasswordInputs, text: String) {
        // The value is set through the input's mutable property reference on the shared model.
        validator.getModelProperty(input).set(model, text)
    }

    fun onSaveClicked() {
        val errors = validator.validateAll()
        // The errors are published even when empty, which clears the messages from an earlier
        // attempt.
        _errors.value = errors
        if (errors.isNotEmpty()) return
        _isButtonLoading.value = true
        // The request runs on the io scheduler and delivers on the main thread, where LiveData
        // values may be set. Null passwords are sent as empty strings.
        compositeDisposable += repository.changePassword(model.oldPassword.orEmpty(), model.newPassword.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _isButtonLoading.value = false
                    showErrorDialog.value = it.resolveErrorMessage()
                },
                onComplete = {
                    _isButtonLoading.value = false
                    passwordChanged.value = Unit
                },
            )
    }

    /**
     * Disposing drops a pending request, so its callbacks cannot fire after the view model is
     * cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
