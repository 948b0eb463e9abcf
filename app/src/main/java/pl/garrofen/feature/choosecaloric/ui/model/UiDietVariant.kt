/*
 * Immutable UI state for one diet variant, combining network-layer types with nested UI lists and
 * display flags. As a data class, its equality and copy() cover every constructor field, so
 * changing one value such as isSelected through copy() yields an instance that is unequal to the
 * original.
 */
package pl.garrofen.feature.choosecaloric.ui.model

import java.math.BigDecimal
import pl.garrofen.feature.choosecaloric.network.model.BasicOrderPeriod
import pl.garrofen.feature.choosecaloric.network.model.PricingModel
import pl.garrofen.feature.dietconfiguration.network.model.MealCaloriesDisplayType

/**
 * The period, pricing model and calorie display type are nullable and may be absent, while the
 * money fields use BigDecimal to keep decimal values exact.
 */
data class UiDietVariant(
    val dietVariantId: Long,
    val name: String,
    val description: String,
    val valueOfCaloric: List<UiValueOfCaloric>,
    val mealsSelectionEnabled: Boolean,
    val menuSelectionEnabled: Boolean,
    val minMealsCount: Long,
    val maxMealsCount: Long,
    val dietVariantMeals: List<UiDietVariantMeal>,
    val basicOrderPeriod: BasicOrderPeriod?,
    val pricingModel: PricingModel?,
    val code: String,
    val isSelected: Boolean,
    val showDietVariantSelection: Boolean,
    val showMealTypeSelection: Boolean,
    val showPortionSizeSelection: Boolean,
    val mealCaloriesDisplayType: MealCaloriesDisplayType?,
    val showMealPrice: Boolean,
    val minOrderValuePerDay: BigDecimal,
    val pricePerPackage: BigDecimal,
    val packageSize: Int
)
