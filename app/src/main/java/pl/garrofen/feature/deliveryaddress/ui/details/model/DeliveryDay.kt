/*
 * Delivery-day choices, each paired with a label string resource for display.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.model

import androidx.annotation.StringRes
import pl.garrofen.R

/** Whether the delivery comes on the day itself or the evening before (JSON by name), with its label. */
enum class DeliveryDay(@StringRes val typeRes: Int) {
    SAME_DAY(R.string.addressdeliveryDaySameDay),
    DAY_BEFORE(R.string.addressdeliveryDayDayBefore),
}
