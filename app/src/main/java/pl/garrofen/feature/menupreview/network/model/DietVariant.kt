/*
 * Holds one diet variant with its caloric variants and optional flags for meal type and portion
 * size selection.
 */
package pl.garrofen.feature.menupreview.network.model

data class DietVariant(
    val dietVariantId: Long,
    val name: String,
    val description: String?,
    val caloricVariants: List<CaloricVariant>,
    val showMealTypeSelection: Boolean?,
    val showPortionSizeSelection: Boolean?
)
