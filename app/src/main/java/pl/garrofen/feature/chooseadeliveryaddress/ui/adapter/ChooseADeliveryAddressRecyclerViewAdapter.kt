/*
 * A ListAdapter that diffs rows with DIFF and hands creating and binding to an
 * AdapterDelegateManager, where each row's item picks its delegate. Address rows report their id
 * to onAddressChecked, and the button row calls onAddNewAddress.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.adapter.AdapterDelegateManager
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiAddNewDeliveryAddressButton
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiChooseADeliveryAddressItem
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The delivery step's list: one row per saved address (tap to choose it) and the "add new address" button. */
class ChooseADeliveryAddressRecyclerViewAdapter(
    styleProvider: StyleProvider,
    appPreferences: AppPreferences,
    onAddressChecked: (Long) -> Unit,
    onAddNewAddress: () -> Unit,
) : ListAdapter<UiChooseADeliveryAddressItem, RecyclerView.ViewHolder>(DIFF) {

    /** A tapped address row reports its user address id. */
    fun interface DeliveryAddressClickListener {
        /**
         * A fun interface, so a lambda can stand for it.
         */
        fun onDeliveryAddressClicked(id: Long)
    }

    /**
     * Every row type in the list needs a delegate registered here. Saved addresses and the add
     * button are both covered.
     */
    private val delegates = AdapterDelegateManager<UiChooseADeliveryAddressItem>().apply {
        addDelegate(DeliveryAddressDelegate(styleProvider, appPreferences) { onAddressChecked(it) })
        addDelegate(AddNewDeliveryAddressDelegate(styleProvider, onAddNewAddress))
    }

    /**
     * The view type comes from whichever delegate accepts the item.
     */
    override fun getItemViewType(position: Int) = delegates.getViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates.onBindViewHolder(getItem(position), holder)

    private class AddNewDeliveryAddressDelegate(
        private val styleProvider: StyleProvider,
        private val onAddNewAddress: () -> Unit,
    ) : AdapterDelegate<UiChooseADeliveryAddressItem> {
        // Matched by type alone; the button's itemId plays no part.
        override fun isForViewType(item: UiChooseADeliveryAddressItem) = item is UiAddNewDeliveryAddressButton

        // A holder with no fields, so the views are looked up again on each bind.
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_add_new_delivery_address, parent, false)
            ) {}

        override fun onBindViewHolder(item: UiChooseADeliveryAddressItem, holder: RecyclerView.ViewHolder) {
            styleProvider.styleTextViewWithMainColor(holder.itemView.findViewById<TextView>(R.id.newDeliveryAddressLabel))
            // Set on every bind, replacing the previous listener.
            holder.itemView.findViewById<View>(R.id.newDeliveryAddressLayout).setOnClickListener { onAddNewAddress() }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<UiChooseADeliveryAddressItem>() {
            // Two rows count as the same only when both class and itemId match. The button with id
            // 0 and an address whose user address id is 0 are never taken for one another.
            override fun areItemsTheSame(oldItem: UiChooseADeliveryAddressItem, newItem: UiChooseADeliveryAddressItem) =
                oldItem.javaClass == newItem.javaClass && oldItem.itemId == newItem.itemId

            // Data-class equality compares constructor values only, so a change to an address's
            // isChecked alone does not count as a content change.
            override fun areContentsTheSame(oldItem: UiChooseADeliveryAddressItem, newItem: UiChooseADeliveryAddressItem) =
                oldItem == newItem
        }
    }
}
