/*
 * Renders the view model's load state and keeps the spinner and calendar in step. Each Success
 * rebuilds the spinner adapter, the calendar's days and both selection listeners from the allowed
 * dates. Confirming sends the spinner's selected day and the all-diets switch to move. Its
 * progress, success and refusal come back as separate observed values.
 */
package pl.garrofen.feature.canceldelivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentCancelDeliveryBinding
import pl.garrofen.feature.canceldelivery.ui.adapter.NewDaysSpinnerAdapter
import pl.garrofen.feature.canceldelivery.ui.model.UiCalendarDayData
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils

/**
 * Moves one delivery day to a later date: the new date is picked in the spinner or the calendar (the two follow each
 * other), then confirmed; a date the rules forbid is refused with the backend's message. Back to the previous
 * screen once moved.
 */
@AndroidEntryPoint(Fragment::class)
class CancelDeliveryFragment : Hilt_CancelDeliveryFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: CancelDeliveryViewModel by viewModels()

    private var binding: FragmentCancelDeliveryBinding? = null

    /**
     * The binding lives from here until onDestroyView; onViewCreated relies on it being set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCancelDeliveryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        val localization = appPreferences.companyStorage.localizationSettings
        toolbar.setToolbarTitle(getString(R.string.deliverypostponeDelivery))
        toolbar.setOnLeftActionClick { findNavController().popBackStack() }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is FetchState.Progress
            nestedScrollView.isVisible = state is FetchState.Success
            // Confirming needs at least one allowed date; with an empty list the button stays off.
            nextConfirmButton.isEnabled = state is FetchState.Success && state.data.newDays.dates.isNotEmpty()
            // Progress and Error stop here, after the visibility and button updates above.
            if (state !is FetchState.Success) return@observe
            val data = state.data
            // The pattern gives the full weekday, the day number and the full month name in the
            // company's locale.
            deliveryMoveTextView.text = AppDateUtils.formatDateWithTimeZone(data.currentDay, localization.timezone, localization.locale, "EEEE, d MMMM")
            radioGroup.isVisible = data.numberOfDiets > 1
            val days = data.newDays.dates
            dietsSpinner.adapter = NewDaysSpinnerAdapter(requireContext(), days, localization, styleProvider)
            openDietsSpinnerImage.isVisible = days.size > 1
            // Each allowed date is parsed in the company's timezone and rebuilt as a
            // java.time.LocalDate from its year, month and day, the type the calendar view
            // converts to CalendarDay.
            val calendarDays = days.map {
                val date = AppDateUtils.parseLocalDate(it, localization.timezone)
                UiCalendarDayData(date.toString(), java.time.LocalDate.of(date.year, date.monthValue, date.dayOfMonth), null, true)
            }
            newCalendarView.setDays(calendarDays)
            dietsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    newCalendarView.clearSelection()
                    newCalendarView.setDateSelected(calendarDays[position].newCalendarDay.let { CalendarDay.from(it.year, it.monthValue, it.dayOfMonth) }, true)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            // Dates are matched by their text form, so the calendar's date and the list's
            // LocalDate need not be the same type; a date not in the list gives -1 and changes
            // nothing.
            newCalendarView.setOnDateChangedListener { _, date, _ ->
                val index = calendarDays.indexOfFirst { it.newCalendarDay.toString() == date.date.toString() }
                if (index >= 0) dietsSpinner.setSelection(index)
            }
        }
        viewModel.moving.observe(viewLifecycleOwner) { progressBar.isVisible = it }
        viewModel.moved.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.moveError.observe(viewLifecycleOwner) {
            AppDialog.closeOnlyPopup(requireContext(), null, it.get(requireContext()), styleProvider.mainColor)
        }
        // Only a Long selected item starts a move; anything else, or no selection, is ignored.
        nextConfirmButton.setOnClickListener {
            (dietsSpinner.selectedItem as? Long)?.let { viewModel.move(it, allDiet.isChecked) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads only when nothing has been loaded yet, so returning to the screen or rebuilding
        // the view keeps the view model's current state.
        if (viewModel.state.value == null) viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding is dropped while the fragment may live on.
        binding = null
    }
}
