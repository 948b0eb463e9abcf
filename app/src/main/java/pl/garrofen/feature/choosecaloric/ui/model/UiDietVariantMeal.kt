package pl.garrofen.feature.choosecaloric.ui.model

/**
 * A meal of a diet variant, with how many dishes of it the variant holds.
 */
data class UiDietVariantMeal(
    val name: String,
    val numberOfDishes: Int,
)
