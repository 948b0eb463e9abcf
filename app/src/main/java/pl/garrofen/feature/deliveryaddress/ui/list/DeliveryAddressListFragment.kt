/*
 * Shows the saved delivery addresses from DeliveryAddressListViewModel and opens the form through
 * the navigation graph. Views are looked up once in onViewCreated and captured by the adapter
 * callback and the observer, and observeBy comes from this fragment's ViewLifecycleOwner
 * interface. Each onStart asks the view model to refresh, so the list is reloaded on first show
 * and after returning from the form.
 */
package pl.garrofen.feature.deliveryaddress.ui.list

import android.os.Bundle
import android.view.View

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.utils.StringUtils

/**
 * The user's saved delivery addresses; a row opens the address form to edit it, the button opens it to add one.
 * The list is read again whenever the screen shows, so changes made in the form appear on return.
 */
@AndroidEntryPoint(Fragment::class)
class DeliveryAddressListFragment : Hilt_DeliveryAddressListFragment(R.layout.fragment_delivery_address_list), ViewLifecycleOwner {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var stringUtils: StringUtils

    private val viewModel: DeliveryAddressListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CustomToolbar>(R.id.toolbar)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val emptyText = view.findViewById<TextView>(R.id.emptyText)
        val addButton = view.findViewById<MaterialButton>(R.id.addAddressButton)
        styleProvider.styleToolbar(toolbar)
        styleProvider.styleButtonColor(addButton)
        toolbar.setToolbarTitle(getString(R.string.addressdeliveryAddresses))
        toolbar.setOnLeftActionClick { requireActivity().finish() }

        // A row passes its address under the key DeliveryAddressDetailsFragmentArgs reads, which
        // opens the form to edit it.
        val adapter = DeliveryAddressListAdapter(stringUtils) { address ->
            findNavController().navigate(R.id.action_deliveryAddressListFragment_to_deliveryAddressDetailsFragment,
                bundleOf("selectedDeliveryAddress" to address))
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        addButton.setOnClickListener {
            // Navigates with no arguments, so the form's address is null and it adds a new one.
            findNavController().navigate(R.id.action_deliveryAddressListFragment_to_deliveryAddressDetailsFragment)
        }
        observeBy(viewModel.addresses) { state ->
            progressBar.isVisible = state is FetchState.Progress
            when (state) {
                is FetchState.Success -> {
                    adapter.submitList(state.data)
                    // The empty text is reset here because an earlier error may have replaced it.
                    emptyText.setText(R.string.addressnoDeliveryAddresses)
                    emptyText.isVisible = state.data.isEmpty()
                }
                is FetchState.Error -> {
                    // A null cause leaves the text empty while still showing it.
                    emptyText.text = state.cause?.resolveErrorMessage()?.get(requireContext())
                    emptyText.isVisible = true
                }
                is FetchState.Progress -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, which is what refreshes the list after the form
        // closes.
        viewModel.refresh()
    }
}
