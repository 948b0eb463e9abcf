/*
 * Shows a list of delivery addresses in a RecyclerView and reports a tap on a row back to the
 * caller through the supplied callback. The ListAdapter works out list changes with the
 * companion's diff callback, which matches rows by id and rebinds a row when the address differs.
 * Each bind fills the row's text fields through StringUtils and passes the lato_bold font to the
 * labelled fields.
 */
package pl.garrofen.feature.deliveryaddress.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.utils.StringUtils

/**
 * itemClickListener receives the address bound to the tapped row.
 */
class DeliveryAddressListAdapter(
    private val stringUtils: StringUtils,
    private val itemClickListener: (UiDeliveryAddress) -> Unit
) : ListAdapter<UiDeliveryAddress, DeliveryAddressListAdapter.DeliveryAddressViewHolder>(
    DELIVERY_ADDRESS_DIFF_CALLBACK
) {

    class DeliveryAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
         * still gives the row its layout params.
         */
        return DeliveryAddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_address, parent, false))
    }

    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        // getItem reads from the adapter's current list, and this@with hands that address to the
        // row setup.
        with(getItem(position)) {
            holder.itemView.apply {
                setupWidgets(this@with)
            }
        }
    }

    /**
     * Runs as an extension on the row view, so findViewById and context belong to the item. The
     * holder caches no views, so every bind looks up each field again.
     */
    private fun View.setupWidgets(address: UiDeliveryAddress) {
        // The !! throws if getFont returns null. The font is fetched once per bind and shared by
        // all labelled fields. The slash is added only for a non-blank apartment number: apartment
        // "12" appends "/12", and a blank one appends nothing.
        ResourcesCompat.getFont(context, R.font.lato_bold)!!.let { font ->
            findViewById<TextView>(R.id.streetAndBuildingNumber).text =
                Spanny(stringUtils.concatenateText(address.street, address.buildingNumber))
                    .append(if (address.apartmentNumber.isNotBlank()) "/" else "")
                    .append(address.apartmentNumber)

            findViewById<TextView>(R.id.postcodeAndCity).text = stringUtils.concatenateText(
                address.postcode,
                address.city
            )
            findViewById<TextView>(R.id.staircase).text = stringUtils.concatenateText(
                stringFormatRes = R.string.addressstaircase,
                mainStringFormatArg = address.staircase,
                context = context,
                font = font
            )
            findViewById<TextView>(R.id.floor).text = stringUtils.concatenateText(
                stringFormatRes = R.string.addressfloor,
                mainStringFormatArg = address.floor,
                context = context,
                font = font
            )
            findViewById<TextView>(R.id.intercomCode).text = stringUtils.concatenateText(
                R.string.addressstaircaseCode,
                address.staircaseCode,
                context,
                font
            )
            findViewById<TextView>(R.id.gateCode).text = stringUtils.concatenateText(
                R.string.addressgateCode,
                address.gateCode,
                context,
                font
            )
            // When deliveryDay is set, its localized label is appended in parentheses after
            // deliveryTimes, as in " (label)". When it is null, an empty string is appended
            // instead.
            findViewById<TextView>(R.id.deliveryTimes).text = stringUtils.concatenateText(
                stringFormatRes = R.string.addressdeliveryHours,
                mainStringFormatArg = (address.deliveryTimes +
                (address.deliveryDay?.let { Spanny(" (").append(context.getString(it.typeRes)).append(")") } ?: "")),
                context = context,
                font = font
            )
            // A null deliveryPlace or a null typeRes gives an empty argument.
            findViewById<TextView>(R.id.deliveryPlace).text = stringUtils.concatenateText(
                stringFormatRes = R.string.addressplaceOfDelivery,
                mainStringFormatArg = address.deliveryPlace?.typeRes?.let { context.getString(it) } ?: "",
                context = context,
                font = font
            )
            findViewById<TextView>(R.id.additionalInformation).text = stringUtils.concatenateText(
                stringFormatRes = R.string.addressnote,
                mainStringFormatArg = address.additionalInformation,
                context = context,
                font = font
            )

            // The listener is set again on each bind, so a recycled row reports the address bound
            // to it now.
            setOnClickListener { itemClickListener.invoke(address) }
        }
    }

    private fun createStreetAndBuildingNumberText(
        street: String,
        buildingNumber: String,
        apartmentNumber: String
    ) = stringUtils.concatenateText(street, buildingNumber) + (if (apartmentNumber.isNotBlank()) "/" + apartmentNumber else "")

    companion object {
        private val DELIVERY_ADDRESS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiDeliveryAddress>() {
            // Matching on id lets DiffUtil treat an edited address as the same row and not as a
            // removal plus an insert.
            override fun areItemsTheSame(oldItem: UiDeliveryAddress, newItem: UiDeliveryAddress): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UiDeliveryAddress, newItem: UiDeliveryAddress): Boolean {
                // Uses UiDeliveryAddress equality, so any field that differs makes the row bind
                // again.
                return oldItem == newItem
            }
        }
    }
}
