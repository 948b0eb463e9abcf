package pl.garrofen.feature.orders.ui.list.model

/** One diet of an order row. */
data class UiDiet(
    val name: String,
    val dietVariant: String,
    val dietVariantMeals: List<String>,
    val caloriesDisplayName: String,
    val mealsSelectionEnabled: Boolean,
)
