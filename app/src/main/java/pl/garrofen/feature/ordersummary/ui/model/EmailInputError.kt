package pl.garrofen.feature.ordersummary.ui.model

/** Why the e-mail typed in the summary is refused. */
enum class EmailInputError { EMPTY, INVALID }
