/*
 * Builds the NavDirections the delivery-days screen navigates with. Each function pairs a
 * navigation action id with a Bundle of arguments, stored under the key names the destination
 * reads.
 */
package pl.garrofen.feature.selectdeliverydays.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.garrofen.R
import pl.garrofen.feature.chooseadditions.ui.model.ChooseAdditionsFragmentArgs
import pl.garrofen.feature.ordersummary.ui.model.OrderSummaryFragmentArgs

/** The delivery-days screen's ways on (safe-args form). */
object SelectDeliveryDaysFragmentDirections {

    /**
     * An immutable action handed to NavController.navigate; the bundle is returned as given, not
     * copied.
     */
    private class Direction(private val id: Int, private val args: Bundle) : NavDirections {
        override fun getActionId() = id
        override fun getArguments() = args
    }

    /**
     * The whole Parcelable args object is stored under one key, so the order summary must read
     * orderSummaryFragmentArgs by that exact name.
     */
    fun actionSelectDeliveryDaysFragmentToOrderSummaryFragment(orderSummaryFragmentArgs: OrderSummaryFragmentArgs): NavDirections =
        Direction(R.id.action_selectDeliveryDaysFragment_to_orderSummaryFragment, bundleOf("orderSummaryFragmentArgs" to orderSummaryFragmentArgs))

    fun actionSelectDeliveryDaysFragmentToChooseAdditionsFragment(chooseAdditionsFragmentArgs: ChooseAdditionsFragmentArgs): NavDirections =
        Direction(
            R.id.action_selectDeliveryDaysFragment_to_chooseAdditionsFragment,
            bundleOf("chooseAdditionsFragmentArgs" to chooseAdditionsFragmentArgs)
        )

    /** The meal selection reads its arguments from the order store. */
    fun actionSelectDeliveryDaysFragmentToSelectDeliveryMealsFragment(): NavDirections =
        Direction(R.id.action_selectDeliveryDaysFragment_to_selectDeliveryMealsFragment, Bundle())

    /**
     * A null url is still put in the bundle under url, as a null entry.
     */
    fun actionSelectDeliveryDaysFragmentToWebContentFragment(title: String, url: String?): NavDirections =
        Direction(R.id.action_selectDeliveryDaysFragment_to_webContentFragment, bundleOf("title" to title, "url" to url))
}
