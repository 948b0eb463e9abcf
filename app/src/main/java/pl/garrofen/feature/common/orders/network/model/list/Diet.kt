package pl.garrofen.feature.common.orders.network.model.list

/** One diet of an orders-list entry, as the list shows it. */
data class Diet(
    val name: String,
    val dietVariant: String,
    val dietVariantMeals: List<String>?,
    val caloriesDisplayName: String,
    val mealsSelectionEnabled: Boolean,
)
