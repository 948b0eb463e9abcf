/*
 * Describes one dish as received from the network: its name, nutrition values and photo as
 * optional strings, plus dietary and serving flags. Only the calories field is bound to a
 * differently named JSON key, calories_kcal.
 */
package pl.garrofen.feature.menu.network.model

import com.google.gson.annotations.SerializedName

data class NetworkMealDishDescription(
  val dishName: String,
  @SerializedName("calories_kcal") val caloriesKcal: String?,
  val carbohydrates: String?,
  val fat: String?,
  val ingredientsName: String?,
  val allergens: String?,
  val protein: String?,
  val photo: String?,
  val glutenFree: Boolean,
  val dairyFree: Boolean,
  val vegetarian: Boolean,
  val vegan: Boolean,
  val fish: Boolean,
  val meat: Boolean,
  val sweet: Boolean,
  val spicy: Boolean,
  val eatHot: Boolean,
  val eatCold: Boolean,
)
