package pl.garrofen.feature.choosecaloric.network.model

import java.math.BigDecimal

/**
 * A diet's variants and, per variant, its caloric variants with their daily prices.
 */
data class NetworkDietVariant(
    val dietId: Long,
    val dietVariants: List<NetworkDietVariantDetails>,
)

data class NetworkDietVariantDetails(
    val dietVariantId: Long,
    val groupCode: String?,
    val name: String,
    val dietCaloricVariants: List<NetworkDietCaloricVariant>,
)

data class NetworkDietCaloricVariant(
    val dietCaloricVariantId: Long,
    val calories: Int,
    val price: BigDecimal,
)
