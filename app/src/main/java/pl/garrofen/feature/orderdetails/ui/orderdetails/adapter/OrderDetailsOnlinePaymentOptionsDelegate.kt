/*
 * A list-adapter delegate that binds the order-details row for choosing an online payment card
 * from a spinner. On each bind it fills the spinner from the item's card list and styles the
 * header and arrow icon. It shows the arrow only when there is more than one card and preselects
 * the first card marked selected. The user's choice is passed to the constructor callback, but
 * only when the chosen card is not already marked selected in the item. The bind code casts to
 * this delegate's ViewHolder and item type, so it relies on isForViewType having matched first.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemOnlinePaymentOptionsBinding
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsItem
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsOnlinePaymentOptions
import pl.garrofen.feature.ordersummary.ui.adapter.SpinnerOnlinePaymentOptionsAdapter
import pl.garrofen.feature.ordersummary.ui.model.UiOnlinePaymentOption

class OrderDetailsOnlinePaymentOptionsDelegate(
    private val styleProvider: StyleProvider,
    private val onlinePaymentSpinnerItemSelected: (UiOnlinePaymentOption) -> Unit
) : AdapterDelegate<UiOrderDetailsItem> {

    override fun isForViewType(item: UiOrderDetailsItem): Boolean {
        return item is UiOrderDetailsOnlinePaymentOptions
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemOnlinePaymentOptionsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: UiOrderDetailsItem, holder: RecyclerView.ViewHolder) {
        with(holder as ViewHolder) {
            with((item as UiOrderDetailsOnlinePaymentOptions)) {
                with(binding) {
                    // Built fresh on every bind, so it reads the card list of the item currently
                    // bound to this holder.
                    val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Exits without a callback if the adapter returns something other than
                            // a payment option at that position.
                            val selectedUIOnlinePaymentOption =
                                parent?.getItemAtPosition(position) as? UiOnlinePaymentOption
                                    ?: return

                            // Matches by paymentMethodId against the bound item's cards. If no
                            // card matches, the result is null and the callback below still runs.
                            val currentOnlinePaymentSelectedOption = item.stripePaymentCards
                                .find { it.paymentMethodId == selectedUIOnlinePaymentOption.paymentMethodId }

                            // Choosing the card already marked selected, including the spinner
                            // reporting the preset position, does not call the callback.
                            if (currentOnlinePaymentSelectedOption?.isSelected == true) {
                                // already selected
                            } else {
                                onlinePaymentSpinnerItemSelected(selectedUIOnlinePaymentOption)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            // nothing selected
                        }
                    }
                    // The listener is removed before the adapter and selection change and set
                    // again only as the last step. Without this, a recycled holder would keep the
                    // previous bind's listener, which holds the previous item, during these
                    // updates.
                    spinner.onItemSelectedListener = null
                    // spinner and adapter
                    val onlinePaymentOptionsAdapter = SpinnerOnlinePaymentOptionsAdapter(
                        root.context,
                        stripePaymentCards
                    )
                    // if more than one option then spinner will display image
                    icOpenSpinnerImage.visibility =
                        if (stripePaymentCards.size > 1) View.VISIBLE else View.GONE
                    spinner.adapter = onlinePaymentOptionsAdapter
                    setView(binding, root.context)
                    // Uses the first option marked selected; if none is, the spinner's default
                    // first position is applied now, while no listener is attached.
                    val indexOfSelectedItem = stripePaymentCards.map { it.isSelected }.indexOf(true)
                    if (indexOfSelectedItem != -1) {
                        // The false argument sets the position without animating the spinner.
                        spinner.setSelection(indexOfSelectedItem, false)
                    } else {
                        spinner.setSelection(0, false)
                    }
                    spinner.onItemSelectedListener = onItemSelectedListener
                }
            }
        }
    }

    inner class ViewHolder(
        val binding: ItemOnlinePaymentOptionsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The header is the payment-option label followed by "*". Both the header text and the
     * open-spinner icon are tinted with the style provider's main color.
     */
    private fun setView(binding: ItemOnlinePaymentOptionsBinding, context: Context) {
        with(binding) {
            // spinner header
            spinnerHeader.text = Spanny().append(context.getString(R.string.orderpaymentOption))
                .append("*")
            styleProvider.styleTextViewWithMainColor(spinnerHeader)
            styleProvider.styleDrawableWithMainColor(icOpenSpinnerImage)
        }
    }
}
