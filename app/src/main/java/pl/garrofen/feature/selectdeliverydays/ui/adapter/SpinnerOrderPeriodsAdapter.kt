/*
 * Lists order periods in a spinner and shows each period's localized name instead of the
 * ArrayAdapter default of toString(), which for a data class prints every field.
 */
package pl.garrofen.feature.selectdeliverydays.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod

/** The order periods by name; the spinner's selected item is the period itself. */
class SpinnerOrderPeriodsAdapter(
    context: Context,
    periods: List<UiCalendarOrderPeriod>,
    private val styleProvider: StyleProvider,
) : ArrayAdapter<UiCalendarOrderPeriod>(context, android.R.layout.simple_spinner_item, periods) {

    /**
     * super reuses or inflates a simple_spinner_item. The text is then replaced, because the
     * RString name needs a Context to resolve. Only the closed view gets the text-colour style.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).also {
            it.text = getItem(position)!!.name.get(context)
            styleProvider.styleTextViewWithTextColor(it)
        }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).also { it.text = getItem(position)!!.name.get(context) }
}
