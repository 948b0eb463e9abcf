package pl.garrofen.base.ui.data

/**
 * A country's telephone calling code, e.g. Poland and "+48".
 */
data class UiCallingCode(
    val countryCode: String,
    val callingCode: String,
)
