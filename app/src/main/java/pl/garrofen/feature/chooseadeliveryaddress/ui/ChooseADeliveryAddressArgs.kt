package pl.garrofen.feature.chooseadeliveryaddress.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs

/**
 * What the delivery-method step needs: the order summary it leads to, where it was opened from, and what was
 * chosen before (a saved address, a guest's address data, a pickup point with the guest's contact data).
 */
@Parcelize
data class ChooseADeliveryAddressArgs(
    val orderSummaryArgs: OrderSummaryFragmentArgs?,
    val navigationSource: DeliveryMethodNavigationSource = DeliveryMethodNavigationSource.OTHER,
    val orderDietId: Long? = null,
    val menuType: String? = null,
    val userAddressId: Long? = null,
    val selectedAddressData: SelectedDeliveryAddressData? = null,
    val pickupPointId: Long? = null,
    val pickupPointUserData: UserData? = null,
) : Parcelable
