/*
 * Holds the catering's default language and three further language settings.
 */
package pl.garrofen.base.ui.data

data class UiLanguages(
    val defaultLanguage: String,
    val secondLanguage: String,
    val thirdLanguage: String,
    val fourthLanguage: String,
)
