/*
 * Checks a tax id string against its check digit.
 */
package pl.garrofen.feature.userdata.ui.validator

/** The Polish tax id (NIP): ten digits whose weighted sum mod 11 equals the last digit. */
object NipValidator {
    private val WEIGHTS = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)

    fun isNipValid(nip: String): Boolean {
        val digits = nip.filter { it != '-' && it != ' ' }
        // Dashes and spaces are dropped first, so "123-45-67-890" is read as ten digits.
        if (digits.length != 10 || !digits.all { it.isDigit() }) return false
        val sum = WEIGHTS.indices.sumOf { WEIGHTS[it] * (digits[it] - '0') }
        // A sum whose remainder is 10 can never equal one digit, so such ids are always rejected.
        return sum % 11 == digits[9] - '0'
    }
}
