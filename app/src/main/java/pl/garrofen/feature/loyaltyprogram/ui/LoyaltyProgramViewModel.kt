/*
 * Builds the paged points history from LoyaltyActivityDataSource and shares one FetchState
 * LiveData with every data source it creates. The fragment observes both.
 */
package pl.garrofen.feature.loyaltyprogram.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.loyaltyprogram.network.LoyaltyProgramRepository
import pl.garrofen.feature.loyaltyprogram.network.model.UiLoyaltyActivity

/** The user's loyalty points history, page by page. */
@HiltViewModel
class LoyaltyProgramViewModel @Inject constructor(
    repository: LoyaltyProgramRepository,
    mapper: LoyaltyActivityMapper,
) : ViewModel() {

    /**
     * Starts as Progress, so the spinner is shown before the first load posts anything.
     */
    private val _state = MutableLiveData<FetchState<Unit>>(FetchState.Progress())
    val state: LiveData<FetchState<Unit>> = _state

    /**
     * Page size and the initial load hint are both PAGE_SIZE. Because of this, page numbers and
     * the mapper's positions (page * size + index) line up from the first page on.
     */
    val activities: LiveData<PagedList<UiLoyaltyActivity>> = LivePagedListBuilder(
        LoyaltyActivityDataSource.Factory(repository, mapper, _state),
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).build(),
    ).build()

    private companion object {
        const val PAGE_SIZE = 20
    }
}
