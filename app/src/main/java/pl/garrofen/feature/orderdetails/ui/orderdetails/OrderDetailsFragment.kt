/*
 * Shows one order as diet rows followed by an address or pickup point card. The ViewModel's fetch
 * state switches between progress bar, error view and list. The order is loaded again on every
 * onStart, so coming back from a diet's days shows any change made there. A diet row opens diet
 * details with the order, the diet and its owner's name, and the pickup point's name opens the
 * point's details.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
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
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFragmentArgs
import pl.garrofen.feature.orderdetails.ui.orderdetails.adapter.OrderDetailsAdapter
import pl.garrofen.feature.orderdetails.ui.orderdetails.mapper.PickupPointMapper
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsPickupPoint
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** One order's details: its diets (a tap opens the diet's days), the delivery address or pickup point and the payment card. */
@AndroidEntryPoint(Fragment::class)
class OrderDetailsFragment : Hilt_OrderDetailsFragment(), OrderDetailsAdapter.DietItemRightIconClickListener {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: OrderDetailsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val errorView = view.findViewById<ContentErrorView>(R.id.orderDetailsErrorView)
        val list = view.findViewById<RecyclerView>(R.id.orderDetailsRecyclerView)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            // The order id is formatted into the title string.
            setToolbarTitle(getString(R.string.orderdetailsTitle, viewModel.orderId))
            // Back goes through the dispatcher, so the navigation back stack pops before the
            // activity closes.
            setOnLeftActionClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        // The last callback does nothing.
        val adapter = OrderDetailsAdapter(styleProvider, appPreferences, this, ::openPickupPointDetails, {})
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // Nothing shows until load sets a value, since the LiveData starts empty; after that,
        // exactly one of the three views is visible for each state.
        viewModel.items.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is FetchState.Progress
            errorView.isVisible = state is FetchState.Error
            list.isVisible = state is FetchState.Success
            when (state) {
                is FetchState.Success -> adapter.submitList(state.data)
                is FetchState.Error -> errorView.setMessage(R.string.globalerrorssomethingWentWrong, ErrorViewIcon.ERROR)
                else -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, and sets Progress first.
        viewModel.load()
    }

    /** A diet row's tap opens that diet's days (OrderDetailsFragmentDirections waits for AutoPayData, so the action goes by id). */
    override fun onRightIconClickListener(orderId: Long, orderDietId: Long, dietOwnerName: String) {
        // A second tap after the navigation has started would run from the diet details
        // destination, which has no such action, so it is ignored.
        if (findNavController().currentDestination?.id != R.id.orderDetailsFragment) return
        findNavController().navigate(
            R.id.action_orderDetailsFragment_to_dietDetailsFragment,
            DietDetailsFragmentArgs.Builder(orderId, orderDietId, dietOwnerName).build().toBundle(),
        )
    }

    /** A tap on the pickup point's name opens the point's details, as a pickup day of the diet details does. */
    private fun openPickupPointDetails(point: UiOrderDetailsPickupPoint) {
        findNavController().navigate(R.id.pickupPointDetailsFragment, bundleOf("pickupPointDetails" to with(PickupPointMapper) { point.mapToUiPickupPoint() }))
    }
}
