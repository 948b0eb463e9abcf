/*
 * Edits the menu preview's shared choice, held in a singleton store, as the spinners report
 * selections. Each new state is written back as a copy of the current one, and the screen observes
 * the store through uiState. It also sends back and cancel events through a buffered channel.
 */
package pl.garrofen.feature.menupreview.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import pl.garrofen.feature.menupreview.network.model.CaloricVariant
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.DietVariant
import pl.garrofen.feature.menupreview.network.model.MenuSchedule

/**
 * Changes the menu preview's choice in [MenuPreviewChooseStore]. A new diet brings its first variant and that
 * variant's first caloric variant; a new variant its first caloric variant. Choosing what is already chosen
 * (the spinners echo every selection) changes nothing.
 */
@HiltViewModel
class MenuPreviewChooseDietViewModel @Inject constructor(
    private val menuPreviewChooseStore: MenuPreviewChooseStore,
) : ViewModel() {

    data class UiState(val chooseState: MenuPreviewChooseStore.UiStateChoose)

    sealed class Event {
        object NavigateUp : Event()
        object CloseDietPreview : Event()
    }

    /**
     * filterNotNull means nothing shows until the store holds a state.
     */
    val uiState: Flow<UiState> = menuPreviewChooseStore.uiStateChoose.filterNotNull().map { UiState(it) }

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Read afresh on each call, so every change starts from the store's latest state.
     */
    private val state get() = menuPreviewChooseStore.uiStateChoose.value

    fun onDietSelected(diet: Diet) {
        // Selections made before the store has a state are ignored.
        val current = state ?: return
        if (current.spinnerDietsSelection == diet) return
        // A diet without variants leaves the variant and caloric selections null and the caloric
        // options empty. The period becomes the first schedule with the diet's menuScheduleId, or
        // null when none matches.
        val variant = diet.dietVariants.firstOrNull()
        menuPreviewChooseStore.updateState(
            current.copy(
                spinnerDietsSelection = diet,
                spinnerVariantsOptions = diet.dietVariants,
                spinnerVariantsSelection = variant,
                spinnerCaloricOptions = variant?.caloricVariants.orEmpty(),
                spinnerCaloricSelection = variant?.caloricVariants?.firstOrNull(),
                spinnerPeriodsSelection = current.spinnerPeriodsOptions.firstOrNull { it.menuScheduleId == diet.menuScheduleId },
            )
        )
    }

    fun onDietVariantSelected(dietVariant: DietVariant) {
        val current = state ?: return
        // Changing the variant keeps the diet and the period as they are.
        if (current.spinnerVariantsSelection == dietVariant) return
        menuPreviewChooseStore.updateState(
            current.copy(
                spinnerVariantsSelection = dietVariant,
                spinnerCaloricOptions = dietVariant.caloricVariants,
                spinnerCaloricSelection = dietVariant.caloricVariants.firstOrNull(),
            )
        )
    }

    fun onCaloricVariantSelected(caloricVariant: CaloricVariant) {
        val current = state ?: return
        if (current.spinnerCaloricSelection == caloricVariant) return
        // Only the caloric selection changes; the options stay.
        menuPreviewChooseStore.updateState(current.copy(spinnerCaloricSelection = caloricVariant))
    }

    fun onMenuScheduleSelected(menuSchedule: MenuSchedule) {
        val current = state ?: return
        if (current.spinnerPeriodsSelection == menuSchedule) return
        menuPreviewChooseStore.updateState(current.copy(spinnerPeriodsSelection = menuSchedule))
    }

    fun onBackPressed() {
        // trySend on the buffered channel doesn't suspend; an event is dropped only when the
        // buffer is full.
        eventChannel.trySend(Event.NavigateUp)
    }

    fun onCancelClicked() {
        eventChannel.trySend(Event.CloseDietPreview)
    }
}
