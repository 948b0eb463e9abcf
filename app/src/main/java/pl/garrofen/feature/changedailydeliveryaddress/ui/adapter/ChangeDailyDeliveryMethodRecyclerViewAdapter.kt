/*
 * Shows a mixed list of delivery-method items by passing view-type lookup, holder creation and
 * binding to a delegate manager that holds three delegates. The constructor callbacks go only to
 * those delegates. Submitted lists are diffed first by each item's generated id and then by
 * equality, so rows whose content is unchanged are not rebound.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.adapter.AdapterDelegateManager
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.changedailydeliveryaddress.ui.delegates.AddNewDeliveryAddressDelegate
import pl.garrofen.feature.changedailydeliveryaddress.ui.delegates.DeliveryAddressDelegate
import pl.garrofen.feature.changedailydeliveryaddress.ui.delegates.PickupPointDelegate
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiDeliveryMethodItem
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.utils.StringUtils

class ChangeDailyDeliveryMethodRecyclerViewAdapter(
    styleProvider: StyleProvider,
    pickupPointSelected: (Long) -> Unit,
    pickupPointDetailsClicked: (UiPickupPoint) -> Unit,
    stringUtils: StringUtils,
    itemSelectedListener: (Long) -> Unit,
    addNewDeliveryAddressClicked: () -> Unit
) : ListAdapter<UiDeliveryMethodItem, RecyclerView.ViewHolder>(DELIVERY_METHOD_DIFF_CALLBACK) {

    companion object {
        private val DELIVERY_METHOD_DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<UiDeliveryMethodItem>() {

                override fun areItemsTheSame(
                    oldItem: UiDeliveryMethodItem,
                    newItem: UiDeliveryMethodItem
                ): Boolean {
                    // Row identity comes from generateId(), so an item keeping its id across lists
                    // is treated as the same row, not as a removal plus an insertion.
                    return oldItem.generateId() == newItem.generateId()
                }

                override fun areContentsTheSame(
                    oldItem: UiDeliveryMethodItem,
                    newItem: UiDeliveryMethodItem
                ): Boolean {
                    // The content check uses equals(), so any difference in compared fields makes
                    // DiffUtil rebind that row.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Each delegate receives only the callbacks its own rows need.
     */
    private val changeDeliveryMethodDelegateManager =
        AdapterDelegateManager<UiDeliveryMethodItem>().apply {
            addDelegate(AddNewDeliveryAddressDelegate(styleProvider, addNewDeliveryAddressClicked))
            addDelegate(
                DeliveryAddressDelegate(
                    stringUtils, styleProvider, itemSelectedListener
                )
            )
            addDelegate(
                PickupPointDelegate(
                    styleProvider, pickupPointSelected, pickupPointDetailsClicked
                )
            )
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return changeDeliveryMethodDelegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * getItem reads the currently submitted list, and the manager binds the item through the
     * delegate that handles it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        changeDeliveryMethodDelegateManager.onBindViewHolder(item, holder)
    }

    /**
     * The view type returned here is the one later passed to onCreateViewHolder, so the same
     * manager must answer both calls.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return changeDeliveryMethodDelegateManager.getViewType(item)
    }

}
