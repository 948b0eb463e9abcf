/*
 * Fills a spinner with menu schedules, each row showing a fixed title and a "start - end" date
 * range. The closed spinner and its drop-down rows both go through initView, so they look the
 * same. initView reuses a recycled row by rebinding it, or inflates a new one. It then fills the
 * texts from the schedule at that position and applies the injected styling.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.databinding.ItemSpinnerPreviewChooseBinding
import pl.garrofen.feature.menupreview.network.model.MenuSchedule
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.SpinnerHelperFeature
import java.util.Locale

class ScheduleSpinnerAdapter(
    context: Context,
    schedules: List<MenuSchedule>,
    private val spinnerHelperFeature: SpinnerHelperFeature,
    private val locale: Locale
) :
    ArrayAdapter<MenuSchedule>(
        context,
        0,
        schedules
    ) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated again. The layout is always inflated
        // here, so the resource id 0 passed to ArrayAdapter is never used to build rows.
        val binding = if (convertView != null) {
            ItemSpinnerPreviewChooseBinding.bind(convertView)
        } else {
            ItemSpinnerPreviewChooseBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        val schedule = getItem(position)
        // getItem returns a nullable value. For a null item the texts are not set, but the styling
        // below still runs.
        schedule?.let { setupWidgets(binding, schedule) }
        // Styling runs on every call, so new and recycled rows are styled alike.
        spinnerHelperFeature.styleTextInSpinner(context, binding.title)
        spinnerHelperFeature.styleTextInSpinner(context, binding.name)

        return binding.root
    }

    private fun setupWidgets(binding: ItemSpinnerPreviewChooseBinding, schedule: MenuSchedule) {
        binding.title.text = context.getText(R.string.menumenuSchedule)

        val start: CharSequence =
            AppDateUtils.formatStringDateWithLocale(schedule.dateFromAsString, locale)
        val end: CharSequence =
            AppDateUtils.formatStringDateWithLocale(schedule.dateToAsString, locale)
        // The two dates are formatted for the given locale and joined with " - ". For example, two
        // formatted dates A and B give "A - B". No span is added, so the toString below keeps the
        // whole text.
        val scheduleText: CharSequence = Spanny(start)
            .append(" - ")
            .append(end)

        binding.name.text = scheduleText.toString()
    }
}
