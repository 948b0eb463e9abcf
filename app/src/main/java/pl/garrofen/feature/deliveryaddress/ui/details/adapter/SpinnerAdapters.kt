/*
 * ArrayAdapter subclasses for the address form's pickers. ArrayAdapter keeps and changes the list
 * it is given and renders each item as text. The city adapter relies on UiDeliveryArea.toString
 * for both the shown name and the filtering, while the hour and delivery-type adapters overwrite
 * the text in getView with their own field.
 */
package pl.garrofen.feature.deliveryaddress.ui.details.adapter

import android.content.Context
import android.widget.ArrayAdapter
import pl.garrofen.base.ui.data.CompanyLocalizationsStorage
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryArea
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour

/** The city list of the address form: each area shown by its name, filtered as the user types. */
class SpinnerTextAdapter(
    context: Context,
    items: MutableList<UiDeliveryArea>,
    @Suppress("UNUSED_PARAMETER") localizationSettings: CompanyLocalizationsStorage,
) : ArrayAdapter<UiDeliveryArea>(context, android.R.layout.simple_dropdown_item_1line, items)

/** The delivery-hour choices of an area, each shown by its hours. */
class SpinnerDeliveryHourAdapter(context: Context, items: MutableList<UiDeliveryHour>) :
    ArrayAdapter<UiDeliveryHour>(context, android.R.layout.simple_spinner_dropdown_item, items) {

    /**
     * Starts empty; the hours arrive later through submitList.
     */
    constructor(context: Context) : this(context, mutableListOf())

    /** Shows [hours] in place of the current items. */
    fun submitList(hours: List<UiDeliveryHour>) {
        // clear and addAll each notify observers by default, so the spinner redraws with the new
        // hours.
        clear()
        addAll(hours)
    }

    /**
     * The layout's root is a text view, so the cast holds. getItem returns an item for any
     * position the spinner asks for.
     */
    override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup) =
        super.getView(position, convertView, parent).also { (it as android.widget.TextView).text = getItem(position)!!.deliveryHours }

    /**
     * Dropdown rows reuse getView so they show the same text as the selected view.
     */
    override fun getDropDownView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup) = getView(position, convertView, parent)
}

/** The places of delivery, each shown by its label. */
class SpinnerDeliveryTypesAdapter(context: Context, items: Array<DeliveryType>) :
    ArrayAdapter<DeliveryType>(context, android.R.layout.simple_spinner_dropdown_item, items) {

    /**
     * Sets the label from the type's string resource instead of its toString.
     */
    override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup) =
        super.getView(position, convertView, parent).also { (it as android.widget.TextView).setText(getItem(position)!!.typeRes) }

    override fun getDropDownView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup) = getView(position, convertView, parent)
}
