/*
 * Shows errors in a close-only dialog that uses the style's main colour. The text comes either
 * from a string resource or from a Throwable, which resolveErrorMessage words. An activity context
 * is injected because a dialog needs an activity window.
 */
package pl.garrofen.base.ui.error

import android.content.Context
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.style.StyleProvider

/**
 * Shows a failed call to the user: a dialog with the message [resolveErrorMessage] gives.
 */
class ErrorHandler @Inject constructor(
    @ActivityContext private val context: Context,
    private val styleProvider: StyleProvider,
) {

    /** Shows the message [res] in the same popup. */
    fun makeError(@androidx.annotation.StringRes res: Int) {
        AppDialog.closeOnlyPopup(context, null, context.getString(res), styleProvider.mainColor)
    }

    fun makeError(ex: Throwable?) {
        // A null error becomes a plain Exception, which resolves to the general
        // something-went-wrong text.
        val message = (ex ?: Exception()).resolveErrorMessage().get(context)
        AppDialog.closeOnlyPopup(context, null, message, styleProvider.mainColor)
    }
}
