/*
 * Writes the given profile to AppPreferences through its userProfile property, replacing the one
 * stored before. The class holds no state of its own.
 */
package pl.garrofen.feature.common.userprofile

import javax.inject.Inject
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.userdata.ui.model.UiUserProfile

/** Stores the logged-in user's profile. */
class UserProfileUpdater @Inject constructor(
    private val appPreferences: AppPreferences,
) {
    fun update(userProfile: UiUserProfile) {
        appPreferences.userProfile = userProfile
    }
}
