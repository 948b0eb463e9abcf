/*
 * Swaps the button's text for a loading string and disables the button while loading, then
 * restores the saved label afterwards.
 */
package pl.garrofen.base.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import pl.garrofen.R

/**
 * A button that, while its action runs, is disabled and says so.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    private var label: CharSequence = text
    private var loadingShown = false

    fun setLoading(loading: Boolean) {
        if (loading) {
            // The label is saved only when loading was not already shown, so a second
            // setLoading(true) cannot overwrite the real label with the loading text.
            if (!loadingShown) label = text
            text = context.getString(R.string.globalloading)
        } else {
            text = label
        }
        loadingShown = loading
        isEnabled = !loading
    }
}
