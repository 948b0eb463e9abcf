/*
 * The first login screen, which takes the login and either sends the user on to choose a catering
 * or to enter a password, or opens the home shell when a session already exists. Results come back
 * from the activity-wide LoginViewModel through LiveData observers tied to the view's lifecycle.
 * Those observers are registered before the logged-in check runs at the end of onViewCreated. The
 * binding exists only between onCreateView and onDestroyView, so loginInput and currentLogin must
 * not be called outside that window.
 */
package pl.garrofen.feature.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.garrofen.BuildConfig
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentLoginBinding
import pl.garrofen.feature.login.LoginFeature
import pl.garrofen.feature.login.ui.model.DeepLinkData

/**
 * The first login step: the login, then the user's caterings or the password. A user who is still logged
 * in goes straight to the home shell.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var loginFeature: LoginFeature

    /**
     * Scoped to the activity, so LoginPasswordFragment reports onLoggedIn to this same instance.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Cleared in onDestroyView so that the view tree is not held after the view is destroyed.
     */
    private var binding: FragmentLoginBinding? = null

    /** The login field; the layout keeps it in loginInputWrapper. */
    private val loginInput: TextInputLayout
        get() = binding!!.loginInputWrapper.getChildAt(0) as TextInputLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoginBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local non-null copy, captured by the observers below; they stop when the view's
        // lifecycle ends.
        val binding = binding!!
        binding.appVersion.text = BuildConfig.VERSION_NAME
        loginInput.setHint(loginFeature.loginInputHint)
        binding.nextButton.setOnClickListener {
            viewModel.onNextButtonClicked(loginInput.editText?.text?.toString().orEmpty().trim())
        }
        // A null intent data becomes a null DeepLinkData, which is carried unchanged into the next
        // step's arguments.
        viewModel.onDeeplinkResolved(requireActivity().intent.data?.let { DeepLinkData(it.toString()) })

        viewModel.isButtonLoading.observe(viewLifecycleOwner) { binding.nextButton.setLoading(it) }
        viewModel.showErrorDialog.observe(viewLifecycleOwner) { showErrorDialog(it, styleProvider) }
        viewModel.navigateToCateringList.observe(viewLifecycleOwner) { (caterings, deepLink) ->
            findNavController().navigate(
                R.id.action_loginFragment_to_loginChooseCateringFragment,
                LoginArgs.cateringList(currentLogin(), caterings, deepLink)
            )
        }
        viewModel.navigateToPasswordInput.observe(viewLifecycleOwner) { (catering, deepLink) ->
            findNavController().navigate(
                R.id.action_loginFragment_to_loginPasswordFragment,
                LoginArgs.passwordInput(currentLogin(), catering, deepLink)
            )
        }
        viewModel.shouldReloadActivity.observe(viewLifecycleOwner) { reload ->
            if (reload) requireActivity().recreate() else showLayout()
        }
        // If the user panel cannot be fetched, onUserNotLoggedIn runs, the same path as having no
        // session.
        viewModel.openHomeWhenUserPanelFetched(viewLifecycleOwner, ::requireActivity) { viewModel.onUserNotLoggedIn() }

        // first() suspends until isLoggedIn emits once. The coroutine is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.isLoggedIn.first()) viewModel.onLoggedIn() else viewModel.onUserNotLoggedIn()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Read again when navigating, trimmed the same way as the value passed to onNextButtonClicked,
     * so the next step gets the login that was submitted.
     */
    private fun currentLogin() = loginInput.editText?.text?.toString().orEmpty().trim()

    /**
     * Does nothing if the host is not a StartActivity.
     */
    private fun showLayout() {
        (activity as? StartActivity)?.showLayout(true)
    }
}
