/*
 * Builds the menu list's dish model from the backend's scheduled dish plus the meal-level facts in
 * Args. It converts the nutrition values with the company locale's language and fills defaults for
 * whatever the backend leaves absent. The result always starts collapsed; the list adapter
 * restores expansion.
 */
package pl.garrofen.feature.menu.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.network.model.NetworkMealDish
import pl.garrofen.feature.menu.ui.model.UiMealDish
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.toFloatWithLocale

/**
 * Maps a scheduled dish of the order menu to its row; what the dish alone doesn't tell (its meal, the
 * menu's settings) comes in [Args].
 */
class MealDishUiMapper @Inject constructor(
    private val appPreferences: AppPreferences,
) {

    /**
     * [availableForDishChange]: the meal's dish may still be changed; [canChooseMeal]: the meal offers a
     * choice (several dishes or a change), so its checkbox shows.
     */
    data class Args(
        val orderDayMealId: Long,
        val categoryName: String,
        val reviewable: Boolean,
        val availableForDishChange: Boolean,
        val canChooseMeal: Boolean,
        val ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
        val showDishPhotosInMenu: Boolean?,
    )

    /**
     * Takes the language from the stored company settings on every call, so a change of locale
     * applies to the next mapping.
     */
    fun mapFromNetwork(response: NetworkMealDish, args: Args): UiMealDish {
        val language = appPreferences.companyStorage.localizationSettings.locale.language
        val dish = response.dish
        /**
         * A missing photo flag becomes false and a missing rating becomes 0f. A meal without a
         * choice (canChooseMeal false) is a single dish with its checkbox hidden. selectionType is
         * parsed by constant name: null gives SINGLE_SELECT and "MULTI_SELECT" gives MULTI_SELECT.
         * A name with no matching constant makes valueOf throw IllegalArgumentException, which
         * fails the whole mapping.
         */
        return UiMealDish(
            id = response.dishScheduleId,
            orderDayMealId = args.orderDayMealId,
            categoryName = args.categoryName,
            // The order menu's dish description has no fiber, chef's flag or description text.
            dish = UiMealDishDescription(
                dishName = dish.dishName,
                ingredientsName = dish.ingredientsName.orEmpty(),
                allergens = dish.allergens.orEmpty(),
                caloriesKcal = toFloatWithLocale(dish.caloriesKcal, language),
                carbohydrates = toFloatWithLocale(dish.carbohydrates, language),
                fat = toFloatWithLocale(dish.fat, language),
                protein = toFloatWithLocale(dish.protein, language),
                fiber = 0f,
                photo = dish.photo,
                glutenFree = dish.glutenFree,
                dairyFree = dish.dairyFree,
                vegetarian = dish.vegetarian,
                vegan = dish.vegan,
                fish = dish.fish,
                meat = dish.meat,
                sweet = dish.sweet,
                spicy = dish.spicy,
                eatHot = dish.eatHot,
                eatCold = dish.eatCold,
                chefsSpecial = false,
                description = "",
            ),
            ingredientsAllergensShowPolicy = args.ingredientsAllergensShowPolicy,
            showDishPhotosInMenu = args.showDishPhotosInMenu ?: false,
            canBeChanged = args.availableForDishChange,
            isCheckboxVisible = args.canChooseMeal,
            selected = response.selected,
            selectionType = response.selectionType?.let { UiMealSelectionType.valueOf(it) } ?: UiMealSelectionType.SINGLE_SELECT,
            selectionCount = response.selectionCount,
            maxSelectCount = response.maxSelectCount,
            singleDish = !args.canChooseMeal,
            reviewable = args.reviewable,
            reviewed = response.reviewed,
            rating = response.rating ?: 0f,
            comment = response.comment,
            reply = response.reply,
            expanded = false,
        )
    }
}
