/*
 * Shows a list of delivery addresses, renders the view model's state into it and turns the view
 * model's one-shot events into navigation. On view creation the fragment starts collecting the
 * state and event flows, wires the list and the Next button, and only then notifies the view
 * model. List clicks and the Next button call the view model directly, so the fragment never
 * changes the selection itself. Every navigation goes through the parent fragment's NavController
 * using the ChooseADeliveryAddressFragment directions, so this fragment must be hosted as a child
 * fragment. newInstance stores the start arguments in a bundle under the companion keys.
 */
package pl.garrofen.feature.selectdeliveryaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.databinding.FragmentSelectDeliveryAddressBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressFragmentDirections
import pl.garrofen.feature.chooseadeliveryaddress.ui.adapter.ChooseADeliveryAddressRecyclerViewAdapter
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressViewModel.SelectDeliveryAddressEvent
import pl.garrofen.feature.sharedpreferences.AppPreferences

@AndroidEntryPoint(Fragment::class)
class SelectDeliveryAddressFragment : Hilt_SelectDeliveryAddressFragment(), ViewLifecycleOwner {

    /**
     * Hilt fills these lateinit fields during attach; reading any of them before the fragment is
     * attached throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * First read in onCreateView, whose returned root becomes the fragment's view; the later
     * binding calls reach the same inflated views.
     */
    private val binding: FragmentSelectDeliveryAddressBinding by viewBinding(FragmentSelectDeliveryAddressBinding::inflate)

    /**
     * Scoped to this fragment, so state and events survive configuration changes while the view is
     * rebuilt.
     */
    private val viewModel: SelectDeliveryAddressViewModel by viewModels()

