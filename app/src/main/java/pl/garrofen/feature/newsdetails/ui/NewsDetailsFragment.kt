/*
 * Shows one news item in the discount page's layout. The view model's news LiveData drives the
 * screen: a success hands the item to the shared show extension, an error writes a message into
 * the text view, and progress changes nothing.
 */
package pl.garrofen.feature.newsdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.databinding.FragmentDiscountInfoBinding
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.mydiet.ui.discountinfo.show

/**
 * The news item that a NEWS notification names (NewsDetailsArgs), fetched from the backend and shown the way
 * My Diet's discount page shows one.
 */
@AndroidEntryPoint(Fragment::class)
class NewsDetailsFragment : Hilt_NewsDetailsFragment() {

    private val viewModel: NewsDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDiscountInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view made in onCreateView. The binding is a local value, so nothing holds the
        // views after onDestroyView.
        val binding = FragmentDiscountInfoBinding.bind(view)
        // Bound to the view's lifecycle, so updates stop when the view goes and a new view gets
        // the latest state straight away. An error with no resolvable message shows the generic
        // something-went-wrong text.
        viewModel.news.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FetchState.Success -> binding.show(this, state.data)
                is FetchState.Error -> binding.newsWebView.text =
                    state.error?.resolveErrorMessage()?.get(requireContext()) ?: getString(R.string.globalerrorssomethingWentWrong)
                is FetchState.Progress -> Unit
            }
        }
    }
}
