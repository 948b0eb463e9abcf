/*
 * Holds one diet for the menu preview: its id, name, sort order, variants and optional menu
 * settings.
 */
package pl.garrofen.feature.menupreview.network.model

data class Diet(
    val dietId: Long,
    val name: String,
    val sortOrder: Long,
    val dietVariants: List<DietVariant>,
    val showDietVariantSelection: Boolean?,
    val menuType: String?,
    val menuScheduleId: Long?
)
