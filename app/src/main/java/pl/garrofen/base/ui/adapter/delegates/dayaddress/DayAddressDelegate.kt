/*
 * Binds a UiDayAddress into the selected-delivery-address row by filling one TextView per address
 * detail. The first view stacks the street and building line above the postcode and city line.
 * Every other view shows a localized label, a colon, and then the value in bold Lato, with a dash
 * when the value is blank. The infix String concatenateText joins plain text with spaces, while
 * the Int overload builds the labelled bold value.
 */
package pl.garrofen.base.ui.adapter.delegates.dayaddress

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.binaryfork.spanny.Spanny

import pl.garrofen.R
import pl.garrofen.base.ui.list.TypeBoundAdapterDelegate
import pl.garrofen.utils.CustomTypefaceSpan

class DayAddressDelegate : TypeBoundAdapterDelegate<UiDayAddress>(UiDayAddress::class, R.layout.item_selected_delivery_address) {

    override fun bind(item: UiDayAddress, holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            // The font is loaded again on each bind, and the !! throws a NullPointerException if
            // getFont returns null.
            val boldTypeFace: Typeface = ResourcesCompat.getFont(context, R.font.lato_bold)!!
            // The slash is added only for a non-blank apartment number, giving for example "Street
            // 5/12" and otherwise "Street 5".
            findViewById<TextView>(R.id.formattedAddress).text =
                Spanny(item.street concatenateText item.buildingNumber).append(if (item.apartmentNumber.isNotBlank()) "/" else "").append(item.apartmentNumber)
                    .append("\n").append(item.postcode concatenateText item.city)
            findViewById<TextView>(R.id.staircase).text =
                R.string.addressstaircase.concatenateText(item.staircase, context, boldTypeFace)
            findViewById<TextView>(R.id.floor).text = R.string.addressfloor.concatenateText(item.floor, context, boldTypeFace)
            findViewById<TextView>(R.id.intercomCode).text =
                R.string.addressstaircaseCode.concatenateText(item.staircaseCode, context, boldTypeFace)
            findViewById<TextView>(R.id.gateCode).text =
                R.string.addressgateCode.concatenateText(item.gateCode, context, boldTypeFace)
            // When deliveryDay is set, its resolved label is added in parentheses, as in "8-10
            // (<day>)". Adding the Spanny to a String gives plain text.
            findViewById<TextView>(R.id.deliveryTimes).text =
                R.string.addressdeliveryHours.concatenateText(
                    item.deliveryHours + if (item.deliveryDay != null)
                        Spanny(" (").append(context.getString(item.deliveryDay!!.typeRes)).append(")") else "",
                    context,
                    boldTypeFace
                )
            findViewById<TextView>(R.id.deliveryPlace).text =
                R.string.addressplaceOfDelivery.concatenateText(context.getString(item.placeOfDelivery.typeRes), context, boldTypeFace)
            findViewById<TextView>(R.id.additionalInformation).text = R.string.addressnote.concatenateText(item.note, context, boldTypeFace)
        }
    }

    /**
     * Produces "<label>: value" with only the value in bold. A blank value becomes "-", so an
     * empty staircase shows "<label>: -".
     */
    private fun @receiver:StringRes Int.concatenateText(value: String, context: Context, boldTypeFace: Typeface): Spanny {
        return Spanny(context.getString(this)).append(": ").append(value.dashIfBlank(), CustomTypefaceSpan(boldTypeFace))
    }

    /**
     * Joins the receiver and s with a single space between them.
     */
    private infix fun String.concatenateText(s: String?): Spanny {
        return Spanny(this).append(" ").append(s)
    }

    private fun String.dashIfBlank() = if (this.isBlank()) "-" else this

}
