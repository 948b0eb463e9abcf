/*
 * Response shapes for a diet's variants. NetworkDietVariant wraps NetworkDietVariantDetails, and
 * each of those holds its NetworkDietCaloricVariant options and its NetworkDietVariantMeal list.
 * DietVariantGroupUiMapper reads them and supplies defaults for every nullable field.
 */
package pl.garrofen.feature.choosecaloric.network.model

import java.math.BigDecimal
import pl.garrofen.feature.dietconfiguration.network.model.MealCaloriesDisplayType

/**
 * A diet's variants and, per variant, its caloric variants with their daily prices.
 */
data class NetworkDietVariant(
    val dietId: Long,
    val dietVariants: List<NetworkDietVariantDetails>,
)

/**
 * Only the id, name, groupCode and caloric list have no default. groupCode picks the dictionary
 * group the variant is listed under, and every later field defaults to null.
 */
data class NetworkDietVariantDetails(
    val dietVariantId: Long,
    val groupCode: String?,
    val name: String,
    val dietCaloricVariants: List<NetworkDietCaloricVariant>,
    val description: String? = null,
    val code: String? = null,
    val mealsSelectionEnabled: Boolean? = null,
    val menuSelectionEnabled: Boolean? = null,
    val minMealsCount: Long? = null,
    val maxMealsCount: Long? = null,
    val dietVariantMeals: List<NetworkDietVariantMeal>? = null,
    val basicOrderPeriod: BasicOrderPeriod? = null,
    val pricingModel: PricingModel? = null,
    val showDietVariantSelection: Boolean? = null,
    val showMealTypeSelection: Boolean? = null,
    val showPortionSizeSelection: Boolean? = null,
    val mealCaloriesDisplayType: MealCaloriesDisplayType? = null,
    val showMealPrice: Boolean? = null,
    val minOrderValuePerDay: BigDecimal? = null,
    val pricePerPackage: BigDecimal? = null,
    val packageSize: Int? = null,
)

/**
 * price is a BigDecimal, so the amount keeps its exact decimal digits.
 */
data class NetworkDietCaloricVariant(
    val dietCaloricVariantId: Long,
    val calories: Int,
    val price: BigDecimal,
)
