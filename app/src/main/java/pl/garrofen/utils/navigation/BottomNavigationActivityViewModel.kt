/*
 * Carries tab-switch requests from inner screens to whoever observes selectedTab; navigate stores
 * the tab id in a SingleLiveEvent. The Hilt module provides one instance per activity-retained
 * component. Every screen injected within the same retained scope therefore shares one event
 * stream and one observer target.
 */
package pl.garrofen.utils.navigation

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent

/**
 * Lets a screen inside the home shell switch its bottom navigation tab.
 */
class BottomNavigationActivityViewModel {

    private val _selectedTab = SingleLiveEvent<Int>()
    val selectedTab: LiveData<Int> = _selectedTab

    /** Selects the tab whose menu item is [tabId]. */
    fun navigate(@IdRes tabId: Int) {
        _selectedTab.value = tabId
    }
}

@Module
@InstallIn(ActivityRetainedComponent::class)
object BottomNavigationActivityViewModelModule {

    @Provides
    @ActivityRetainedScoped
    fun provideBottomNavigationActivityViewModel() = BottomNavigationActivityViewModel()
}
