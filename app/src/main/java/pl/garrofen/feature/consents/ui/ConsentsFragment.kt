/*
 * Shows the user's agreements as a list with a confirm action, built from ConsentsViewModel. The
 * fragment finds its views by id, passes the view model's click handlers to ConsentsAdapter, and
 * switches between progress, error and list as the items state changes. Messages from the view
 * model appear as short toasts, and links open outside the app through a view intent.
 */
package pl.garrofen.feature.consents.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.errorview.ContentErrorView
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.consents.ui.adapter.ConsentsAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The user's agreements with the catering, which the user may give or withdraw and save. */
@AndroidEntryPoint(Fragment::class)
class ConsentsFragment : Hilt_ConsentsFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: ConsentsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_consents, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val errorView = view.findViewById<ContentErrorView>(R.id.consentsErrorView)
        val list = view.findViewById<RecyclerView>(R.id.consentsRecyclerView)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(getString(R.string.consentstitle))
            setOnLeftActionClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        val adapter = ConsentsAdapter(
            requireContext(),
            styleProvider,
            appPreferences,
            onAgreementCheckboxClicked = viewModel::onAgreementCheckboxClicked,
            onLoyaltyProgramRegulationsClicked = {
                appPreferences.companyStorage.loyaltyProgram.loyaltyProgramTermsOfService?.let(::openUrl)
            },
            onUrlClicked = ::openUrl,
            onConfirmClicked = viewModel::onConfirmClicked,
        )
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view receives the current state. Exactly one of the three views is visible for each
        // state. For example, Success shows only the list and hands its data to the adapter, while
        // Error shows only the error view with a generic message.
        viewModel.items.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is FetchState.Progress
            errorView.isVisible = state is FetchState.Error
            list.isVisible = state is FetchState.Success
            when (state) {
                is FetchState.Success -> adapter.submitList(state.data)
                is FetchState.Error -> errorView.setMessage(R.string.globalerrorssomethingWentWrong, ErrorViewIcon.ERROR)
                is FetchState.Progress -> Unit
            }
        }
        // Each message is turned into text with the current context just before the toast shows
        // it.
        viewModel.showMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.get(requireContext()), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Parses the string as given and asks the system for an activity that can view it.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
