package pl.garrofen.feature.chooseadiet.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData
import pl.garrofen.feature.order.ui.model.OrderPath

/**
 * The diet-list step's state: why the flow runs, the chosen delivery address and the cart so far.
 */
@Parcelize
data class ChooseADietFragmentArgs(
    val orderPath: OrderPath,
    val selectedDeliveryAddress: SelectedDeliveryAddressData,
    val shoppingCart: List<ShoppingCartData>,
) : Parcelable
