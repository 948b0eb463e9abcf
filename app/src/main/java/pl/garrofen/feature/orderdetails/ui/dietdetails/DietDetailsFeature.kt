package pl.garrofen.feature.orderdetails.ui.dietdetails

import android.content.Context
import android.widget.TextView

/**
 * Flavor hooks of this area (MainModule provides the default, FlavorModule picks the flavor's).
 */
interface DietDetailsFeature {
    /** Titles the day's "move the delivery" button. */
    fun setUpButtonChangeDeliveryDate(title: TextView, context: Context)
}
