/*
 * Turns a diet's variant response and the optional group dictionary into the ordered group list
 * that the caloric screen shows. mapFromNetwork buckets variants by groupCode in the dictionary's
 * order, gathers the leftovers into a trailing unnamed group, then numbers every group by
 * position. mapVariant converts each variant, filling absent flags, counts and amounts with false,
 * 0 or zero, and passes meals through DietVariantMealUiMapper.
 */
package pl.garrofen.feature.choosecaloric.mapper

import java.math.BigDecimal
import javax.inject.Inject
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariant
import pl.garrofen.feature.choosecaloric.network.model.NetworkDietVariantDetails
import pl.garrofen.feature.choosecaloric.network.model.NetworkMealPlanVariantGroups
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariant
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantGroup
import pl.garrofen.feature.choosecaloric.ui.model.UiValueOfCaloric

/**
 * A diet's variants under the meal plan variant groups (dictionary order) their groupCode names. Variants whose
 * group the dictionary lacks (or without groups at all) come last, in one group without a name.
 */
class DietVariantGroupUiMapper @Inject constructor(private val mealMapper: DietVariantMealUiMapper) {

    /**
     * Example: dictionary [A, B] and variants v1(A), v2(X), v3(no code), v4(A) give group A with
     * [v1, v4] and itemId 0, then an unnamed group with [v2, v3] and itemId 1. B is dropped
     * because it has no variants.
     */
    fun mapFromNetwork(response: NetworkDietVariant, groups: NetworkMealPlanVariantGroups?): List<UiDietVariantGroup> {
        // A null dictionary behaves like an empty one, so every variant then lands in the unnamed
        // group.
        val dictionary = groups?.items.orEmpty()
        val grouped = dictionary.map { group ->
            group to response.dietVariants.filter { it.groupCode == group.code }
        }.filter { it.second.isNotEmpty() }.map { (group, variants) ->
            UiDietVariantGroup(
                0, group.dictionaryItemId, group.code, group.name, group.description.orEmpty(), variants.map(::mapVariant), false
            )
        }
        // A null groupCode never equals a dictionary code, so variants without a code always end
        // up here.
        val rest = response.dietVariants.filter { variant -> dictionary.none { it.code == variant.groupCode } }
        val all = if (rest.isEmpty()) grouped else grouped + UiDietVariantGroup(0, 0, "", "", "", rest.map(::mapVariant), false)
        // Groups are built with itemId 0 and renumbered here, from 0 to n-1 in display order.
        return all.mapIndexed { index, group -> group.copy(itemId = index.toLong()) }
    }

    /**
     * Every variant starts unselected.
     */
    private fun mapVariant(variant: NetworkDietVariantDetails) = with(variant) {
        UiDietVariant(
            dietVariantId = dietVariantId,
            name = name,
            description = description.orEmpty(),
            valueOfCaloric = dietCaloricVariants.map { UiValueOfCaloric(it.dietCaloricVariantId, it.calories, it.price, false) },
            mealsSelectionEnabled = mealsSelectionEnabled ?: false,
            menuSelectionEnabled = menuSelectionEnabled ?: false,
            minMealsCount = minMealsCount ?: 0,
            maxMealsCount = maxMealsCount ?: 0,
            dietVariantMeals = dietVariantMeals.orEmpty().map(mealMapper::mapFromNetwork),
            basicOrderPeriod = basicOrderPeriod,
            pricingModel = pricingModel,
            code = code.orEmpty(),
            isSelected = false,
            showDietVariantSelection = showDietVariantSelection ?: false,
            showMealTypeSelection = showMealTypeSelection ?: false,
            showPortionSizeSelection = showPortionSizeSelection ?: false,
            mealCaloriesDisplayType = mealCaloriesDisplayType,
            showMealPrice = showMealPrice ?: false,
            minOrderValuePerDay = minOrderValuePerDay ?: BigDecimal.ZERO,
            pricePerPackage = pricePerPackage ?: BigDecimal.ZERO,
            packageSize = packageSize ?: 0,
        )
    }
}
