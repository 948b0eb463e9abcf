/*
 * Tints the bottom info view with the style provider's disclaimer colour and keeps the delivery
 * reminder text hidden.
 */
package pl.garrofen.utils

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.style.resolveBackgroundAndSetColor

class WebViewHelperFeatureMain(private val styleProvider: StyleProvider) : WebViewHelperFeature {
    override fun setBottomInfoBackground(view: View) =
        view.resolveBackgroundAndSetColor(styleProvider.disclaimerColor)

    override fun handleDeliveryReminderInfo(textView: TextView) {
        // Hidden in every case; the text itself is never read.
        textView.isVisible = false
    }
}
