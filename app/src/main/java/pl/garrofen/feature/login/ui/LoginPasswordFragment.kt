/*
 * The password step. It reads the login and the optional catering from LoginArgs, sends the
 * password through its own LoginPasswordViewModel, and on success hands control to the activity's
 * shared LoginViewModel. That view model then fetches the user panel and opens the home shell
 * through openHomeWhenUserPanelFetched. If the panel fetch fails, the button is reset and a
 * generic error is shown.
 */
package pl.garrofen.feature.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.string.RString
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.LoadingButton
import pl.garrofen.feature.login.ui.model.LoginPasswordViewModel
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering

/**
 * The password step of the login; on success the user panel is fetched and the home shell opens.
 */
@AndroidEntryPoint(Fragment::class)
class LoginPasswordFragment : Hilt_LoginPasswordFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    /**
     * The same activity-scoped instance that LoginFragment uses.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so leaving the step clears it and disposes its login request.
     */
    private val viewModel: LoginPasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty login.
        val login = requireArguments().getString(LoginArgs.LOGIN).orEmpty()
        // May be null; LoginArgs.passwordInput accepts a null catering.
        val catering = requireArguments().getParcelable<UiUserCatering>(LoginArgs.CATERING)
        val passwordInput = view.findViewById<TextInputLayout>(R.id.passwordInput)
        val loginButton = view.findViewById<LoadingButton>(R.id.loginButton)

        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(login)
            // Goes back to the login step, which stays on the navigation back stack.
            setOnLeftActionClick { findNavController().navigateUp() }
        }
        view.findViewById<TextView>(R.id.cateringName).text = catering?.name.orEmpty()
        loginButton.setOnClickListener {
            // Unlike the login, the password is sent untrimmed.
            viewModel.onLoginClicked(login, passwordInput.editText?.text?.toString().orEmpty(), catering)
        }

        viewModel.isButtonLoading.observe(viewLifecycleOwner) { loginButton.setLoading(it) }
        viewModel.showErrorDialog.observe(viewLifecycleOwner) { showErrorDialog(it, styleProvider) }
        // The stored tokens are already in place when this fires. LoginPasswordViewModel writes
        // them before emitting loggedIn.
        viewModel.loggedIn.observe(viewLifecycleOwner) { loginViewModel.onLoggedIn() }
        loginViewModel.openHomeWhenUserPanelFetched(viewLifecycleOwner, ::requireActivity) {
            // The button has stayed loading since the login succeeded; this is what stops it.
            viewModel.onUserPanelFailed()
            showErrorDialog(RString.Resource(R.string.globalerrorssomethingWentWrong), styleProvider)
        }
    }
}
