/*
 * Holds the consents screen's list. It loads the user panel, maps its company's agreements, and
 * keeps two copies: saved, as last loaded, and agreements, as the user has edited them. Every
 * change goes through publish, which rebuilds the whole row list into items, and the confirm
 * button is enabled while the two copies differ. Confirming either marks the missing required
 * agreements or sends only the changed ones and then reloads, so saved catches up with the server.
 * All Rx work runs on io and lands on the main thread, and every subscription is dropped in
 * onCleared.
 */
package pl.garrofen.feature.consents.ui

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
import pl.garrofen.R
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.string.RString
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.userpanel.repository.UserPanelRepository
import pl.garrofen.feature.consents.network.ConsentsRepository
import pl.garrofen.feature.consents.ui.model.ConsentItem
import pl.garrofen.feature.mydiet.ui.home.mapper.AgreementsMapper
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The user's agreements with the catering, read from the user panel's company; the confirm button saves the
 * changed ones once every required agreement is given.
 */
@HiltViewModel
class ConsentsViewModel @Inject constructor(
    private val userPanelRepository: UserPanelRepository,
    private val consentsRepository: ConsentsRepository,
    private val agreementsMapper: AgreementsMapper,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Baseline from the last successful load. It is compared against agreements both to enable the
     * button and to pick what to send.
     */
    private var saved: List<ConsentItem.UiAgreement> = emptyList()
    private var agreements: List<ConsentItem.UiAgreement> = emptyList()

    /**
     * Starts as Progress so the screen shows loading before the first load ends. A failed load,
     * even a reload after saving, replaces the rows with Error.
     */
    private val _items = MutableLiveData<FetchState<List<ConsentItem>>>(FetchState.Progress())
    val items: LiveData<FetchState<List<ConsentItem>>> = _items

    val showMessage = SingleLiveEvent<RString>()

    init {
        load()
    }

    private fun load() {
        compositeDisposable += userPanelRepository.getUserPanel()
            .map { agreementsMapper.mapFromNetwork(it.company) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { _items.value = FetchState.Error(it) },
                onSuccess = {
                    saved = it
                    agreements = it
                    publish()
                },
            )
    }

    fun onAgreementCheckboxClicked(agreement: ConsentItem.UiAgreement) {
        // Swaps in the row the view sent, carrying its new selection, matched by itemId, and
        // clears its error, so ticking a flagged agreement removes its message.
        agreements = agreements.map { if (it.itemId == agreement.itemId) agreement.copy(error = null) else it }
        publish()
    }

    fun onConfirmClicked() {
        // isSelected != true counts both false and null as not given.
        val missing = agreements.filter { it.required && it.isSelected != true }
        if (missing.isNotEmpty()) {
            agreements = agreements.map {
                // Membership uses equals on the whole agreement. Rows only get the error; the
                // selection is left as is and nothing is sent.
                if (it in missing) it.copy(error = RString.Resource(R.string.consentsrequiredConsent)) else it
            }
            publish()
            return
        }
        // An agreement counts as changed when saved has no entry with the same itemId and
        // selection. For example, if saved has A=false and B=true and agreements now has A=true
        // and B=true, only A is sent.
        val changes = agreements.filter { agreement -> saved.none { it.itemId == agreement.itemId && it.isSelected == agreement.isSelected } }
        // Keyed by name. A null selection is sent as false, and rows that share a name keep the
        // last one's value.
        compositeDisposable += consentsRepository.saveAgreements(changes.associate { it.name to (it.isSelected == true) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { showMessage.value = it.resolveErrorMessage() },
                onComplete = {
                    showMessage.value = RString.Resource(R.string.consentssaved)
                    load()
                },
            )
    }

    private fun publish() {
        // A blank stored logo means no logo row.
        val logo = appPreferences.userPanelStorage.logo.takeIf { it.isNotBlank() }?.let { ConsentItem.Logo(it) }
        // Uses data-class equality over the whole lists, so any field difference enables the
        // button.
        val changed = agreements != saved
        _items.value = FetchState.Success(
            listOfNotNull(logo) + agreements +
                ConsentItem.ConfirmButton(RString.Resource(R.string.consentssave), isEnabled = changed)
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
