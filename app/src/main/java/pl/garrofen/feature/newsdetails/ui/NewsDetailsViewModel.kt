/*
 * Loads one news item when the ViewModel is created and exposes it as FetchState LiveData. The id
 * comes from the screen's arguments in SavedStateHandle. The repository's single is mapped to
 * UiNewsDetails off the main thread, and its result or error becomes the state on the main thread.
 * The subscription lasts until onCleared.
 */
package pl.garrofen.feature.newsdetails.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.newsdetails.NewsDetailsMapper
import pl.garrofen.feature.newsdetails.network.NewsDetailsRepository
import pl.garrofen.feature.newsdetails.ui.model.UiNewsDetails

/** The news item that the screen's arguments name, fetched by its id when the screen opens. */
@HiltViewModel
class NewsDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    newsDetailsRepository: NewsDetailsRepository,
    newsDetailsMapper: NewsDetailsMapper,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts at Progress, so an observer sees loading before the fetch ends.
     */
    private val _news = MutableLiveData<FetchState<UiNewsDetails>>(FetchState.Progress())
    val news: LiveData<FetchState<UiNewsDetails>> = _news

    init {
        // Throws if the argument is missing, so the ViewModel can't be built without it; only the
        // id reaches the repository.
        val newsId = NewsDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).newsDetailsArgs.newsId
        // Fetching and mapping run on the io scheduler, and the outcome comes back on the main
        // thread, where setting value is allowed.
        compositeDisposable += newsDetailsRepository.getNewsDetails(newsId)
            .map(newsDetailsMapper::mapFromNetwork)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { _news.value = FetchState.Error(it) },
                onSuccess = { _news.value = FetchState.Success(it) },
            )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
