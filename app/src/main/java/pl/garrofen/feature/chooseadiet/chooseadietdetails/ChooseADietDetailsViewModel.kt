/*
 * Exposes the state of a diet details screen and turns user actions into one-shot navigation
 * events. The state is built once from the diet passed as a navigation argument and from a stored
 * company setting. The screen observes uiState and collects eventsFlow, which the two action
 * methods feed through a conflated channel.
 */
package pl.garrofen.feature.chooseadiet.chooseadietdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.garrofen.feature.order.ui.model.UiChooseADiet
import pl.garrofen.feature.sharedpreferences.AppPreferences

@HiltViewModel
class ChooseADietDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    appPreferences: AppPreferences,
) : ViewModel() {

    val args: UiChooseADiet = ChooseADietDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).diet

    /**
     * The menu button shows only when the company allows the customer menu and the diet's menuType
     * is not exactly "ALA_CARTE"; for example, the setting true with menuType "ALA_CARTE" gives
     * false.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            diet = args,
            isMenuButtonVisible = appPreferences.companyStorage.customerAppMenuAvailable && args.menuType != "ALA_CARTE"
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With a conflated channel a send never suspends and only the latest unreceived event is kept,
     * and receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<ChooseADietDetailsEvent>(Channel.CONFLATED)
    val eventsFlow: Flow<ChooseADietDetailsEvent> = eventChannel.receiveAsFlow()

    fun onNavigateUp() {
        viewModelScope.launch {
            eventChannel.send(ChooseADietDetailsEvent.NavigateUp)
        }
    }

    fun onNavigateToMenuPreview() {
        viewModelScope.launch {
            eventChannel.send(ChooseADietDetailsEvent.NavigateToMenuPreview(uiState.value.diet.dietId))
        }
    }

    sealed class ChooseADietDetailsEvent {
        object NavigateUp : ChooseADietDetailsEvent()
        data class NavigateToMenuPreview(val dietId: Long) : ChooseADietDetailsEvent()
    }

    data class UiState(val diet: UiChooseADiet, val isMenuButtonVisible: Boolean)

}
