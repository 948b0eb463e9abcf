/*
 * Renders the payment section heading of the order summary as a single text row. The heading item
 * carries no data used here: onBindViewHolder only checks its type and sets a fixed string
 * resource.
 */
package pl.garrofen.feature.ordersummary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import kotlinx.android.synthetic.main.item_heading_recyclerview_text.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem
import pl.garrofen.feature.ordersummary.ui.model.UiPaymentHeading

class PaymentHeadingDelegate : AdapterDelegate<UiOrderSummaryItem> {
    override fun isForViewType(item: UiOrderSummaryItem): Boolean {
        return item is UiPaymentHeading
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_heading_recyclerview_text, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: UiOrderSummaryItem,
        holder: RecyclerView.ViewHolder
    ) {
        // These casts only assert the types; a mismatched item or holder throws
        // ClassCastException.
        item as UiPaymentHeading
        holder as ViewHolder

        with(holder.itemView) {
            // The text always comes from R.string.orderorderPayment wrapped in a Spanny, so every
            // UiPaymentHeading shows the same heading.
            textView.text = Spanny(context.getString(R.string.orderorderPayment))
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
