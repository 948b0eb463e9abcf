/*
 * A list-adapter delegate that binds the order-details row showing the chosen pickup point. The
 * name is shown with a trailing info icon in the main color, and tapping the name passes the bound
 * item to the constructor callback. City and address are joined into one line by a small
 * formatting helper, and each text view is hidden when its source data is blank. The bind code
 * casts to this delegate's ViewHolder and item type, so it relies on isForViewType having matched
 * first.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectedPickupPointBinding
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsItem
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsPickupPoint
import pl.garrofen.utils.CenteredImageSpan

class OrderDetailsPickupPointDelegate(
    private val styleProvider: StyleProvider,
    private val pickupPointNameClicked: (UiOrderDetailsPickupPoint) -> Unit
) : AdapterDelegate<UiOrderDetailsItem> {

    override fun isForViewType(item: UiOrderDetailsItem): Boolean {
        return item is UiOrderDetailsPickupPoint
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemSelectedPickupPointBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: UiOrderDetailsItem, holder: RecyclerView.ViewHolder) {
        with((item as UiOrderDetailsPickupPoint)) {
            with((holder as ViewHolder).binding) {
                // Spanny appends a space from resources and then an image span built from the info
                // drawable, so the icon follows the name.
                name.text = Spanny(item.name)
                    .append(root.context.getString(R.string.whiteSpace))
                    .append(
                        "",
                        CenteredImageSpan(
                            context = root.context,
                            resourceId = R.drawable.ic_info,
                            color = styleProvider.mainColor
                        )
                    )
                // The listener is replaced on every bind, so a recycled row always reports the
                // item it currently shows.
                name.setOnClickListener { pickupPointNameClicked(item) }
                // The first city comes from the item, which is the receiver of the outer with
                // block.
                address.text = getPickupPointAddress(city, item.address)
                setViewsVisibility(this, item)
            }
        }
    }

    /**
     * With both parts present, city "A" and address "B" give "A, B" via ADDRESS_TEMPLATE. A blank
     * city gives the address alone, or "" if that is also blank. A blank address with a city
     * present gives the city. The result is never null here.
     */
    private fun getPickupPointAddress(city: String?, address: String?): String? {
        if (city.isNullOrBlank().not() && address.isNullOrBlank().not()) {
            return ADDRESS_TEMPLATE.format(city, address)
        } else if (city.isNullOrBlank()) {
            return if (address.isNullOrBlank()) "" else address
        }
        return city
    }

    inner class ViewHolder(
        val binding: ItemSelectedPickupPointBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The address view is hidden only when both city and address are blank, which is exactly the
     * case where getPickupPointAddress returns "".
     */
    private fun setViewsVisibility(
        binding: ItemSelectedPickupPointBinding,
        item: UiOrderDetailsPickupPoint
    ) {
        with(binding) {
            name.visibility = if (item.name.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            address.visibility = if (item.address.isNullOrBlank() && item.city.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    companion object {
        private const val ADDRESS_TEMPLATE = "%s, %s"
    }
}
