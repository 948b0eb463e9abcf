/*
 * Renders online payment options in a spinner. The closed view and each drop-down row both go
 * through initView. initView reuses a recycled row's binding or inflates a new one, then shows the
 * option's card label resolved against the adapter's context.
 */
package pl.garrofen.feature.ordersummary.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import pl.garrofen.databinding.ItemSpinnerInputBinding
import pl.garrofen.feature.ordersummary.ui.model.UiOnlinePaymentOption

internal class SpinnerOnlinePaymentOptionsAdapter(
    context: Context,
    items: List<UiOnlinePaymentOption>
) : ArrayAdapter<UiOnlinePaymentOption>(context, 0, items) {
    override fun getView(position: Int, view: View?, parent: ViewGroup): View =
        initView(position, view, parent)

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View =
        initView(position, view, parent)

    private fun initView(position: Int, view: View?, parent: ViewGroup): View {
        val binding = if (view != null) {
            ItemSpinnerInputBinding.bind(view)
        } else {
            ItemSpinnerInputBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        // A null item leaves a recycled row showing its previous text.
        getItem(position)?.also { data -> binding.spinnerContent.text = data.paymentCard.get(context) }
        return binding.root
    }
}
