/*
 * Carries the order day to move, its new day, and an all-diets flag.
 */
package pl.garrofen.feature.canceldelivery.ui.model

data class CancelDeliveryModel(
    val orderDayId: Long,
    val newDay: Long,
    val forAllDiets: Boolean
)
