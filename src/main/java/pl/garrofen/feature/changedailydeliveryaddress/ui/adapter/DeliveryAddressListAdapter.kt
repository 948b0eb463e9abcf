/*
 * RecyclerView list of delivery addresses with one radio button per row, fed by submitted lists
 * that DiffUtil compares. Each bind fills the address widgets and styles the radio button. It also
 * wires both the row click and the radio toggle to the same selection callback with that row's
 * item. The adapter never changes isChecked itself, so a new selection appears only when the owner
 * submits a list with updated flags.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.binaryfork.spanny.Spanny
import kotlinx.android.synthetic.main.item_daily_delivery_address.view.*

import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiCheckedDeliveryAddress
import pl.garrofen.utils.StringUtils

/**
 * itemSelectedListener receives the tapped row's UiCheckedDeliveryAddress, whether the tap was a
 * row click or a radio toggle.
 */
class DeliveryAddressListAdapter(
    private val stringUtils: StringUtils,
    private val styleProvider: StyleProvider,
    private val itemSelectedListener: (UiCheckedDeliveryAddress) -> Unit
) : ListAdapter<UiCheckedDeliveryAddress, DeliveryAddressListAdapter.DeliveryAddressViewHolder>(
    DELIVERY_ADDRESS_DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_daily_delivery_address, parent, false)
        return DeliveryAddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        val address = getItem(position)
        with(holder.itemView) {
            setupWidgets(this, address)
            // Listeners are set again on every bind so that a recycled row reports its current
            // item, not the one it showed before.
            setOnClickListener {
                itemSelectedListener(address)
            }
            radioButton.apply {
                // The listener is removed before isChecked is assigned. Otherwise, setting the
                // state of a recycled row would fire the callback for the address being bound.
                setOnCheckedChangeListener(null)
                isChecked = address.isChecked
                setOnCheckedChangeListener { compoundButton, isChecked ->
                    itemSelectedListener(address)
                }
            }
        }
    }

    private fun setupWidgets(
        itemView: View,
        address: UiCheckedDeliveryAddress
    ) {
        // The bold font is loaded once per bind and shared by every labelled field below.
        val boldFont = ResourcesCompat.getFont(itemView.context, R.font.lato_bold)!!

        // The apartment number is joined with a slash only when it is not blank. For apartment "3"
        // the line ends in "/3", and for an empty one nothing follows the building number.
        itemView.streetAndBuildingNumber.text = Spanny(
            stringUtils.concatenateText(
                address.street,
                address.buildingNumber
            )
        ).append(
            if (address.apartmentNumber.isBlank()) "" else "/"
        ).append(address.apartmentNumber)

        with(itemView.postcodeAndCity) {
            text = stringUtils.concatenateText(address.postcode, address.city)
        }
        with(itemView.staircase) {
            text = stringUtils.concatenateText(
                R.string.addressstaircase,
                address.staircase,
                context,
                boldFont
            )
        }
        with(itemView.floor) {
            text =
                stringUtils.concatenateText(R.string.addressfloor, address.floor, context, boldFont)
        }
        with(itemView.intercomCode) {
            text = stringUtils.concatenateText(
                R.string.addressstaircaseCode,
                address.staircaseCode,
                context,
                boldFont
            )
        }
        with(itemView.gateCode) {
            text = stringUtils.concatenateText(
                R.string.addressgateCode,
                address.gateCode,
                context,
                boldFont
            )
        }
        // When deliveryDay is set, its type string is added in parentheses, so times "7-9" with a
        // day type resolving to text T give "7-9 (T)". With a null deliveryDay only the times
        // remain.
        with(itemView.deliveryTimes) {
            text = stringUtils.concatenateText(
                R.string.addressdeliveryHours,
                "${address.deliveryTimes}${address.deliveryDay?.let { " (" + context.getString(it.typeRes) + ")" } ?: ""}",
                context,
                boldFont
            )
        }
        // A null deliveryPlace or typeRes still calls concatenateText, passing an empty value
        // string.
        with(itemView.deliveryPlace) {
            text = stringUtils.concatenateText(
                R.string.addressplaceOfDelivery,
                address.deliveryPlace?.typeRes?.let { context.getString(it) } ?: "",
                context,
                boldFont
            )
        }
        with(itemView.additionalInformation) {
            text = stringUtils.concatenateText(
                R.string.addressnote,
                address.additionalInformation,
                context,
                boldFont
            )
        }
        with(itemView.radioButton) {
            styleProvider.styleRadioButton(this)
        }
    }

    private fun createStreetAndBuildingNumberText(
        street: String,
        buildingNumber: String,
        apartmentNumber: String
    ) =
        stringUtils.concatenateText(street, buildingNumber) +
                if (apartmentNumber.isBlank()) "" else "/" + apartmentNumber

    companion object {
        /**
         * Rows are matched by id, so an address whose fields change keeps its row and is rebound
         * only when equals reports a difference.
         */
        private val DELIVERY_ADDRESS_DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<UiCheckedDeliveryAddress>() {
                override fun areItemsTheSame(
                    oldItem: UiCheckedDeliveryAddress,
                    newItem: UiCheckedDeliveryAddress
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: UiCheckedDeliveryAddress,
                    newItem: UiCheckedDeliveryAddress
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    class DeliveryAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
