/*
 * Holds one meal for the details screen and turns its dietary flags into an ordered list of tag
 * icons. It sends that list through a buffered event channel, once per request, for the screen to
 * draw beside the dish name. The state never changes after creation.
 */
package pl.garrofen.feature.mealdetails.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import pl.garrofen.R
import pl.garrofen.feature.mealdetails.model.UiMealDetails

/**
 * One meal's details: the meal comes in the arguments, as the navigation argument "meal" or, for the
 * overlay instance, under [MealDetailsFragment.MEAL_DETAILS_ALTERNATIVE_ARG].
 */
@HiltViewModel
class MealDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    data class UiState(val meal: UiMealDetails)

    sealed class MealDetailsEvent {
        /** The dish's name with its tag icons (drawable ids, in display order). */
        data class SetupDishName(val tagsList: List<Int>, val dishName: String) : MealDetailsEvent()
    }

    /**
     * One of the two arguments must be present; if neither is, the !! throws and the ViewModel
     * can't be created.
     */
    private val meal: UiMealDetails = savedStateHandle.get<UiMealDetails>("meal")
        ?: savedStateHandle.get<UiMealDetails>(MealDetailsFragment.MEAL_DETAILS_ALTERNATIVE_ARG)!!

    val uiState: StateFlow<UiState> = MutableStateFlow(UiState(meal))

    /**
     * Events sent before the screen collects wait in the buffer. trySend drops an event only when
     * the buffer is full, and receiveAsFlow hands each event to a single collector.
     */
    private val events = Channel<MealDetailsEvent>(Channel.BUFFERED)
    val eventFlow: Flow<MealDetailsEvent> = events.receiveAsFlow()

    /** Collects the meal's dietary tags and asks the screen to draw them after [dishName]. */
    fun prepareTagsList(dishName: String) {
        val dish = meal.description
        // takeIf yields null for a false flag and listOfNotNull drops it, so the order here is the
        // display order; for a vegan, spicy dish the list is [ic_vegan, ic_spicy].
        val tags = listOfNotNull(
            R.drawable.ic_eat_hot.takeIf { dish.eatHot },
            R.drawable.ic_eat_cold.takeIf { dish.eatCold },
            R.drawable.ic_gluten_free.takeIf { dish.glutenFree },
            R.drawable.ic_dairy_free.takeIf { dish.dairyFree },
            R.drawable.ic_vegetarian.takeIf { dish.vegetarian },
            R.drawable.ic_vegan.takeIf { dish.vegan },
            R.drawable.ic_fish.takeIf { dish.fish },
            R.drawable.ic_meat.takeIf { dish.meat },
            R.drawable.ic_sweet.takeIf { dish.sweet },
            R.drawable.ic_spicy.takeIf { dish.spicy },
            R.drawable.ic_chef_special.takeIf { dish.chefsSpecial },
        )
        events.trySend(MealDetailsEvent.SetupDishName(tags, dishName))
    }
}
