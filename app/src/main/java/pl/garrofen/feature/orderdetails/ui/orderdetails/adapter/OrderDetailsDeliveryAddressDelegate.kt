/*
 * Binds an order's delivery address into an item_selected_delivery_address row. The address goes
 * into two lines: street, building and optional apartment, then postcode and city. Each other
 * field is written as a localized label, a colon and a value drawn in bold Lato through
 * CustomTypefaceSpan; a blank value is shown as "-". Of the two concatenateText overloads, the
 * two-string one builds the address lines and the resource-based one builds the labelled fields.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import kotlinx.android.synthetic.main.item_selected_delivery_address.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsDeliveryAddress
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsItem
import pl.garrofen.utils.CustomTypefaceSpan

class OrderDetailsDeliveryAddressDelegate: AdapterDelegate<UiOrderDetailsItem> {

    override fun isForViewType(item: UiOrderDetailsItem) = item is UiOrderDetailsDeliveryAddress

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_selected_delivery_address,
            parent,
            false)
    )

    override fun onBindViewHolder(item: UiOrderDetailsItem, holder: RecyclerView.ViewHolder) {
        item as UiOrderDetailsDeliveryAddress
        holder as ViewHolder

        val address = item
        // The !! throws if the font cannot be loaded; it is loaded once per bind and shared by
        // every labelled field.
        val customTypeface = ResourcesCompat.getFont(holder.itemView.context, R.font.lato_bold)!!

        with(holder.itemView) {
            // Example: street "Main", building "5" and apartment "2" give "Main 5/2"; a blank
            // apartment drops the slash and leaves "Main 5". Blank parts here are not replaced
            // with a dash.
            formattedAddress.text = concatenateText(address.street, address.buildingNumber)
                .append(if (address.apartmentNumber.isNotBlank()) "/" else "")
                .append(address.apartmentNumber)
                .append("\n").append(concatenateText(address.postcode, address.city))
            staircase.text = concatenateText(R.string.addressstaircase, address.staircase, context, customTypeface)
            floor.text = concatenateText(R.string.addressfloor, address.floor, context, customTypeface)
            intercomCode.text = concatenateText(R.string.addressstaircaseCode, address.staircaseCode, context, customTypeface)
            gateCode.text = concatenateText(R.string.addressgateCode, address.gateCode, context, customTypeface)
            // The day name is appended in parentheses only when a delivery day is set. The blank
            // check then applies to the combined string, so blank hours and no day show "-".
            deliveryTimes.text = concatenateText(R.string.addressdeliveryHours,
                address.deliveryHours + if (address.deliveryDay != null) " (${context.getString(address.deliveryDay!!.typeRes)})" else "", context, customTypeface)
            // placeOfDelivery is read without a null check and always mapped through its string
            // resource.
            deliveryPlace.text = concatenateText(R.string.addressplaceOfDelivery, address.placeOfDelivery.typeRes.let { context.getString(it) }, context, customTypeface)
            additionalInformation.text = concatenateText(R.string.addressnote, address.note, context, customTypeface)
        }
    }

    /**
     * Only the value carries the typeface span; the label and ": " keep the row's default font.
     */
    private fun concatenateText(prefixRes: Int, text: String, context: Context, customTypeface: Typeface): Spanny {
        return Spanny(context.getString(prefixRes)).append(": ")
            .append(dashIfBlank(text), CustomTypefaceSpan(customTypeface))
    }

    private fun concatenateText(text1: String, text2: String): Spanny {
        return Spanny(text1).append(" ").append(text2)
    }

    /**
     * isBlank also treats whitespace-only text as blank, so such values show "-" as well.
     */
    private fun dashIfBlank(dashIfBlank: String): String {
        return if (dashIfBlank.isBlank()) "-" else dashIfBlank
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
