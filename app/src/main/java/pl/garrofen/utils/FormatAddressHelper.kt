/*
 * Turns "<br>" tags in an address into newlines; null or blank input yields an empty string.
 */
package pl.garrofen.utils

object FormatAddressHelper {

    fun reformatAddress(addressAsString: String?): String {
        return if (addressAsString.isNullOrBlank()) {
            ""
        } else {
            addressAsString.replace("<br>", "\n")
        }
    }
}
