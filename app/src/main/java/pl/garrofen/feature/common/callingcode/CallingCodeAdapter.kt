/*
 * Spinner adapter whose closed view and dropdown rows both show only each entry's callingCode
 * text.
 */
package pl.garrofen.feature.common.callingcode

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import pl.garrofen.base.ui.data.UiCallingCode

/** A spinner of the catering's telephone calling codes, shown as the code ("+48"). */
class CallingCodeAdapter(context: Context, callingCodes: List<UiCallingCode>) :
    ArrayAdapter<UiCallingCode>(context, android.R.layout.simple_spinner_dropdown_item, callingCodes) {

    /**
     * The cast holds because the root of simple_spinner_dropdown_item is a text view. The text set
     * here replaces the default toString label.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position)!!.callingCode }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = getView(position, convertView, parent)
}
