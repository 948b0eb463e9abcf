/*
 * Maps each menu display policy to two flags that screens read instead of the constant; for
 * example, INGREDIENTS_ONLY shows ingredients only.
 */
package pl.garrofen.feature.common

/**
 * Which of a dish's ingredients and allergens the catering shows in its menu (the backend's value).
 */
enum class IngredientsAllergensShowPolicy(
    val shouldShowIngredients: Boolean,
    val shouldShowAllergens: Boolean,
) {
    ALLERGENS_AND_INGREDIENTS(true, true),
    INGREDIENTS_ONLY(true, false),
    ALLERGENS_ONLY(false, true),
    NONE(false, false),
}
