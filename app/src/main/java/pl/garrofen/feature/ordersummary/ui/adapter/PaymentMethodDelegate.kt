/*
 * Renders each UiPaymentMethod item as one selectable radio button. Binding styles the button
 * through styleProvider and copies the name and checked state from the item. Clicks go to the
 * adapter's PaymentMethodClickListener by item id, so the choice of selected method is made
 * outside this delegate.
 */
package pl.garrofen.feature.ordersummary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_payment_method.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem
import pl.garrofen.feature.ordersummary.ui.model.UiPaymentMethod

class PaymentMethodDelegate(
    private val styleProvider: StyleProvider,
    private val onPaymentMethodChangeListener: OrderSummaryRecyclerViewAdapter.PaymentMethodClickListener
) : AdapterDelegate<UiOrderSummaryItem> {
    override fun isForViewType(item: UiOrderSummaryItem): Boolean {
        return item is UiPaymentMethod
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_method, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: UiOrderSummaryItem,
        holder: RecyclerView.ViewHolder
    ) {
        item as UiPaymentMethod
        holder as ViewHolder

        with(holder.itemView) {
            // styleRadioButton is resolved in the styleProvider scope and is applied again on
            // every bind.
            with(styleProvider) { styleRadioButton(radioButton) }

            radioButton.apply {
                text = item.name
                // The checked state is reset from the item each time a holder is rebound, so a
                // recycled button does not keep another row's state.
                isChecked = item.isChecked
                // Each bind replaces the listener, so a click reports the itemId of the item
                // currently bound rather than an earlier one.
                setOnClickListener {
                    onPaymentMethodChangeListener.onPaymentMethodClicked(itemId = item.itemId)
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
