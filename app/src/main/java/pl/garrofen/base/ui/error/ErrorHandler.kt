package pl.garrofen.base.ui.error

import javax.inject.Inject
import timber.log.Timber

/** Reports a screen's failure (logged; the screen shows its own message). */
class ErrorHandler @Inject constructor() {
    fun makeError(throwable: Throwable?) {
        Timber.e(throwable)
    }
}
