/*
 * Checks toFloatWithLocale: with "pl" a comma or a dot reads as the decimal point, "en" takes a
 * comma as thousands grouping, and null or unparsable text gives 0.
 */
package pl.garrofen.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TextValuesTest {

    @Test
    fun numbersAreReadWithTheCateringsDecimalSeparatorAndMissingTextIsZero() {
        assertEquals(12.5f, toFloatWithLocale("12,5", "pl"))
        assertEquals(12.5f, toFloatWithLocale("12.5", "pl"))
        assertEquals(1200.5f, toFloatWithLocale("1,200.5", "en"))
        assertEquals(0f, toFloatWithLocale(null, "pl"))
        assertEquals(0f, toFloatWithLocale("n/a", "pl"))
    }
}
