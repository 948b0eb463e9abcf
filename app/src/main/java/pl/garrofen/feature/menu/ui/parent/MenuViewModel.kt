/*
 * Keeps the menu tab's state across configuration changes. The diet list starts from stored
 * preferences; a refresh replaces it and writes it back. The chosen spinner position and the day
 * are plain fields that the screen reads back.
 */
package pl.garrofen.feature.menu.ui.parent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.feature.common.userpanel.repository.UserPanelRepository
import pl.garrofen.feature.sharedpreferences.AppPreferences
import timber.log.Timber

/**
 * The menu tab: the user's active diets (the stored user panel's, refreshed from the backend on start and
 * on pull to refresh), the chosen diet and the day last looked at.
 */
@HiltViewModel
class MenuViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val userPanelRepository: UserPanelRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val _activeDiets = MutableLiveData(appPreferences.userPanelStorage.dietVariants)
    val activeDiets: LiveData<List<ActiveDiet>> = _activeDiets

    private val _lastDay = MutableLiveData<Long>()
    val lastDay: LiveData<Long> = _lastDay

    /**
     * Kept here so the spinner's choice is restored after the view is recreated; 0 is the first
     * diet.
     */
    private var selectedItemPosition = 0

    /**
     * The refresh starts as soon as the ViewModel is created, before any screen asks for it.
     */
    init {
        refresh()
    }

    fun getSelectedItemPosition() = selectedItemPosition

    fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position
    }

    fun selectDay(day: Long) {
        _lastDay.value = day
    }

    /** Fetches the user panel again; its active diets replace the shown ones and are stored. */
    fun refresh() {
        // Runs on the io scheduler with no observeOn, so the results reach LiveData through
        // postValue.
        disposables += userPanelRepository.getUserPanel()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { panel ->
                    appPreferences.userPanelStorage = appPreferences.userPanelStorage.apply { dietVariants = panel.activeDiets }
                    _activeDiets.postValue(panel.activeDiets)
                },
                // The stored diets stay shown; only the pull-to-refresh indicator needs an answer.
                onError = {
                    Timber.e(it)
                    _activeDiets.postValue(_activeDiets.value)
                },
            )
    }

    /**
     * Disposing cancels a fetch that is still running, so no callback posts after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
