package pl.garrofen.feature.chooseadeliveryaddress.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs

/**
 * What the delivery-address step needs: the order summary it leads to.
 */
@Parcelize
data class ChooseADeliveryAddressArgs(val orderSummaryArgs: OrderSummaryFragmentArgs?) : Parcelable
