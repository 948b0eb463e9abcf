/*
 * Parcelable bundle of inputs for the order summary screen: test flag, additions, selected days,
 * delivery address, cart contents and delivery choice.
 */
package pl.garrofen.feature.ordersummary.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

@Parcelize
data class OrderSummaryFragmentArgs(
    val testOrder: Boolean,
    val additions: List<UiAddition>,
    val selectedDays: List<Long>,
    val selectedDeliveryAddressData: SelectedDeliveryAddressData,
    val shoppingCart: List<ShoppingCartData>,
    val deliveryMethod: DeliveryMethod = DeliveryMethod.DELIVERY,
    val navigationSource: DeliveryMethodNavigationSource? = null,
    val pickupPoint: UiPickupPoint? = null,
) : Parcelable
