/*
 * Renders the order details list by handing each row to the delegate for its model type. The
 * adapter asks the manager for a view type per item, then creates and binds holders through it.
 * The callbacks given to the constructor are forwarded to the delegates that raise them, and the
 * diet listener also reaches each diet's nested additions. ListAdapter diffs each submitted list
 * against the previous one off the main thread.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.adapter.AdapterDelegateManager
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsItem
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsPickupPoint
import pl.garrofen.feature.ordersummary.ui.model.UiOnlinePaymentOption
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The order details list: diet rows, the delivery address or pickup point card and the online payment card. */
class OrderDetailsAdapter(
    styleProvider: StyleProvider,
    appPreferences: AppPreferences,
    dietItemRightIconClickListener: DietItemRightIconClickListener,
    pickupPointNameClicked: (UiOrderDetailsPickupPoint) -> Unit,
    onlinePaymentSpinnerItemSelected: (UiOnlinePaymentOption) -> Unit,
) : ListAdapter<UiOrderDetailsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /** A diet row (or one of its additions) was tapped: open that diet's details. */
    interface DietItemRightIconClickListener {
        /**
         * Called with the diet's order id, ordered-diet id and owner name, both from diet rows and
         * from their addition rows.
         */
        fun onRightIconClickListener(orderId: Long, orderDietId: Long, dietOwnerName: String)
    }

    /**
     * Every item type submitted needs a matching delegate here, since view types, holders and
     * binding all come only from this manager.
     */
    private val delegateManager = AdapterDelegateManager<UiOrderDetailsItem>().apply {
        addDelegate(DietDataDelegate(styleProvider, appPreferences, dietItemRightIconClickListener))
        addDelegate(OrderDetailsDeliveryAddressDelegate())
        addDelegate(OrderDetailsPickupPointDelegate(styleProvider, pickupPointNameClicked))
        addDelegate(OrderDetailsOnlinePaymentOptionsDelegate(styleProvider, onlinePaymentSpinnerItemSelected))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegateManager.onBindViewHolder(getItem(position), holder)

    override fun getItemViewType(position: Int) = delegateManager.getViewType(getItem(position))

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiOrderDetailsItem>() {
            // Two items are the same row only when both class name and itemId match, so equal ids
            // on different row types never collide.
            override fun areItemsTheSame(oldItem: UiOrderDetailsItem, newItem: UiOrderDetailsItem) =
                oldItem.generateId() == newItem.generateId()

            // Uses equals, so a data class row is rebound when any of its fields changes.
            override fun areContentsTheSame(oldItem: UiOrderDetailsItem, newItem: UiOrderDetailsItem) = oldItem == newItem
        }
    }
}
