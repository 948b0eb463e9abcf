/*
 * Shows the delivery-period picker as a spinner row inside the delivery-days list. It claims only
 * UiPeriodSpinner items and inflates the spinner layout. On each bind it builds a fresh
 * SpinnerOrderPeriodsAdapter over the item's periods and preselects the first period flagged
 * isSelected. It passes the user's later choices to the DeliveryPeriodSelectedListener supplied by
 * the owning list adapter. The listener is cleared before the adapter and selection change and is
 * set again last, so those setup calls run with no listener attached.
 */
package pl.garrofen.feature.selectdeliverydays.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_spinner_order_periods.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.selectdeliverydays.ui.model.UiPeriodSpinner
import pl.garrofen.feature.selectdeliverydays.ui.model.UiSelectDeliveryDaysItem
import pl.garrofen.feature.sharedpreferences.AppPreferences

class OrderPeriodsDelegate(
    private val appPreferences: AppPreferences,
    private val styleProvider: StyleProvider,
    private val deliveryPeriodSelectedListener: SelectDeliveryDaysRecyclerViewAdapter.DeliveryPeriodSelectedListener
) :
    AdapterDelegate<UiSelectDeliveryDaysItem> {

    var oldItem: UiSelectDeliveryDaysItem? = null

    override fun isForViewType(item: UiSelectDeliveryDaysItem) = item is UiPeriodSpinner

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spinner_order_periods, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: UiSelectDeliveryDaysItem, holder: RecyclerView.ViewHolder) {
        item as UiPeriodSpinner
        holder as ViewHolder
        with(holder.itemView) {
            val periods = item.periods
            val listener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    v: View?,
                    index: Int,
                    id: Long
                ) {
                    // Reads the spinner's current item rather than using index, so the adapter
                    // must hold UiCalendarOrderPeriod values.
                    val period = spinner.selectedItem as UiCalendarOrderPeriod
                    deliveryPeriodSelectedListener.onDeliveryPeriodSelected(period)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinner.onItemSelectedListener = null
            val adapter =
                SpinnerOrderPeriodsAdapter(context, periods, styleProvider)
            // The open-arrow icon is hidden only when there is exactly one period; for zero or two
            // or more periods it stays visible.
            icOpenSpinnerImage.isVisible = item.periods.size != 1
            spinner.adapter = adapter
            // If no period is flagged, indexOfFirst returns -1 and setSelection is skipped,
            // leaving whatever position the new adapter gives.
            val index = periods.indexOfFirst { it.isSelected }
            if (index != -1) {
                spinner.setSelection(index)
            }
            styleProvider.styleSpinner(spinner)
            spinner.onItemSelectedListener = listener
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
