/*
 * The loyalty points history screen. It fills a RecyclerView from the view model's paged list. The
 * view model's FetchState chooses which is visible: the progress bar, the error view or the list.
 */
package pl.garrofen.feature.loyaltyprogram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.errorview.ContentErrorView
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.loyaltyprogram.ui.adapter.LoyaltyActivityListAdapter

/** The loyalty points history: what earned or spent points, when, and how many. */
@AndroidEntryPoint(Fragment::class)
class LoyaltyProgramFragment : Hilt_LoyaltyProgramFragment() {

    /**
     * The adapter is injected rather than built here.
     */
    @Inject
    lateinit var adapter: LoyaltyActivityListAdapter

    /**
     * Scoped to the fragment, so the paged list and its state survive configuration changes.
     */
    private val viewModel: LoyaltyProgramViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loyalty_program, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val errorView = view.findViewById<ContentErrorView>(R.id.loyaltyErrorView)
        val list = view.findViewById<RecyclerView>(R.id.loyaltyActivitiesRecyclerView)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(getString(R.string.loyaltyProgramtitle))
            // The left toolbar action closes the hosting LoyaltyProgramActivity.
            setOnLeftActionClick { requireActivity().finish() }
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // submitList hands each new PagedList to the adapter, which diffs it against the current
        // one.
        viewModel.activities.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Exactly one of the three views is visible for each state. The list stays hidden until
        // the first load reports Success.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is FetchState.Progress
            errorView.isVisible = state is FetchState.Error
            list.isVisible = state is FetchState.Success
            if (state is FetchState.Error) {
                // A failed later page also posts Error, which swaps the list for this message.
                errorView.setMessage(R.string.globalerrorssomethingWentWrong, ErrorViewIcon.ERROR)
            }
        }
    }
}
