/*
 * Shows the order summary and sends the order. It builds the list adapter with view-model
 * callbacks, then collects three flows for the view's lifetime: items (the list and the total to
 * pay), sending (the overlay and the button) and one-off events (navigation or errors). The
 * binding exists only between onCreateView and onDestroyView.
 */
package pl.garrofen.feature.ordersummary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentOrderSummaryBinding
import pl.garrofen.feature.ordersummary.OrderSummaryFeature
import pl.garrofen.feature.ordersummary.ui.adapter.OrderSummaryRecyclerViewAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/** The order summary: what was chosen, the price, loyalty points and the payment method; sends the order. */
@AndroidEntryPoint(Fragment::class)
class OrderSummaryFragment : Hilt_OrderSummaryFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var orderSummaryFeature: OrderSummaryFeature

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val viewModel by viewModels<OrderSummaryViewModel>()

    /**
     * Null outside the view's lifetime; cleared in onDestroyView so the destroyed view isn't held.
     */
    private var binding: FragmentOrderSummaryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderSummaryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if onCreateView did not set the binding.
        val binding = binding ?: return
        binding.toolbar.setToolbarTitle(getString(R.string.orderorderSummary))
        binding.toolbar.setOnLeftActionClick { findNavController().navigateUp() }
        styleProvider.styleToolbar(binding.toolbar)
        styleProvider.styleProgressBar(binding.progressBar)
        val button = binding.sendOrderLayout.buttonSendOrder
        styleProvider.styleButtonColorState(button)
        orderSummaryFeature.handleButtonNextInfo(button, context)
        // The view model also ignores taps while a send is running.
        button.setOnClickListener { viewModel.onSendOrderClicked() }

        val adapter = OrderSummaryRecyclerViewAdapter(
            styleProvider, appPreferences, viewModel::onPaymentMethodClicked, viewModel::onPayByPointsCheckedChanged,
            viewModel::onEditDeliveryClicked,
        )
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        // Collected in the view's lifecycle scope, so it stops when the view is destroyed and
        // starts again with the new view.
        viewModel.items.onEach {
            adapter.items = it
            // priceToPay reads the view model's current items, so the shown total follows every
            // list change, such as toggling points or a new address.
            binding.sendOrderLayout.summaryPrice.text = viewModel.priceToPay().formatCurrency(appPreferences)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sending.onEach {
            binding.progressBarOverlay.isVisible = it
            // Disabled while sending, so the order can't be sent twice from here.
            button.isEnabled = !it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Events come from a channel, so each one is handled once. An event sent while no view
        // collects waits in the channel's buffer.
        viewModel.eventsFlow.onEach(::onEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onEvent(event: OrderSummaryViewModel.OrderSummaryEvent) {
        // The bundle keys must match the destinations' argument names.
        when (event) {
            is OrderSummaryViewModel.OrderSummaryEvent.NavigateToAutoPay -> findNavController().navigate(
                R.id.action_orderSummaryFragment_to_autoPayFragment, bundleOf("autoPayData" to event.autoPayData)
            )
            is OrderSummaryViewModel.OrderSummaryEvent.NavigateToConfirmation -> findNavController().navigate(
                R.id.action_orderSummaryFragment_to_confirmationFragment,
                bundleOf("orderId" to event.orderId, "priceToPay" to event.priceToPay, "wirePayment" to event.wirePayment)
            )
            is OrderSummaryViewModel.OrderSummaryEvent.ShowError -> errorHandler.makeError(event.throwable)
            // The diet configuration step is not part of this order graph.
            OrderSummaryViewModel.OrderSummaryEvent.NavigateToDietConfigurationFragment -> findNavController().navigateUp()
            // The delivery step updates the order store, and the view model rebuilds its rows when
            // the order comes back.
            OrderSummaryViewModel.OrderSummaryEvent.NavigateToDeliveryMethod ->
                findNavController().navigate(R.id.action_orderSummaryFragment_to_chooseADeliveryAddressFragment)
        }
    }
}
