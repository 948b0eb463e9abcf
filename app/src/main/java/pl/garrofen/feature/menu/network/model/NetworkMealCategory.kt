/*
 * Holds one menu meal category as received from the network, with its dishes.
 */
package pl.garrofen.feature.menu.network.model

data class NetworkMealCategory(
  val dietVariantMealId: Long,
  val orderDayMealId: Long,
  val mealId: Long,
  val availableForDishChange: Boolean,
  val dishes: List<NetworkMealDish>,
  val hasSelectedDish: Boolean,
  val name: String,
  val sortOrder: Int,
)
