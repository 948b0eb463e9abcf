/*
 * Takes a UiPickupPoint from the saved state at construction and exposes it as a read-only
 * StateFlow.
 */
package pl.garrofen.feature.pickuppointdetails.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

/** Holds the pickup point the details screen was opened with (navigation argument "pickupPointDetails"). */
@HiltViewModel
class PickupPointDetailsViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when the argument is absent. Nothing in this
     * class changes the value afterwards.
     */
    private val _uiState = MutableStateFlow(requireNotNull(savedStateHandle.get<UiPickupPoint>("pickupPointDetails")))
    val uiState: StateFlow<UiPickupPoint> = _uiState.asStateFlow()
}
