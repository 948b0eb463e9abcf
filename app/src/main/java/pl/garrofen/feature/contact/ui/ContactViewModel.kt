/*
 * Fetches the contact once in init, maps it to UiContact on the io thread and publishes it on the
 * main thread as a FetchState, starting from Progress. There is no retry, so an error stays until
 * a new view model is made. channelsOf drops channels that are null or blank; for example, phone
 * "123", email null and webPage " " yield only PHONE. The subscription is disposed in onCleared.
 */
package pl.garrofen.feature.contact.ui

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
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.contact.ContactMapper
import pl.garrofen.feature.contact.network.ContactRepository
import pl.garrofen.feature.contact.ui.model.ContactReferenceType
import pl.garrofen.feature.contact.ui.model.UiContact

/** The catering's contact details, fetched once when the screen opens. */
@HiltViewModel
class ContactViewModel @Inject constructor(
    contactRepository: ContactRepository,
    contactMapper: ContactMapper,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _contact = MutableLiveData<FetchState<UiContact>>(FetchState.Progress())
    val contact: LiveData<FetchState<UiContact>> = _contact

    init {
        // The constructor parameters are used only here, so they are not kept as fields.
        compositeDisposable += contactRepository.getContact()
            .map(contactMapper::mapFromNetwork)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { _contact.value = FetchState.Error(it) },
                onSuccess = { _contact.value = FetchState.Success(it) },
            )
    }

    /** The channels the catering gave, in the order they are listed. */
    fun channelsOf(contact: UiContact): List<Pair<ContactReferenceType, String>> = listOf(
        ContactReferenceType.PHONE to contact.phoneNumber,
        ContactReferenceType.EMAIL to contact.email,
        ContactReferenceType.WEBPAGE to contact.webPage,
        ContactReferenceType.FACEBOOK to contact.facebook,
        ContactReferenceType.INSTRAGRAM to contact.instagram,
    ).mapNotNull { (type, value) -> value?.takeIf { it.isNotBlank() }?.let { type to it } }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
