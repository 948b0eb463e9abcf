/*
 * Builds the delivery-method screen from the step arguments in the order store, which are read
 * once on first use. onCreate empties the shared page store only on a fresh start. onViewCreated
 * styles the toolbar and tabs, and gives the pager adapter the arguments, the company's
 * place-order path and whether a session exists. It then ties the tabs to the pages and follows
 * the page store to show or hide the tabs and the top info for as long as the view lives.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentChooseADeliveryAddressBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore
import pl.garrofen.feature.chooseadeliveryaddress.ui.adapter.ChooseADeliveryAddressPageAdapter
import pl.garrofen.feature.chooseadeliveryaddress.ui.mapper.UiDeliveryAddressMapper
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethod
import pl.garrofen.feature.common.order.OrderStore
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The order step "delivery method": a Delivery tab (saved addresses, or the address form for a guest) and a
 * Pickup tab (pickup points), as pages of [ChooseADeliveryAddressPageAdapter], for the step's arguments in the
 * order store. The pages share the choice through [ChooseDeliveryAddressStore] (emptied each time the screen is
 * made), which also hides the tabs and the top info while a page shows its contact form.
 */
@AndroidEntryPoint(Fragment::class)
class ChooseADeliveryAddressFragment : Hilt_ChooseADeliveryAddressFragment() {

    /**
     * Hilt fills these fields before onCreate runs, so the lazy values and onCreate can use them.
     */
    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var orderStore: OrderStore

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var chooseDeliveryAddressStore: ChooseDeliveryAddressStore

    @Inject
    lateinit var uiDeliveryAddressMapper: UiDeliveryAddressMapper

    private val binding by viewBinding(FragmentChooseADeliveryAddressBinding::inflate)

    /**
     * Read once and then fixed for this instance. Without stored arguments every field takes its
     * default, so no summary and no earlier choice are passed on.
     */
    private val args by lazy { orderStore.uiState.value.chooseADeliveryAddressArgs ?: ChooseADeliveryAddressArgs(null) }

    /**
     * A missing company text becomes empty, and an empty text keeps the top info hidden.
     */
    private val infoDeliveryAddress by lazy { appPreferences.companyStorage.companyInfo.infoDeliveryAddress.orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation from saved state, the pages' shared choice is kept rather than emptied.
        if (savedInstanceState == null) chooseDeliveryAddressStore.resetStore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            styleProvider.styleToolbar(toolbar)
            styleProvider.styleTabLayout(tabLayout)
            toolbar.setToolbarTitle(getString(R.string.deliverychooseDeliveryMethod))
            toolbar.setOnLeftActionClick { findNavController().navigateUp() }
            infoDeliveryAddress.setContentCenter(this@ChooseADeliveryAddressFragment.infoDeliveryAddress)
            // The child fragment manager and the view's lifecycle tie the pages to this view. A
            // session means an access token is stored.
            viewPager.adapter = ChooseADeliveryAddressPageAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                args,
                appPreferences.companyStorage.placeOrderPath,
                appPreferences.accessToken != null,
                uiDeliveryAddressMapper,
            )
            // Only the position equal to PICKUP's ordinal gets the pickup title; every other
            // position gets the delivery title. This relies on the adapter placing its pages in
            // DeliveryMethod's order.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getString(
                    if (position == DeliveryMethod.PICKUP.ordinal) R.string.deliverypickup else R.string.deliverydelivery
                )
            }.attach()
            // A pickup point chosen before (and no address) opens the Pickup tab.
            if (savedInstanceState == null && args.pickupPointId != null && args.userAddressId == null && args.selectedAddressData == null) viewPager.setCurrentItem(DeliveryMethod.PICKUP.ordinal, false)
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        chooseDeliveryAddressStore.storeState.onEach { state ->
            binding.tabLayout.isVisible = state.isTabLayoutVisible
            // Shown only when the store allows it and the company text is not blank.
            binding.infoDeliveryAddress.isVisible =
                state.isTopInfoDeliveryAddressVisible && infoDeliveryAddress.isNotBlank()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
