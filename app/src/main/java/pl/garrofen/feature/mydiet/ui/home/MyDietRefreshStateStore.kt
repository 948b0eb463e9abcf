/*
 * Holds two independent My Diet refresh flags in a StateFlow that observers collect. Each setter
 * changes one flag through an atomic update and leaves the other flag as it was.
 */
package pl.garrofen.feature.mydiet.ui.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MyDietRefreshStateStore {
    /**
     * Both flags start false, so collectors first see that nothing needs refreshing.
     */
    private val _uiState = MutableStateFlow(MyDietRefreshState())
    val uiState: StateFlow<MyDietRefreshState> = _uiState.asStateFlow()

    /**
     * Setting a flag to its current value emits nothing, because StateFlow skips equal states.
     */
    fun refreshMyDiet(refresh: Boolean) {
        _uiState.update { it.copy(shouldRefreshMyDiet = refresh) }
    }

    fun refreshLastOrder(refresh: Boolean) {
        _uiState.update { it.copy(shouldRefreshLastOrder = refresh) }
    }

    data class MyDietRefreshState(
        val shouldRefreshMyDiet: Boolean = false,
        val shouldRefreshLastOrder: Boolean = false
    )
}
