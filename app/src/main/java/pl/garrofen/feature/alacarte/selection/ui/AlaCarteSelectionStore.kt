/*
 * Holds only nested value types; the store class itself keeps no state yet.
 */
package pl.garrofen.feature.alacarte.selection.ui

/**
 * The à-la-carte choice of dishes; for now the chosen meal with its portion's nutrition, which the macro
 * summary adds up.
 */
class AlaCarteSelectionStore {

    data class AlaCarteSelectedMeal(
        val portionSize: PortionSize,
    )

    /**
     * As a data class, two portions with equal numbers compare equal.
     */
    data class PortionSize(
        val caloriesKcal: Float,
        val protein: Float,
        val fat: Float,
        val carbohydrates: Float,
        val fiber: Float,
    )
}