    /**
     * Lazy, so the injected styleProvider and appPreferences are read only on first use, which
     * happens after injection in onViewCreated. Item and add-address clicks go straight to the
     * view model through these method references.
     */
    val chooseADeliveryAddressRecyclerViewAdapter by lazy {
        ChooseADeliveryAddressRecyclerViewAdapter(
            styleProvider,
            appPreferences,
            viewModel::deliveryAddressItemClicked,
            viewModel::addNewAddressClicked,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * The collectors are started before viewModel.onViewCreated, so they are already running when
     * the view model is told the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeUiState()
        observeEvents()
        initRecyclerView()
        setupNextButtonListener()
        styleViews()
        viewModel.onViewCreated()
    }

    private fun observeUiState() {
        viewModel.uiState.onEach { uiState ->
            with(binding) {
                // Next is enabled only if at least one address item is selected. An empty list, or
                // one holding only non-address items, gives any == false and disables it.
                buttonNext.isEnabled = uiState.uiItems.any { it is UiDeliveryAddress && it.isSelected }
                progressBar.visibility = if (uiState.isProgressBarVisible) View.VISIBLE else View.GONE

                // The whole item list is handed over on every state emission, not just the changed
                // items.
                chooseADeliveryAddressRecyclerViewAdapter.submitList(uiState.uiItems)
                if (uiState.errorViewMessage != null) {
                    errorView.visibility = View.VISIBLE
                    errorView.setMessage(uiState.errorViewMessage, ErrorViewIcon.ERROR)
                } else {
                    errorView.visibility = View.GONE
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents() {
        // Three event kinds, MakeError, MakeErrorStringRes and ShowSnackBar, all end in
        // errorHandler.makeError. They differ only in the argument passed.
        viewModel.eventsFlow.onEach { event ->
            when (event) {
                SelectDeliveryAddressEvent.NavigateToDeliveryAddressDetailsFragment -> navigateToDeliveryAddressDetailsFragment()
                is SelectDeliveryAddressEvent.NavigateToDeliveryZonedAddressDetailsFragment -> {
                    navigateToDeliveryZonedAddressDetailsFragment(event.mode)
                }

                SelectDeliveryAddressEvent.NavigateUp -> navigateUp()
                is SelectDeliveryAddressEvent.MakeError -> errorHandler.makeError(event.cause)
                is SelectDeliveryAddressEvent.MakeErrorStringRes -> errorHandler.makeError(event.cause)
                SelectDeliveryAddressEvent.NavigateToDietConfiguration -> navigateToDietConfiguration()
                SelectDeliveryAddressEvent.NavigateToAlaCarteSelection -> navigateToAlaCarteSelection()
                is SelectDeliveryAddressEvent.NavigateToAddToCartConfirmation -> {
                    navigateToAddToCartConfirmation(event.orderDietId)
                }

                is SelectDeliveryAddressEvent.ShowSnackBar -> errorHandler.makeError(event.message)
                SelectDeliveryAddressEvent.NavigateToChooseCaloric -> navigateToChooseCaloricFragment()
                SelectDeliveryAddressEvent.NavigateToOrderSummary -> navigateToOrderSummary()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun styleViews() {
        styleProvider.styleProgressBar(binding.progressBar)
        styleProvider.styleButtonColorState(binding.buttonNext)
    }

    private fun initRecyclerView() {
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chooseADeliveryAddressRecyclerViewAdapter
        }
    }

    /**
     * Expression body; the listener only forwards the click, and any check of the selection is
     * left to the view model.
     */
    private fun setupNextButtonListener() = binding.buttonNext.setOnClickListener {
        viewModel.nextButtonClicked()
    }

    /**
     * requireParentFragment throws IllegalStateException if this fragment has no parent. The
     * parent's controller is used because the actions belong to the ChooseADeliveryAddressFragment
     * graph.
     */
    private fun navigateToDeliveryAddressDetailsFragment() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToDeliveryAddressDetailsFragment(),
        )
    }

    private fun navigateToDeliveryZonedAddressDetailsFragment(mode: DeliveryZonedAddressDetailsMode) {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToDeliveryZonedAddressDetailsFragment2(
                mode
            ),
        )
    }

    /**
     * Unlike the other routes this calls navigateUp directly, popping the parent's back stack
     * instead of going through safeNavigate.
     */
    private fun navigateUp() {
        requireParentFragment().findNavController().navigateUp()
    }

    private fun navigateToDietConfiguration() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToDietConfigurationFragment(),
        )
    }

    private fun navigateToAlaCarteSelection() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToAlaCarteSelectionFragment(),
        )
    }

    /**
     * The order diet id chosen by the view model is passed on as the destination's argument.
     */
    private fun navigateToAddToCartConfirmation(orderDietId: Long) {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToAddToCartConfirmationFragment(
                orderDietId
            )
        )
    }

    private fun navigateToChooseCaloricFragment() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToChooseCaloricFragment(),
        )
    }

    private fun navigateToOrderSummary() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToOrderSummaryFragment(),
        )
    }

    companion object {
        /**
         * Argument keys; newInstance writes all four, and the view model is expected to read them
         * under the same names.
         */
        const val SELECT_DELIVERY_ADDRESS_KEY = "SelectDeliveryAddressArgs"
        const val NAVIGATION_SOURCE = "NavigationSource"
        const val ORDER_DIET_ID = "OrderDietId"
        const val MENU_TYPE = "MenuType"

        fun newInstance(
            selectedUserAddressId: Long?,
            navigationSource: DeliveryMethodNavigationSource,
            orderDietId: Long?,
            menuType: String?,
        ) = SelectDeliveryAddressFragment().apply {
            // bundleOf stores the nullable ids and menu type as null entries when absent. It
            // throws IllegalArgumentException for a value type it cannot put in a Bundle, so
            // navigationSource must be of a type it accepts.
            arguments = bundleOf(
                SELECT_DELIVERY_ADDRESS_KEY to selectedUserAddressId,
                NAVIGATION_SOURCE to navigationSource,
                ORDER_DIET_ID to orderDietId,
                MENU_TYPE to menuType,
            )
        }
    }
}
