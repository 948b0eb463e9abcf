/*
 * Helpers shared by the login steps. LoginArgs builds the argument bundles that pass the login,
 * the catering or caterings, and the deep link from step to step. showErrorDialog shows a view
 * model's error message in a close-only popup. openHomeWhenUserPanelFetched turns the user panel's
 * fetch state into the jump to HomeActivity.
 */
package pl.garrofen.feature.login.ui

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.string.RString
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.login.ui.model.DeepLinkData
import pl.garrofen.feature.main.HomeActivity
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering

/** The arguments that the login steps hand on to each other. */
internal object LoginArgs {
    /**
     * These keys must match the literal strings that LoginChooseCateringFragmentViewModel reads
     * from its SavedStateHandle.
     */
    const val LOGIN = "login"
    const val CATERING = "catering"
    const val CATERINGS = "caterings"
    const val DEEP_LINK = "deepLink"

    fun passwordInput(login: String, catering: UiUserCatering?, deepLink: DeepLinkData?) =
        bundleOf(LOGIN to login, CATERING to catering, DEEP_LINK to deepLink)

    /**
     * Copied into an ArrayList because the reader casts the value to ArrayList<UiUserCatering>.
     */
    fun cateringList(login: String, caterings: List<UiUserCatering>, deepLink: DeepLinkData?) =
        bundleOf(LOGIN to login, CATERINGS to ArrayList(caterings), DEEP_LINK to deepLink)
}

/**
 * The message is resolved against the fragment's context, and the dialog has no title.
 */
internal fun Fragment.showErrorDialog(message: RString, styleProvider: StyleProvider) {
    AppDialog.closeOnlyPopup(requireContext(), null, message.get(requireContext()), styleProvider.mainColor)
}

/**
 * Once the user panel of a fresh login is stored, the device is subscribed to the user's push messages and the
 * home shell replaces the login; when it can't be fetched, [onError] runs.
 */
internal fun LoginViewModel.openHomeWhenUserPanelFetched(
    owner: LifecycleOwner,
    activity: () -> FragmentActivity,
    onError: () -> Unit,
) {
    // Observed with the caller's lifecycle. Progress is ignored, so only Success and Error act.
    userPanelFetchState.observe(owner) { state ->
        when (state) {
            is FetchState.Success -> activity().run {
                subscribeDevice()
                startActivity(Intent(this, HomeActivity::class.java))
                // Finishes the login activity so that Back from the home shell does not return to
                // it.
                finish()
            }
            is FetchState.Error -> onError()
            is FetchState.Progress -> Unit
        }
    }
}
