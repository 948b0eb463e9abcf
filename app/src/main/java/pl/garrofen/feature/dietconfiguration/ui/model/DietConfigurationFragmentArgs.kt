package pl.garrofen.feature.dietconfiguration.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData
import pl.garrofen.feature.common.order.ShoppingCartData

/**
 * The diet-configuration step's state (a flavour's replacement of the variant step): address and cart so far.
 */
@Parcelize
data class DietConfigurationFragmentArgs(
    val selectedDeliveryAddress: SelectedDeliveryAddressData,
    val shoppingCart: List<ShoppingCartData>,
) : Parcelable
