/*
 * Wires the three password fields, the save button and the toolbar to ChangePasswordViewModel.
 * Every keystroke copies the field's text into the view model, and save asks it to validate and
 * send. The fragment then only reacts to its LiveData: per-field error resources, the button's
 * loading state, a one-off error dialog, and a one-off success that shows a toast and closes the
 * activity.
 */
package pl.garrofen.feature.changepassword.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.LoadingButton
import pl.garrofen.feature.changepassword.ui.validator.ChangePasswordInputs

/** The form that changes the user's password: the old one, the new one and the new one again. */
@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This one map from input to layout drives both the text listeners and the error display,
        // so all three fields are handled the same way.
        val inputs = mapOf(
            ChangePasswordInputs.OLD_PASSWORD to view.findViewById<TextInputLayout>(R.id.oldPasswordInput),
            ChangePasswordInputs.NEW_PASSWORD to view.findViewById(R.id.newPasswordInput),
            ChangePasswordInputs.NEW_REPEAT_PASSWORD to view.findViewById(R.id.repeatPasswordInput),
        )
        val saveButton = view.findViewById<LoadingButton>(R.id.saveButton)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(getString(R.string.passwordchangePassword))
            // Back finishes the hosting activity instead of popping a back stack.
            setOnLeftActionClick { requireActivity().finish() }
        }
        // A null Editable is sent as an empty string, so the model never keeps text the field no
        // longer shows.
        inputs.forEach { (input, layout) ->
            layout.editText?.doAfterTextChanged { viewModel.onTextChanged(input, it?.toString().orEmpty()) }
        }
        saveButton.setOnClickListener { viewModel.onSaveClicked() }

        // The map holds string resource ids. An input absent from the map gets a null error, which
        // clears its message, so a field fixed before the next save loses its error.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            inputs.forEach { (input, layout) -> layout.error = errors[input]?.let(::getString) }
        }
        viewModel.isButtonLoading.observe(viewLifecycleOwner) { saveButton.setLoading(it) }
        // The error arrives as an RString and is resolved with the current context when the dialog
        // is shown.
        viewModel.showErrorDialog.observe(viewLifecycleOwner) {
            AppDialog.closeOnlyPopup(requireContext(), null, it.get(requireContext()), styleProvider.mainColor)
        }
        // A successful change shows a short toast, then closes the screen by finishing the
        // activity.
        viewModel.passwordChanged.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.passwordpasswordChanged, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }
}
