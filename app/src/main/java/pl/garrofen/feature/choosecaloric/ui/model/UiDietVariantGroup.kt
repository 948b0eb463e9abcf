/*
 * Holds a named group of UiDietVariant entries and, through UiChooseCaloricItem, exposes its
 * itemId as the item identifier.
 */
package pl.garrofen.feature.choosecaloric.ui.model

data class UiDietVariantGroup(
    override val itemId: Long,
    val dictionaryItemId: Long,
    val dictionaryItemCode: String,
    val groupName: String,
    val groupDescription: String,
    val dietVariantList: List<UiDietVariant>,
    val isMostPopularVisible: Boolean
) : UiChooseCaloricItem
