package pl.garrofen.feature.menu

import android.content.Context
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's); its members
 * come with the screens that call them.
 */
interface MealsFeature {

    /**
     * Fills a meal row's expandable part (photo, nutrition, ingredients and allergens as [ingredientsAllergensShowPolicy]
     * allows), opens or closes it as [expanded] says and reports a tap on its arrow to [onUpdateList] with the
     * wanted state; the list keeps that state.
     */
    fun handleExpandableLayout(
        context: Context,
        binding: ItemSelectMealsMealListItemBinding,
        dish: UiMealDishDescription,
        ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
        showMultiplePhotos: Boolean,
        expanded: Boolean,
        skipAnimation: Boolean,
        onUpdateList: (Boolean) -> Unit,
    )
}
