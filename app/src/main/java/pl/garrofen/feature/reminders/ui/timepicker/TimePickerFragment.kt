package pl.garrofen.feature.reminders.ui.timepicker

import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

/** The reminder time picker screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(DialogFragment::class)
class TimePickerFragment : Hilt_TimePickerFragment()
