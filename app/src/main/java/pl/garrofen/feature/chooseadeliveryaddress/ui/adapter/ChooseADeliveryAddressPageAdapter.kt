/*
 * Supplies the pager with one page per DeliveryMethod entry, matched by enum ordinal. The pickup
 * page always lists pickup points. The delivery page depends on the session: signed-in users
 * choose from their addresses, and guests get an address form. The kind of form follows the order
 * path, and it is pre-filled when args carry an earlier address.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import pl.garrofen.base.ui.data.PlaceOrderPath
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressArgs
import pl.garrofen.feature.chooseadeliveryaddress.ui.mapper.UiDeliveryAddressMapper
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.deliveryaddress.ui.details.DeliveryAddressDetailsFragment
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsFragment
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment
import pl.garrofen.feature.selectpickuppoint.ui.SelectPickupPointFragment

internal class ChooseADeliveryAddressPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val args: ChooseADeliveryAddressArgs,
    private val orderPath: PlaceOrderPath,
    private val hasSession: Boolean,
    private val uiDeliveryAddressMapper: UiDeliveryAddressMapper,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The page count follows the enum, so a new DeliveryMethod entry adds a page, which falls to
     * the else branch below.
     */
    override fun getItemCount() = DeliveryMethod.entries.size

    /**
     * Positions are matched against enum ordinals, so the enum's declaration order decides which
     * tab shows which page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            DeliveryMethod.DELIVERY.ordinal -> {
                getDeliveryModeFragment()
            }

            DeliveryMethod.PICKUP.ordinal -> {
                SelectPickupPointFragment.newInstance(
                    selectedPickupPoint = args.pickupPointId,
                    navigationSource = args.navigationSource,
                    orderDietId = args.orderDietId,
                    userData = args.pickupPointUserData,
                    menuType = args.menuType,
                )
            }

            else -> {
                // Any position matching neither ordinal shows the delivery page.
                getDeliveryModeFragment()
            }
        }
    }

    private fun getDeliveryModeFragment(): Fragment {
        // With a session, the page lists the user's addresses with args.userAddressId preselected.
        // Guests get an editable address form instead.
        return if (hasSession) {
            SelectDeliveryAddressFragment.newInstance(
                selectedUserAddressId = args.userAddressId,
                navigationSource = args.navigationSource,
                orderDietId = args.orderDietId,
                menuType = args.menuType,
            )
        } else {
            val guestPickDeliveryAddressData = args.selectedAddressData
            // If selectedAddressData is null, guestDeliveryAddress stays null, and every path
            // below then opens an empty form.
            val guestDeliveryAddress =
                guestPickDeliveryAddressData?.let { uiDeliveryAddressMapper.mapToUiDeliveryAddress(it) }

            // This when returns a value and has no else branch, so these cases cover every
            // PlaceOrderPath.
            when (orderPath) {
                // Paths FIRST and FOURTH use the plain details form. It is empty when no guest
                // address was mapped and pre-filled with that address otherwise.
                PlaceOrderPath.FIRST, PlaceOrderPath.FOURTH ->
                    if (guestDeliveryAddress == null) {
                        DeliveryAddressDetailsFragment.newInstance(
                            address = null,
                            navigationSource = args.navigationSource,
                            orderDietId = args.orderDietId,
                            menuTypeAttr = args.menuType,
                        )
                    } else {
                        DeliveryAddressDetailsFragment.newInstance(
                            address = guestDeliveryAddress,
                            navigationSource = args.navigationSource,
                            orderDietId = args.orderDietId,
                            menuTypeAttr = args.menuType,
                        )
                    }

                PlaceOrderPath.SECOND,
                PlaceOrderPath.THIRD,
                -> {
                    // Paths SECOND and THIRD use the zoned form: Adding mode for a new address, or
                    // Editing mode carrying the mapped guest address.
                    if (guestDeliveryAddress == null) {
                        DeliveryZonedAddressDetailsFragment.newInstance(
                            mode = DeliveryZonedAddressDetailsMode.Adding,
                            navigationSource = args.navigationSource,
                            orderDietId = args.orderDietId,
                            menuTypeAttr = args.menuType,
                        )
                    } else {
                        DeliveryZonedAddressDetailsFragment.newInstance(
                            mode = DeliveryZonedAddressDetailsMode.Editing(address = guestDeliveryAddress),
                            navigationSource = args.navigationSource,
                            orderDietId = args.orderDietId,
                            menuTypeAttr = args.menuType,
                        )
                    }
                }
            }
        }
    }
}
