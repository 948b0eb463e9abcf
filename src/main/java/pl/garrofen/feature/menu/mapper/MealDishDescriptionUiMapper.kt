/*
 * Converts a network dish description into its UI model, field by field. A null optional string
 * becomes an empty string, so the UI model gets no nulls for those fields. The dietary and serving
 * flags are copied as they are, with eatHot and eatCold landing in isHot and isCold.
 */
package pl.garrofen.feature.menu.mapper

import pl.garrofen.base.di.scope.ApplicationScope
import pl.garrofen.feature.menu.network.model.NetworkMealDishDescription
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.utils.mapper.NetworkMapper
import javax.inject.Inject

@ApplicationScope
class MealDishDescriptionUiMapper
@Inject constructor() : NetworkMapper<NetworkMealDishDescription, UiMealDishDescription> {

  // The photo value is passed on as photoUrl, so a dish with no photo gets an empty photoUrl
  // rather than null.
  override fun mapFromNetwork(response: NetworkMealDishDescription): UiMealDishDescription =
    UiMealDishDescription(
      dishName = response.dishName,
      calories = response.caloriesKcal.orEmpty(),
      carbohydrates = response.carbohydrates.orEmpty(),
      fat = response.fat.orEmpty(),
      ingredients = response.ingredientsName.orEmpty(),
      allergens = response.allergens.orEmpty(),
      protein = response.protein.orEmpty(),
      photoUrl = response.photo.orEmpty(),
      isGlutenFree = response.glutenFree,
      isDairyFree = response.dairyFree,
      isVegetarian = response.vegetarian,
      isVegan = response.vegan,
      isFish = response.fish,
      isMeat = response.meat,
      isSweet = response.sweet,
      isSpicy = response.spicy,
      isHot = response.eatHot,
      isCold = response.eatCold,
    )
}
