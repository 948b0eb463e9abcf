/*
 * Flavor-specific styling hooks for the info views shown near web content.
 */
package pl.garrofen.utils

import android.view.View
import android.widget.TextView

/**
 * Flavor hooks for the info boxes under the web-view disclaimers.
 */
interface WebViewHelperFeature {
    fun setBottomInfoBackground(view: View)
    fun handleDeliveryReminderInfo(textView: TextView)
}
