/*
 * Reads the logged-in user's first and last name and the logo address from the stored preferences,
 * for the home screen to show.
 */
package pl.garrofen.feature.main

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * What the home shell shows of the logged-in user: the name and the catering's logo.
 */
@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    appPreferences: AppPreferences,
) : ViewModel() {
    /**
     * Read once at construction, so a later change to the preferences shows only in a new
     * instance.
     */
    val firstName: String = appPreferences.companyStorage.firstName
    val lastName: String = appPreferences.companyStorage.lastName
    val logoUrl: String = appPreferences.userPanelStorage.logo
}
