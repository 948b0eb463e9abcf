/*
 * Renders one saved delivery address row in the address list. The row shows the street and
 * numbers, the postcode and city, and then labelled details whose values appear in bold or as a
 * dash when blank. A tap on the row or on its radio button reports the address's userAddressId to
 * the click listener. The radio button's checked state comes from isSelected, and the delivery
 * cost is formatted as currency using the app preferences.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiChooseADeliveryAddressItem
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.CustomTypefaceSpan
import pl.garrofen.utils.formatCurrency

class DeliveryAddressDelegate(
    private val styleProvider: StyleProvider,
    private val appPreferences: AppPreferences,
    private val deliveryAddressClickListener: ChooseADeliveryAddressRecyclerViewAdapter.DeliveryAddressClickListener
) : AdapterDelegate<UiChooseADeliveryAddressItem> {

    override fun isForViewType(item: UiChooseADeliveryAddressItem): Boolean {

        return item is UiDeliveryAddress
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_choose_a_delivery_address, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: UiChooseADeliveryAddressItem,
        holder: RecyclerView.ViewHolder
    ) {

        // These casts rely on isForViewType having claimed the item and on onCreateViewHolder
        // having made the holder; any other type throws ClassCastException.
        item as UiDeliveryAddress
        holder as ViewHolder
        holder.itemView.apply {

            // The !! throws if the font resource cannot be loaded.
            val latoBoldFont = ResourcesCompat.getFont(context, R.font.lato_bold)!!

            // For street "Main", building "5" and apartment "12" the text is "Main 5/12"; with a
            // blank apartment the slash is dropped, giving "Main 5".
            findViewById<TextView>(R.id.streetAndBuildingNumber).text =
                Spanny(item.street.concatenateText(item.buildingNumber))
                    .append(if (!item.apartmentNumber.isBlank()) "/" else "")
                    .append(item.apartmentNumber)

            findViewById<TextView>(R.id.postcodeAndCity).text =
                item.postcode.concatenateText(item.city)
            findViewById<TextView>(R.id.staircase).text =
                concatenateText(R.string.addressstaircase, item.staircase, context, latoBoldFont)
            findViewById<TextView>(R.id.floor).text =
                concatenateText(R.string.addressfloor, item.floor, context, latoBoldFont)
            findViewById<TextView>(R.id.intercomCode).text = concatenateText(
                R.string.addressstaircaseCode,
                item.staircaseCode,
                context,
                latoBoldFont
            )
            findViewById<TextView>(R.id.gateCode).text =
                concatenateText(R.string.addressgateCode, item.gateCode, context, latoBoldFont)
            // The day is added in brackets only when a delivery day is set, so "8-10" becomes
            // "8-10 (day)"; with no day nothing is appended.
            val deliveryTimesText = item.deliveryHours
                .plus(item.deliveryDay?.let {
                    Spanny(" (").append(context.getString(it.typeRes)).append(")")
                } ?: "")

            findViewById<TextView>(R.id.deliveryTimes).text =
                concatenateText(R.string.addressdeliveryHours, deliveryTimesText, context, latoBoldFont)
            // A missing place of delivery gives an empty value, which concatenateText then shows
            // as a dash.
            findViewById<TextView>(R.id.deliveryPlace).text = concatenateText(
                R.string.addressplaceOfDelivery,
                item.placeOfDelivery?.typeRes?.let { context.getString(it) } ?: "",
                context,
                latoBoldFont
            )
            findViewById<TextView>(R.id.additionalInformation).text =
                concatenateText(R.string.addressnote, item.note, context, latoBoldFont)
            findViewById<TextView>(R.id.deliveryCost).text = concatenateText(
                R.string.deliverydeliveryCost,
                item.deliveryCost.formatCurrency(appPreferences),
                context,
                latoBoldFont
            )

            // The radio button gets its own listener because, as a clickable child, it handles its
            // own taps and those taps would not reach the row's listener.
            findViewById<AppCompatRadioButton>(R.id.radioButton).setOnClickListener {
                deliveryAddressClickListener.onDeliveryAddressClicked((item).userAddressId)
            }

            setOnClickListener {
                deliveryAddressClickListener.onDeliveryAddressClicked((item).userAddressId)
            }

            // The checked state is set on every bind, since a recycled holder would otherwise keep
            // the previous item's state.
            findViewById<AppCompatRadioButton>(R.id.radioButton).isChecked = item.isSelected
            styleProvider.styleRadioButton(findViewById(R.id.radioButton)
            )
        }
    }

    /**
     * Builds "Prefix: value" with only the value set in the given typeface; a blank value such as
     * "  " becomes "-".
     */
    private fun concatenateText(
        @StringRes prefixRes: Int,
        text: String,
        context: Context,
        font: Typeface
    ) = Spanny(context.getString(prefixRes)).append(": ")
        .append(text.dashIfBlank(), CustomTypefaceSpan(font))

    private fun String.concatenateText(text: String) = Spanny(this).append(" ").append(text)

    private fun String.dashIfBlank() = if (this.isBlank()) "-" else this

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
