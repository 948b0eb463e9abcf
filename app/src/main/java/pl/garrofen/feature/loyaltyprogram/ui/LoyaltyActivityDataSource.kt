package pl.garrofen.feature.loyaltyprogram.ui

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.loyaltyprogram.network.LoyaltyProgramRepository
import pl.garrofen.feature.loyaltyprogram.network.model.UiLoyaltyActivity

/**
 * Pages of the points history, fetched on the paging library's background thread; [state] tells how the
 * first page went, and whether a later page failed.
 */
class LoyaltyActivityDataSource(
    private val repository: LoyaltyProgramRepository,
    private val mapper: LoyaltyActivityMapper,
    private val state: MutableLiveData<FetchState<Unit>>,
) : PageKeyedDataSource<Int, UiLoyaltyActivity>() {

    /**
     * The first page is always page 0. There is no previous key because only forward loading is
     * supported.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UiLoyaltyActivity>) {
        // Progress is shown before the load, posted from the paging background thread.
        state.postValue(FetchState.Progress())
        runCatching { load(0, params.requestedLoadSize) }
            .onSuccess {
                state.postValue(FetchState.Success(Unit))
                // A short page means it is the last one. For example, 13 items when 20 were asked
                // for gives a null next key, and loading stops.
                callback.onResult(it, null, if (it.size < params.requestedLoadSize) null else 1)
            }
            .onFailure { state.postValue(FetchState.Error(it)) }
    }

    /**
     * Fetches the page named by the key. The same short-page rule decides whether params.key + 1
     * follows.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UiLoyaltyActivity>) {
        runCatching { load(params.key, params.requestedLoadSize) }
            .onSuccess { callback.onResult(it, if (it.size < params.requestedLoadSize) null else params.key + 1) }
            .onFailure { state.postValue(FetchState.Error(it)) }
    }

    /**
     * Newer entries are never loaded in front of the list.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UiLoyaltyActivity>) = Unit

    /**
     * blockingGet is used because the paging library already runs this on a background thread. The
     * position passed to the mapper is page * size + index; for example, page 2 with size 20 at
     * index 3 gives position 43.
     */
    private fun load(page: Int, size: Int): List<UiLoyaltyActivity> =
        repository.getActivities(page, size).blockingGet()
            .mapIndexed { index, activity -> mapper.mapFromNetwork(activity, page * size + index) }

    /**
     * Every DataSource it creates shares the same state LiveData, so the screen sees the status of
     * whichever source is current.
     */
    class Factory(
        private val repository: LoyaltyProgramRepository,
        private val mapper: LoyaltyActivityMapper,
        private val state: MutableLiveData<FetchState<Unit>>,
    ) : DataSource.Factory<Int, UiLoyaltyActivity>() {
        /**
         * The paging library calls this again whenever a fresh source is needed.
         */
        override fun create(): DataSource<Int, UiLoyaltyActivity> = LoyaltyActivityDataSource(repository, mapper, state)
    }
}
