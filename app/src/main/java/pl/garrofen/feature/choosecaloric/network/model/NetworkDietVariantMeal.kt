package pl.garrofen.feature.choosecaloric.network.model

/** One meal of a diet variant. */
data class NetworkDietVariantMeal(
    val name: String,
    val numberOfDishes: Int,
    val mealId: Long,
)
