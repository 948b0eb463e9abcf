/*
 * Hosts the More menu: the view's binding is created in onCreateView, handed to the injected
 * MoreFeature in onViewCreated with onMoreItemClicked as the tap callback, and dropped in
 * onDestroyView. Taps are routed by destination to an activity, a navigation action or logout.
 */
package pl.garrofen.feature.more.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.garrofen.R
import pl.garrofen.databinding.FragmentMoreBinding
import pl.garrofen.feature.contact.ContactActivity
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.mydiet.ui.home.LogoutProvider

/**
 * The More tab: the menu the flavor builds (MoreFeature) from the company's settings. Contact, the user's data
 * (their agreements) and logout lead on; polls and the calories calculator have no screen in this version yet.
 */
@AndroidEntryPoint(Fragment::class)
class MoreFragment : Hilt_MoreFragment() {

    @Inject
    lateinit var moreFeature: MoreFeature

    @Inject
    lateinit var logoutProvider: LogoutProvider

    /**
     * Held only between onCreateView and onDestroyView, so the fragment doesn't keep a destroyed
     * view alive.
     */
    private var binding: FragmentMoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMoreBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        moreFeature.setupUi(binding, requireContext(), ::onMoreItemClicked)
    }

    private fun onMoreItemClicked(destination: MoreScreenDestinations) {
        when (destination) {
            // Contact opens as its own activity, while user data navigates within this fragment's
            // graph.
            MoreScreenDestinations.CONTACT -> startActivity(Intent(requireContext(), ContactActivity::class.java))
            MoreScreenDestinations.USER_DATA -> findNavController().navigate(R.id.action_moreFragment_to_consentsFragment)
            MoreScreenDestinations.LOGOUT -> logout()
            MoreScreenDestinations.POLLS, MoreScreenDestinations.CALORIES_CALCULATOR -> Unit
        }
    }

    /** Ends the session here and on the backend, then back to the login screen. */
    private fun logout() {
        // The coroutine lives in the fragment's lifecycleScope: if the fragment is destroyed
        // before logout returns, it is cancelled and the login screen isn't started.
        lifecycleScope.launch {
            logoutProvider.logout(silentLogin = false, fullLogoutFromBackend = true)
            // CLEAR_TASK with NEW_TASK empties the task, so back from the login screen can't
            // return to the logged-in screens.
            startActivity(
                Intent(requireContext(), StartActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
