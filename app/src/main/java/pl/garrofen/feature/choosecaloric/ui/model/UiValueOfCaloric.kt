package pl.garrofen.feature.choosecaloric.ui.model

import java.math.BigDecimal

/** One caloric variant of a diet variant, with its daily price. */
data class UiValueOfCaloric(
    val dietCaloricVariantId: Long,
    val calories: Int,
    val price: BigDecimal,
    val isSelected: Boolean,
)
