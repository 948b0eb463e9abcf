/*
 * Dictionary entries keyed by code. A variant joins the entry whose code equals its groupCode, and
 * list order sets display order.
 */
package pl.garrofen.feature.choosecaloric.network.model

/**
 * The MEAL_PLAN_VARIANT_GROUPS dictionary: the groups diet variants are listed under.
 */
data class NetworkMealPlanVariantGroups(val items: List<NetworkMealPlanVariantGroup>)

data class NetworkMealPlanVariantGroup(
    val dictionaryItemId: Long,
    val code: String,
    val name: String,
    val description: String?,
)
