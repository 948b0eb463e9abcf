package pl.garrofen.feature.dietconfiguration.network.model

/**
 * How a diet variant shows its meals' calories. The tree names no value of it (UiDietVariant only carries it), so
 * no constant is declared; Gson reads any server value as null.
 */
enum class MealCaloriesDisplayType
