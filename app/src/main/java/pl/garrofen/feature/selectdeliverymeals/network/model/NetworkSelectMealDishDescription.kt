package pl.garrofen.feature.selectdeliverymeals.network.model

/**
 * A dish of the order menu as the backend sends it; the nutrition values come as text in the
 * catering's locale (see SelectMealDishDescriptionUiMapper).
 */
data class NetworkSelectMealDishDescription(
    val dishName: String,
    val caloriesKcal: String?,
    val carbohydrates: String?,
    val fiber: String?,
    val fat: String?,
    val protein: String?,
    val ingredients: String?,
    val allergens: String?,
    val photo: String?,
    val description: String?,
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
    val chefsSpecial: Boolean,
)
