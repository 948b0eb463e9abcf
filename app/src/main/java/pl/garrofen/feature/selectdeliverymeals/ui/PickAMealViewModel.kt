/*
 * Lists the dishes of the category handed to the overlay and reports the user's choice to
 * PickAMealStore, where the meal page that asked for the overlay picks it up.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.UiMealItem

/** The exchange-dish overlay: the dishes of one meal category, of which the user picks one. */
@HiltViewModel
class PickAMealViewModel @Inject constructor(
    private val pickAMealStore: PickAMealStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The category is read from the fragment's arguments in the saved state; the !! throws while
     * the view model is built if CATEGORY_KEY is absent.
     */
    val category: MealCategory = savedStateHandle.get<MealCategory>(PickAMealFragment.CATEGORY_KEY)!!

    /** Every dish of the category, including the ones the meal page hides behind the chosen one. */
    val dishes: List<UiMealItem> get() = category.meals

    /** Hands the pick back to the meal page that asked for the overlay. */
    fun onDishPicked(item: UiMealItem) {
        // The result is keyed by mealUniqueCategoryId, the same id that a category's Header row
        // uses as its uniqueId.
        pickAMealStore.onMealPicked(category.mealUniqueCategoryId, item.itemId)
    }
}
