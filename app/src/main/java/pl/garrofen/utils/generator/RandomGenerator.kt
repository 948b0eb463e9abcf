package pl.garrofen.utils.generator

import kotlin.random.Random

object RandomGenerator {

    /** A random positive number of exactly [digits] digits (1..18). */
    fun generateRandomLong(digits: Int): Long {
        val from = pow10(digits - 1)
        return Random.nextLong(from, pow10(digits))
    }

    private fun pow10(exponent: Int): Long = (1..exponent).fold(1L) { acc, _ -> acc * 10 }
}
