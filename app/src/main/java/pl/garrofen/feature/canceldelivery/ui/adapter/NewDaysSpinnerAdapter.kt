/*
 * Spinner adapter that shows each Long day value as a fixed label above a formatted, capitalized
 * weekday-and-date line. The closed spinner view and the drop-down rows both go through initView.
 * It reuses a recycled row when one is given, fills the texts using the company's time zone and
 * locale, and then applies text colour styling.
 */
package pl.garrofen.feature.canceldelivery.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import kotlinx.android.synthetic.main.item_spinner_day.view.*

import pl.garrofen.R
import pl.garrofen.base.ui.data.CompanyLocalizationsStorage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.utils.AppDateUtils

/**
 * ArrayAdapter never inflates the resource id 0 passed here, because both methods that build rows
 * are overridden.
 */
class NewDaysSpinnerAdapter(
    context: Context,
    days: List<Long>,
    private val companyStorage: CompanyLocalizationsStorage,
    private val styleProvider: StyleProvider
) : ArrayAdapter<Long>(
    context, 0, days
) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_day, parent, false)
        getItem(position)?.let { day ->
            with(view) {
                label.setText(R.string.deliveryrescheduleDeliveryDay)
                // Here this.day is the row's text view, not the lambda's day value. In an English
                // locale the pattern gives, for example, "Monday, 5 March", and capitalize raises
                // a lowercase first letter.
                this.day.text = AppDateUtils.formatDateWithTimeZone(
                    day,
                    companyStorage.timezone,
                    companyStorage.locale,
                    "EEEE, d MMMM"
                ).capitalize()
            }
        }
        with(view) {
            styleProvider.styleTextViewWithTextColor(label)
            styleProvider.styleTextViewWithTextColor(day)
        }
        return view
    }
}
