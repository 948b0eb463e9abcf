/*
 * Loads the user's orders one numbered page at a time for the paging library and maps each network
 * entry to a row model. The first load reports progress, then success or failure, through the
 * shared state LiveData. Later loads report only failures. A page shorter than requested ends the
 * list.
 */
package pl.garrofen.feature.orders.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.orders.ui.list.mapper.OrdersMapper
import pl.garrofen.feature.orders.ui.list.model.UiOrders

/**
 * Pages of the user's orders, fetched on the paging library's background thread; [state] tells how the first
 * page went and whether a later page failed.
 */
class OrdersDataSource(
    private val repository: OrdersRepository,
    private val mapper: OrdersMapper,
    private val state: MutableLiveData<FetchState<Unit>>,
) : PageKeyedDataSource<Int, UiOrders>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UiOrders>) {
        state.postValue(FetchState.Progress())
        // Blocks on the repository call. The paging library runs loads off the main thread, hence
        // postValue.
        runCatching { load(0, params.requestedLoadSize) }
            .onSuccess {
                state.postValue(FetchState.Success(Unit))
                // The next key is 1 only for a full page. With 10 requested and 7 returned, there
                // is no next page.
                callback.onResult(it, null, if (it.size < params.requestedLoadSize) null else 1)
            }
            .onFailure { state.postValue(FetchState.Error(it)) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UiOrders>) {
        // Page numbers count in units of the requested size. They line up only while every request
        // uses the same size, which the view model's config ensures.
        runCatching { load(params.key, params.requestedLoadSize) }
            .onSuccess { callback.onResult(it, if (it.size < params.requestedLoadSize) null else params.key + 1) }
            .onFailure { state.postValue(FetchState.Error(it)) }
    }

    /**
     * Paging only goes forward from page 0.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, UiOrders>) = Unit

    private fun load(page: Int, size: Int): List<UiOrders> =
        repository.getOrders(page, size).blockingGet().map(mapper::mapFromNetwork)

    class Factory(
        private val repository: OrdersRepository,
        private val mapper: OrdersMapper,
        private val state: MutableLiveData<FetchState<Unit>>,
    ) : DataSource.Factory<Int, UiOrders>() {
        // Every new source writes to the same state LiveData.
        override fun create(): DataSource<Int, UiOrders> = OrdersDataSource(repository, mapper, state)
    }
}
