/*
 * Picks the error text in a fixed order, checking for network failure first.
 */
package pl.garrofen.base.ui.error

import pl.garrofen.R
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.ui.string.RString

/**
 * The text to show for a failed call: the backend's own message where it gave one, else a general one for
 * the kind of failure.
 */
fun Throwable.resolveErrorMessage(): RString {
    val message = this.message
    return when {
        // This check comes first, so a connection failure never shows its raw message.
        this is ApiException.NetworkException -> RString.Resource(R.string.globalerrorsnoInternetConnection)
        // Example: an HttpException with message "Out of stock" shows that text, and one with a
        // null message falls through to the general text.
        this is ApiException && !message.isNullOrBlank() -> RString.Literal(message)
        else -> RString.Resource(R.string.globalerrorssomethingWentWrong)
    }
}
