/*
 * Carries the exchange-dish overlay's requests and results between screens through one app-wide
 * instance. A meal page calls requestOpenPickAMeal, the selection screen collecting
 * openPickAMealEventFlow opens the overlay and then calls onPickAMealOpened, and the overlay's
 * pick arrives on selectedMealFlow through onMealPicked. Both flows are StateFlows, so a new
 * collector gets the latest value at once, and an equal value set again is not emitted.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory

/**
 * Carries the exchange-dish overlay: a meal page asks to open it for a category (the selection screen whose
 * [Request.viewModelInstanceId] matches opens it), and the overlay hands back the dish the user picked.
 */
@Singleton
class PickAMealStore @Inject constructor() {

    data class Request(val viewModelInstanceId: Long, val mealCategory: MealCategory)

    data class UpdatedCategoryResult(val categoryId: Long, val selectedItemId: Long)

    /**
     * The request is held until onPickAMealOpened clears it. Without that reset, a collector that
     * starts later, such as one on a recreated screen, would get the same request and open the
     * overlay a second time.
     */
    private val _openPickAMealEventFlow = MutableStateFlow<Request?>(null)
    val openPickAMealEventFlow: StateFlow<Request?> = _openPickAMealEventFlow.asStateFlow()

    private val _selectedMealFlow = MutableStateFlow<UpdatedCategoryResult?>(null)
    val selectedMealFlow: StateFlow<UpdatedCategoryResult?> = _selectedMealFlow.asStateFlow()

    fun requestOpenPickAMeal(category: MealCategory, viewModelInstanceId: Long) {
        _openPickAMealEventFlow.value = Request(viewModelInstanceId, category)
    }

    /** The request has been taken; it is not repeated to later collectors. */
    fun onPickAMealOpened() {
        _openPickAMealEventFlow.value = null
    }

    /** The overlay's choice: [selectedItemId] becomes the selected dish of category [categoryId]. */
    fun onMealPicked(categoryId: Long, selectedItemId: Long) {
        _selectedMealFlow.value = UpdatedCategoryResult(categoryId, selectedItemId)
    }
}
