/*
 * Loads the preview catalogue for the stored company code and turns it into the first selection
 * shared through MenuPreviewChooseStore. setDietInfo starts at most one load per diet and variant
 * pair; the loading and error flags live in loadState and are merged with the store's choice into
 * uiState. One-off events, including meal details forwarded from OpenMealPreviewDetailsStore, go
 * through a buffered channel.
 */
package pl.garrofen.feature.menupreview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.data.repository.MenuPreviewProvider
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel
import pl.garrofen.feature.selectdeliverymeals.ui.OpenMealPreviewDetailsStore
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The menu preview screen: loads the catering's preview catalogue once, picks the diet (and variant) the
 * screen was opened for, and keeps the choice in [MenuPreviewChooseStore], which the pages and the
 * choose-diet screen share. Meal detail requests of the pages come back as [Event.OpenMealDetailsOverlay].
 */
@HiltViewModel
class MenuPreviewViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val menuPreviewProvider: MenuPreviewProvider,
    private val menuPreviewChooseStore: MenuPreviewChooseStore,
    private val customToolbarFeature: CustomToolbarFeature,
    openMealPreviewDetailsStore: OpenMealPreviewDetailsStore,
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val error: MenuPagerViewModel.ErrorType? = null,
        val chooseState: MenuPreviewChooseStore.UiStateChoose? = null,
    )

    sealed class Event {
        object NavigateUp : Event()
        data class ShowError(val throwable: Throwable) : Event()
        data class OpenMealDetailsOverlay(val mealDetails: UiMealDetails) : Event()
    }

    private val loadState = MutableStateFlow(UiState())
    /**
     * chooseState is never set in loadState; combine re-emits when either flow changes, each time
     * taking the store's latest choice.
     */
    val uiState: Flow<UiState> = combine(loadState, menuPreviewChooseStore.uiStateChoose) { state, choose ->
        state.copy(chooseState = choose)
    }

    /**
     * BUFFERED keeps events sent while nothing collects; receiveAsFlow hands each event to one
     * collector only, so it is handled once.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /** The diet the catalogue was loaded for; a recreated view asks again and keeps the user's later choice. */
    private var loadedFor: Pair<Long, Long?>? = null

    init {
        openMealPreviewDetailsStore.openMealDetailsEventFlow
            .onEach { eventChannel.send(Event.OpenMealDetailsOverlay(it.mealDetails)) }
            .launchIn(viewModelScope)
    }

    fun setDietInfo(dietId: Long, dietVariantId: Long?) {
        // Pairs compare by value, so a second call for (5, null) returns here, even while the
        // first load is still running.
        if (loadedFor == dietId to dietVariantId) return
        loadedFor = dietId to dietVariantId
        // Clears the shared choice before the load, so the previous diet's selection isn't kept
        // for the new one.
        menuPreviewChooseStore.updateState(null)
        viewModelScope.launch {
            loadState.update { it.copy(isLoading = true, error = null) }
            when (val result = menuPreviewProvider.getDiets(appPreferences.companyStorage.code)) {
                is MenuPreviewProvider.DietsResult.Success -> {
                    // The requested diet if the catalogue has it, else the first; an empty
                    // catalogue leaves diet null and ends in the empty-list error.
                    val diet = result.diets.find { it.dietId == dietId } ?: result.diets.firstOrNull()
                    if (diet == null) {
                        loadState.update { it.copy(isLoading = false, error = MenuPagerViewModel.ErrorType.MEALS_LIST_EMPTY) }
                        return@launch
                    }
                    // Same fallback for the variant; a diet without variants gives null, so the
                    // caloric options are empty and none is selected.
                    val variant = diet.dietVariants.find { it.dietVariantId == dietVariantId } ?: diet.dietVariants.firstOrNull()
                    // The period starts at the schedule whose id equals the diet's menuScheduleId,
                    // or null if none does.
                    menuPreviewChooseStore.updateState(
                        MenuPreviewChooseStore.UiStateChoose(
                            spinnerDietsOptions = result.diets,
                            spinnerDietsSelection = diet,
                            spinnerVariantsOptions = diet.dietVariants,
                            spinnerVariantsSelection = variant,
                            spinnerCaloricOptions = variant?.caloricVariants.orEmpty(),
                            spinnerCaloricSelection = variant?.caloricVariants?.firstOrNull(),
                            spinnerPeriodsOptions = result.menuSchedules,
                            spinnerPeriodsSelection = result.menuSchedules.firstOrNull { it.menuScheduleId == diet.menuScheduleId },
                            viewMode = customToolbarFeature.flavorDefaultViewMode,
                        )
                    )
                    loadState.update { it.copy(isLoading = false) }
                }

                is MenuPreviewProvider.DietsResult.Error -> {
                    // Forgetting the pair lets a later call with the same diet retry instead of
                    // returning early.
                    loadedFor = null
                    eventChannel.send(Event.ShowError(result.exception))
                    loadState.update { it.copy(isLoading = false, error = MenuPagerViewModel.ErrorType.CANNOT_LOAD_MEALS_LIST) }
                }
            }
        }
    }

    fun onBackPressed() {
        // trySend doesn't suspend, so it works outside a coroutine; it fails only if the buffer is
        // full, and then the event is dropped.
        eventChannel.trySend(Event.NavigateUp)
    }
}
