/*
 * Plain data record for one dish: names, nutrient values as text, a photo string and boolean diet
 * and serving flags.
 */
package pl.garrofen.feature.menupreview.network.model

/**
 * Only dishName, calories_kcal and photo are non-null strings.
 */
data class NetworkDish(
    val dishName: String,
    val ingredientsName: String?,
    val calories_kcal: String,
    val protein: String?,
    val fat: String?,
    val carbohydrates: String?,
    val fiber: String?,
    val allergens: String?,
    val photo: String,
    val glutenFree: Boolean,
    val dairyFree: Boolean,
    val vegetarian: Boolean,
    val vegan: Boolean,
    val fish: Boolean,
    val meat: Boolean,
    val sweet: Boolean,
    val spicy: Boolean,
    val chefsSpecial: Boolean,
    val eatHot: Boolean,
    val eatCold: Boolean,
    val description: String?
)
