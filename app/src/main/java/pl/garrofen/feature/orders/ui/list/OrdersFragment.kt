/*
 * Shows the user's orders as a paged list and opens an order's details on tap. The view model's
 * paged orders feed the adapter. Its fetch state switches between a progress bar, an error view
 * and the list. Hilt injects the style provider and preferences before the view is created, and
 * both observers follow the view's lifecycle.
 */
package pl.garrofen.feature.orders.ui.list

import android.content.Intent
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
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.errorview.ContentErrorView
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.feature.orders.ui.list.adapter.OrdersListAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The orders tab: the user's orders page by page; a row opens the order's details. */
@AndroidEntryPoint(Fragment::class)
class OrdersFragment : Hilt_OrdersFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: OrdersViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val errorView = view.findViewById<ContentErrorView>(R.id.ordersErrorView)
        val list = view.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        view.findViewById<CustomToolbar>(R.id.toolbar).setToolbarTitle(getString(R.string.ordertitle))
        // The row callback's second value is ignored; only the order id goes to the details
        // screen, as an extra.
        val adapter = OrdersListAdapter(styleProvider, appPreferences) { orderId, _ ->
            startActivity(Intent(requireContext(), OrderDetailsActivity::class.java).putExtra(OrderDetailsActivity.ORDER_ID, orderId))
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        // Each new PagedList replaces the adapter's current one.
        viewModel.orders.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is FetchState.Progress
            errorView.isVisible = state is FetchState.Error
            // A failed later page also posts Error, so the list is hidden in that case too.
            list.isVisible = state is FetchState.Success
            if (state is FetchState.Error) {
                // The message is set only when an error is shown.
                errorView.setMessage(R.string.globalerrorssomethingWentWrong, ErrorViewIcon.ERROR)
            }
        }
    }
}
