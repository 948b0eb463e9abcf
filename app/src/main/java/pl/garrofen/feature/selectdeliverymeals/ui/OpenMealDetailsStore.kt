/*
 * A singleton, so a meal selection page and the selection screen share one flow: pages emit a
 * request, and the screen collects it and shows the meal details.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import pl.garrofen.feature.mealdetails.model.UiMealDetails

/**
 * Carries "open this meal's details" from a meal selection page to the selection screen that shows the overlay.
 */
@Singleton
class OpenMealDetailsStore @Inject constructor() {

    data class OpenMealDetailsRequest(val mealDetails: UiMealDetails)

    /**
     * The flow has no replay and no buffer, so a request emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _openMealDetailsEventFlow = MutableSharedFlow<OpenMealDetailsRequest>()
    val openMealDetailsEventFlow: SharedFlow<OpenMealDetailsRequest> = _openMealDetailsEventFlow.asSharedFlow()

    /** Suspends until the selection screen (if one is collecting) has taken the request. */
    suspend fun requestOpenMealDetails(mealDetails: UiMealDetails) {
        _openMealDetailsEventFlow.emit(OpenMealDetailsRequest(mealDetails))
    }
}
