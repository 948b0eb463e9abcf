package pl.garrofen.feature.reminders.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The meal reminders screen's view model that App_HiltComponents names; the feature has no code in this version of the app. */
@HiltViewModel
class RemindersViewModel @Inject constructor() : ViewModel()
