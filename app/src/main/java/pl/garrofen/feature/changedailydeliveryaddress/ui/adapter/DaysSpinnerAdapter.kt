/*
 * Spinner adapter for DayData items, with the label text and row size chosen by the caller.
 * getView and getDropDownView both delegate to initView. It inflates the small or normal day
 * layout, writes the caller's label and the item's day formatted in the company time zone and
 * locale, and then styles both texts.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import kotlinx.android.synthetic.main.item_spinner_day.view.*

import pl.garrofen.R
import pl.garrofen.base.ui.data.CompanyLocalizationsStorage
import pl.garrofen.base.ui.data.DayData
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.utils.AppDateUtils

class DaysSpinnerAdapter(
    context: Context,
    days: List<DayData>,
    private val labelRes: Int,
    private val styleProvider: StyleProvider,
    private val companyStorage: CompanyLocalizationsStorage,
    private val scaleLayout: Boolean = false
) : ArrayAdapter<DayData>(
    context, 0, days
) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // scaleLayout is fixed for each adapter instance, so a recycled convertView always comes
        // from the same layout chosen here.
        val layoutRes = if (scaleLayout) R.layout.item_spinner_day_small else R.layout.item_spinner_day
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        getItem(position)?.let { day ->
            with(view) {
                label.setText(labelRes)
                // Only the day field of DayData is formatted, and capitalize uppercases just the
                // first character of the result.
                this.day.text = AppDateUtils.formatDateWithTimeZone(
                    day.day,
                    companyStorage.timezone,
                    companyStorage.locale,
                    "EEEE, d MMMM"
                ).capitalize()
            }
        }
        // Styling runs even when getItem returns null; in that case only the text assignments
        // above are skipped.
        with(view) {
            styleProvider.styleTextViewWithTextColor(label)
            styleProvider.styleTextViewWithTextColor(day)
        }
        return view
    }
}
