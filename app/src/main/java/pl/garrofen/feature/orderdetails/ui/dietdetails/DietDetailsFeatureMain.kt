/*
 * The default flavor titles the day's button that moves a delivery with its postponing string.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails

import android.content.Context
import android.widget.TextView
import pl.garrofen.R

/**
 * The default flavor's DietDetailsFeature: moving a day is "postponing" it.
 */
class DietDetailsFeatureMain : DietDetailsFeature {
    override fun setUpButtonChangeDeliveryDate(title: TextView, context: Context) {
        title.text = context.getString(R.string.deliverypostponeDelivery)
    }
}
