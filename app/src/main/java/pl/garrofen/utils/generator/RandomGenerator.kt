/*
 * Draws uniform random longs with a fixed digit count; both range bounds are powers of ten built
 * by repeated multiplication.
 */
package pl.garrofen.utils.generator

import kotlin.random.Random

object RandomGenerator {

    /** A random positive number of exactly [numOfZeros] digits (1..18). */
    fun generateRandomLong(numOfZeros: Int): Long {
        // numOfZeros 3 gives from 100 and until 1000 (exclusive), so results run 100..999.
        val from = pow10(numOfZeros - 1)
        return Random.nextLong(from, pow10(numOfZeros))
    }

    private fun pow10(exponent: Int): Long = (1..exponent).fold(1L) { acc, _ -> acc * 10 }
}
