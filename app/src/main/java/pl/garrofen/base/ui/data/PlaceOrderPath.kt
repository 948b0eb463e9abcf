/*
 * Turns the backend's path number into the step order to follow.
 */
package pl.garrofen.base.ui.data

/**
 * The order of the steps of the order flow that the catering chose, by its number on the backend.
 */
enum class PlaceOrderPath(val number: Int) {
    FIRST(1),
    SECOND(2),
    THIRD(3),
    FOURTH(4);

    /**
     * Example: ofNumber(3) gives THIRD, and ofNumber(0) or ofNumber(7) gives FIRST.
     */
    companion object {
        /** An unknown number gives the first path. */
        fun ofNumber(number: Int): PlaceOrderPath = entries.firstOrNull { it.number == number } ?: FIRST
    }
}
