/*
 * Saves a freshly fetched user panel in three places. Fields are copied into the passed
 * UserPanelStorage, that storage and the company are written to AppPreferences, and the company's
 * background colour becomes the style's main colour.
 */
package pl.garrofen.feature.common.userpanel

import android.content.Context
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.mydiet.ui.home.model.UiUserPanel
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * Stores a fetched user panel: the user panel storage and company in the preferences, and the
 * catering's colour in the style.
 */
object UserPanelUpdater {

    fun saveUserPanelData(
        userPanel: UiUserPanel,
        context: Context,
        appPreferences: AppPreferences,
        userPanelStorage: UserPanelStorage,
        styleProvider: StyleProvider,
    ) {
        userPanelStorage.userId = userPanel.userId
        userPanelStorage.code = userPanel.company.code
        userPanelStorage.logo = userPanel.logo
        userPanelStorage.dietVariants = userPanel.activeDiets
        appPreferences.userPanelStorage = userPanelStorage
        appPreferences.companyStorage = userPanel.company
        // When the company has no background colour, the main colour stays as it was.
        userPanel.company.backgroundColor?.let { styleProvider.mainColor = it }
    }
}
