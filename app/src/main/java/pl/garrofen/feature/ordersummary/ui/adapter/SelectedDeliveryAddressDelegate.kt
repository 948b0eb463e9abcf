/*
 * Shows the chosen delivery address in the order summary as text lines filled from one
 * UiSelectedDeliveryAddress. onBindViewHolder builds each line with one of two concatenateText
 * overloads. One joins two values with a space; the other puts a localized label, then ': ', then
 * the value in the lato_bold font, and shows blank values as '-'. The edit button is made visible
 * and calls onEdit whatever item is bound.
 */
package pl.garrofen.feature.ordersummary.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import kotlinx.android.synthetic.main.item_selected_delivery_address.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem
import pl.garrofen.feature.ordersummary.ui.model.UiSelectedDeliveryAddress
import pl.garrofen.utils.CustomTypefaceSpan

/** The summary's delivery address; its "Change" ([onEdit]) opens the delivery method step. */
class SelectedDeliveryAddressDelegate(private val onEdit: () -> Unit) : AdapterDelegate<UiOrderSummaryItem> {
    override fun isForViewType(item: UiOrderSummaryItem): Boolean {
        return item is UiSelectedDeliveryAddress
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selected_delivery_address, parent, false)
        )
    }

    override fun onBindViewHolder(
        item: UiOrderSummaryItem,
        holder: RecyclerView.ViewHolder
    ) {
        item as UiSelectedDeliveryAddress
        holder as ViewHolder

        val context = holder.itemView.context
        // The !! makes binding throw if the lato_bold font cannot be loaded. The font is loaded
        // once per bind and shared by all labelled lines.
        val font = ResourcesCompat.getFont(context, R.font.lato_bold)!!
        // For example, street 'Polna', building '5' and apartment '3' give 'Polna 5/3'. An empty
        // apartment drops the slash, giving 'Polna 5'.
        holder.itemView.streetAndBuildingNumber.text =
            concatenateText(
                item.street,
                item.buildingNumber
            ).append("/".takeIf { item.apartmentNumber.isNotBlank() } ?: "")
                .append(item.apartmentNumber)
        holder.itemView.postcodeAndCity.text =
            concatenateText(
                item.postcode,
                item.city
            )
        // The labelled lines below are never hidden: an empty staircase renders as the label, then
        // ': ', then '-'.
        holder.itemView.staircase.text =
            concatenateText(
                R.string.addressstaircase,
                item.staircase,
                context,
                font
            )
        holder.itemView.floor.text =
            concatenateText(
                R.string.addressfloor,
                item.floor,
                context,
                font
            )
        holder.itemView.intercomCode.text =
            concatenateText(
                R.string.addressstaircaseCode,
                item.staircaseCode,
                context,
                font
            )
        holder.itemView.gateCode.text =
            concatenateText(
                R.string.addressgateCode,
                item.gateCode,
                context,
                font
            )
        // Hours and the optional day are joined with String +, which turns the Spanny into plain
        // text. For example, hours '8-16' give '8-16 (day text)'; a null deliveryDay leaves only
        // the hours.
        holder.itemView.deliveryTimes.text = concatenateText(
            R.string.addressdeliveryHours,
            item.deliveryHours + (item.deliveryDay?.let {
                Spanny(" (").append(context.getString(it.typeRes)).append(")")
            } ?: ""),
            context,
            font
        )
        holder.itemView.deliveryPlace.text = concatenateText(
            R.string.addressplaceOfDelivery,
            item.placeOfDelivery?.typeRes?.let { context.getString(it) } ?: "",
            context,
            font
        )
        holder.itemView.additionalInformation.text = concatenateText(
            R.string.addressnote,
            item.note,
            context,
            font
        )
        holder.itemView.editDeliveryAddress.visibility = View.VISIBLE
        // The click ignores the bound item, because onEdit takes no arguments.
        holder.itemView.editDeliveryAddress.setOnClickListener { onEdit() }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun concatenateText(text1: String, text2: String): Spanny {
        return Spanny(text1)
            .append(" ")
            .append(text2)
    }

    private fun concatenateText(
        @StringRes prefixRes: Int,
        text: String,
        context: Context,
        font: Typeface
    ): Spanny {
        // Only the value gets the CustomTypefaceSpan; the label and the separator keep the view's
        // own font.
        return Spanny(context.getString(prefixRes))
            .append(": ")
            .append(text.dashIfBlank(), CustomTypefaceSpan(font))
    }

    private fun String.dashIfBlank(): String {
        // Values made only of whitespace also count as blank and are replaced by '-'.
        return if (this.isBlank()) "-" else this
    }
}
