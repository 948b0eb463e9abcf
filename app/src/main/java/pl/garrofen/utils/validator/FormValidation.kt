package pl.garrofen.utils.validator

import androidx.annotation.StringRes

/** The check of one form input: [errorRes] is what is wrong with it, or null when it is fine. */
data class FormValidation<E>(val input: E, @StringRes val errorRes: Int?)
