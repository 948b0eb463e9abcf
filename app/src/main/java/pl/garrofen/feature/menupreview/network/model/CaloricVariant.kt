package pl.garrofen.feature.menupreview.network.model

/**
 * One caloric variant of a diet variant in the menu preview catalogue.
 */
data class CaloricVariant(
    val dietCaloricVariantId: Long,
    val displayName: String,
)
