/*
 * A tappable text span that sets only the underline and leaves colour to other spans.
 */
package pl.garrofen.base.ui.span

import android.text.TextPaint
import android.view.View

/**
 * A tappable part of a text that runs [onClick]; underlined when [isUnderlined]. The text keeps the colour
 * that other spans give it.
 */
class ClickableSpan(
    private val isUnderlined: Boolean,
    private val onClick: () -> Unit,
) : android.text.style.ClickableSpan() {

    override fun onClick(widget: View) = onClick()

    /**
     * Super is not called, so the platform's link colour is never applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderlined
    }
}
