package pl.garrofen.feature.reminders.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The meal reminders screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class RemindersFragment : Hilt_RemindersFragment()
