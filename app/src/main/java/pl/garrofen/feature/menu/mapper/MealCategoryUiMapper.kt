/*
 * Converts a network meal category into its UI model and turns each dish into a UI dish through
 * the injected dish mapper. The category's flags and the caller's display settings are handed down
 * to every dish as shared arguments.
 */
package pl.garrofen.feature.menu.mapper

import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.network.model.NetworkMealCategory
import pl.garrofen.feature.menu.network.model.NetworkMealDish
import pl.garrofen.feature.menu.ui.model.UiMealCategory
import javax.inject.Inject

class MealCategoryUiMapper
@Inject constructor(
  private val dishUiMapper: MealDishUiMapper,
) {

  // Every dish is mapped with the same arguments, built from the category and the three caller
  // settings. An empty dishes list gives an empty UI list and builds no arguments.
  fun mapFromNetwork(
    response: NetworkMealCategory,
    ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
    reviewable: Boolean,
    showDishPhotosInMenu: Boolean?,
  ): UiMealCategory =
    UiMealCategory(
      response.mealId,
      dietVariantMealId = response.dietVariantMealId,
      orderDayMealId = response.orderDayMealId,
      mealId = response.mealId,
      name = response.name,
      sortOrder = response.sortOrder,
      availableForDishChange = response.availableForDishChange,
      hasSelectedDish = response.hasSelectedDish,
      dishes =
        response.dishes.map { dish: NetworkMealDish ->
          dishUiMapper.mapFromNetwork(
            response = dish,
            args = getDishArgs(response, reviewable, ingredientsAllergensShowPolicy, showDishPhotosInMenu),
          )
        },
      reviewable = reviewable,
    )

  // canChooseMeal is true when the category holds more than one dish or allows dish change. Two
  // dishes give true, and one dish without dish change gives false.
  private fun getDishArgs(
    response: NetworkMealCategory,
    reviewable: Boolean,
    ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
    showDishPhotosInMenu: Boolean?,
  ) =
    MealDishUiMapper.Args(
      orderDayMealId = response.orderDayMealId,
      categoryName = response.name,
      reviewable = reviewable,
      availableForDishChange = response.availableForDishChange,
      canChooseMeal = response.dishes.size > 1 || response.availableForDishChange,
      ingredientsAllergensShowPolicy = ingredientsAllergensShowPolicy,
      showDishPhotosInMenu = showDishPhotosInMenu,
    )
}
