/*
 * Builds and shows the app's alert dialogs, then colours the positive button. The colouring comes
 * after show() because getButton returns a button only once the dialog is shown. Both methods
 * return the shown dialog, so the caller can dismiss it.
 */
package pl.garrofen.base.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import pl.garrofen.R

/**
 * Holds no state, so two quick calls show two dialogs. mainColor and drawableRes must be colour
 * values, not resource ids, because setTextColor takes the colour itself.
 */
object AppDialog {

    /** A message with only a close button, in the catering's main colour. */
    fun closeOnlyPopup(context: Context, title: String?, message: String, mainColor: Int): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.globalclose) { dialog, _ -> dialog.dismiss() }
            .show()
            .apply { getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mainColor) }

    /**
     * A message with an OK button that runs [positiveCallback]. Every caller passes the catering's main colour as
     * [drawableRes] (the name the callers use), so it colours the button.
     */
    fun makeConfirmationDialog(context: Context, dialogTitle: String, message: String, drawableRes: Int, positiveCallback: () -> Unit): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(dialogTitle)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveCallback() }
            .show()
            .apply { getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(drawableRes) }
}
