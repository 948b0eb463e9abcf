/*
 * Builds the paged orders LiveData once per view model. It is backed by a data source factory that
 * writes fetch state into _state.
 */
package pl.garrofen.feature.orders.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.orders.repository.OrdersRepository
import pl.garrofen.feature.orders.ui.list.mapper.OrdersMapper
import pl.garrofen.feature.orders.ui.list.model.UiOrders

/** The user's orders, page by page. */
@HiltViewModel
class OrdersViewModel @Inject constructor(
    repository: OrdersRepository,
    mapper: OrdersMapper,
) : ViewModel() {

    /**
     * Starts at Progress so the spinner shows before the first load posts anything.
     */
    private val _state = MutableLiveData<FetchState<Unit>>(FetchState.Progress())
    val state: LiveData<FetchState<Unit>> = _state

    /**
     * The initial load hint equals the page size (10), so page numbers stay aligned with item
     * counts. Placeholders are off.
     */
    val orders: LiveData<PagedList<UiOrders>> = LivePagedListBuilder(
        OrdersDataSource.Factory(repository, mapper, _state),
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).setEnablePlaceholders(false).build(),
    ).build()

    companion object {
        const val PAGE_SIZE = 10
    }
}
