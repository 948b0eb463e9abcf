/*
 * Renders the order summary's UiBottomInfo rows. onCreateViewHolder inflates item_bottom_info, and
 * onBindViewHolder fills it from the item and from styleProvider. Binding relies on isForViewType
 * having picked this delegate, because its casts assume that type.
 */
package pl.garrofen.feature.ordersummary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_bottom_info.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.ordersummary.ui.model.UiBottomInfo
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem

class BottomInfoDelegate(private val styleProvider: StyleProvider) :
    AdapterDelegate<UiOrderSummaryItem> {
    override fun isForViewType(item: UiOrderSummaryItem): Boolean {
        return item is UiBottomInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_info, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: UiOrderSummaryItem,
        holder: RecyclerView.ViewHolder
    ) {
        // The cast throws ClassCastException if the item is not a UiBottomInfo, so only items
        // accepted by isForViewType may reach this method.
        item as UiBottomInfo
        holder as ViewHolder

        with(holder.itemView) {
            bottomInfo.setContentCenter(item.description)
            // The background comes from styleProvider.disclaimerColor rather than the layout, and
            // stopLoading is called on every bind.
            bottomInfo.setBackgroundColor(styleProvider.disclaimerColor)
            bottomInfo.stopLoading()
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
