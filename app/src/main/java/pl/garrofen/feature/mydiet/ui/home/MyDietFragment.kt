/*
 * Runs the logged-in user's My Diet tab. When the view is created, the header is filled from
 * AppPreferences: company name, logo, loyalty points, discount pages and the update banner. The
 * fragment then follows MyDietViewModel, which supplies the diets to page through and signals when
 * to log out. Pull to refresh fetches the user panel through UserPanelProvider; on success it
 * rebuilds the header and asks the view model to refresh. The view binding lives only from
 * onCreateView to onDestroyView, so callbacks reach it through the nullable field. Buttons and
 * quick actions start other activities or switch the bottom navigation.
 */
package pl.garrofen.feature.mydiet.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.BuildConfig
import pl.garrofen.R
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentMyDietBinding
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.contact.ContactActivity
import pl.garrofen.feature.deliveryaddress.ui.DeliveryAddressActivity
import pl.garrofen.feature.login.ui.StartActivity
import pl.garrofen.feature.login.ui.UserPanelProvider
import pl.garrofen.feature.loyaltyprogram.ui.LoyaltyProgramActivity
import pl.garrofen.feature.mydiet.MyDietFeature
import pl.garrofen.feature.mydiet.ui.dietinfo.DietInfoFragment
import pl.garrofen.feature.mydiet.ui.dietinfo.UiDietInfo
import pl.garrofen.feature.mydiet.ui.discountinfo.DiscountInfoFragment
import pl.garrofen.feature.mydiet.ui.home.model.MyDietViewModel
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFragmentArgs
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.navigation.BottomNavigationActivityViewModel

/**
 * The My Diet tab: the user's active diets (or the "no diet purchased" layout), the catering's discounts, the quick
 * actions, the way to the Orders tab and logout. Pull to refresh fetches the user panel again.
 */
@AndroidEntryPoint(Fragment::class)
class MyDietFragment : Hilt_MyDietFragment() {

    /**
     * Hilt sets these fields when the fragment attaches, so they are ready before any view code
     * below reads them.
     */
    @Inject
    lateinit var myDietFeature: MyDietFeature

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var userPanelProvider: UserPanelProvider

    @Inject
    lateinit var bottomNavigationViewModel: BottomNavigationActivityViewModel

    /**
     * viewModels() ties the view model to this fragment, not to its view, so it outlives the view
     * being re-created.
     */
    private val viewModel: MyDietViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once they
     * are gone. Every later use checks it for null first.
     */
    private var binding: FragmentMyDietBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyDietBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        setupHeader(binding)
        // Each pull starts a user panel fetch; refreshUserPanel turns the spinner off again when
        // the fetch leaves Progress.
        binding.refreshLayout.setOnRefreshListener { refreshUserPanel() }
        // Both the has-diets and no-diet buttons lead to the Orders tab through MyDietFeature,
        // with an empty callback.
        binding.hasDietsLayout.ordersButton.setOnClickListener {
            myDietFeature.handleOrdersNavigation(bottomNavigationViewModel) { }
        }
        binding.noDietPurchasedLayout.orderDietButton.setOnClickListener {
            myDietFeature.handleOrdersNavigation(bottomNavigationViewModel) { }
        }
        binding.installNewVersionButton.setOnClickListener { openStore() }
        // Only a successful fetch changes the screen; progress and errors leave the shown pages as
        // they are.
        viewModel.dietsInfoFetchState.observe(viewLifecycleOwner) { state ->
            if (state is FetchState.Success) showDiets(state.data)
        }
        // A true value means the session is over, and backToLogin replaces the whole task with the
        // start screen.
        viewModel.shouldLogout.observe(viewLifecycleOwner) { if (it) backToLogin() }
    }

    /**
     * Everything here is read from AppPreferences rather than from a fetch, so calling it again
     * after a refresh shows whatever is stored now.
     */
    private fun setupHeader(binding: FragmentMyDietBinding) {
        val company = appPreferences.companyStorage
        binding.toolbar.setToolbarTitle(company.companyName)
        // The toolbar's right-hand text action becomes the logout button, which hands the click to
        // the view model.
        binding.toolbar.findViewById<TextView>(R.id.toolbarRightActionText).run {
            setText(R.string.mydietLogout)
            setOnClickListener { viewModel.logoutClicked() }
        }
        binding.toolbar.setRightActionTextVisible(true)
        // An empty logo address skips Glide, so the image view keeps whatever it showed before.
        appPreferences.userPanelStorage.logo.takeIf { it.isNotEmpty() }?.let { Glide.with(this).load(it).into(binding.logo) }
        binding.toolbarLoyaltyPointsLayout.isVisible = company.loyaltyProgram.isLoyaltyProgramEnabled
        // toPlainString prints a BigDecimal without exponent notation; for example, 1E+3 points
        // show as 1000.
        binding.toolbarLoyaltyPoints.text = appPreferences.userProfile.loyaltyPoints.toPlainString()
        binding.toolbarLoyaltyPointsLayout.setOnClickListener {
            startActivity(Intent(requireContext(), LoyaltyProgramActivity::class.java))
        }
        // Example: app version 2.4.1 against a minimum of 2.5 shows the banner. A blank minimum
        // never shows it.
        binding.newAppVersionLayout.isVisible = isOlder(BuildConfig.VERSION_NAME, company.minVersionANDROID)
        showDiscounts(binding)
        binding.discountsPageIndicator.selectedColor = styleProvider.mainColor
        binding.hasDietsLayout.dietsPageIndicator.selectedColor = styleProvider.mainColor
    }

    /**
     * Runs on every pull to refresh, and only the first observer of a fetch's LiveData reacts to
     * it.
     */
    private fun refreshUserPanel() {
        // The provider hands out one LiveData for every fetch: it is observed once.
        val userPanel = userPanelProvider.getUserPanel()
        // A second pull while an observer is still attached returns here, so the success branch
        // does not run twice for one update.
        if (userPanel.hasObservers()) return
        // The spinner follows the state: it is on while Progress and off for any other state. An
        // error shows a toast with the resolved message, or the generic refresh-failed text if
        // none resolves.
        userPanel.observe(viewLifecycleOwner) { state ->
            binding?.refreshLayout?.isRefreshing = state is FetchState.Progress
            when (state) {
                is FetchState.Success -> {
                    // The header is rebuilt before the view model refreshes, so it shows the
                    // values now in AppPreferences.
                    binding?.let(::setupHeader)
                    viewModel.refresh()
                }
                is FetchState.Error -> Toast.makeText(
                    requireContext(), state.error?.resolveErrorMessage()?.get(requireContext())
                        ?: getString(R.string.mydietRefreshFailed), Toast.LENGTH_LONG
                ).show()
                else -> Unit
            }
        }
    }

    /**
     * Exactly one of the two layouts is visible: the diets layout for a non-empty list, the
     * no-diet layout for an empty one. The menu adapter and the diet pager are built anew on every
     * call.
     */
    private fun showDiets(diets: List<UiDietInfo>) {
        val binding = binding ?: return
        binding.hasDietsLayout.root.isVisible = diets.isNotEmpty()
        binding.noDietPurchasedLayout.root.isVisible = diets.isEmpty()
        binding.hasDietsLayout.homeMenuRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // This version has no loyalty rewards or referrals screens (nor data that turns them on).
            adapter = HomeMenuAdapter(
                myDietFeature.transformFlavorMenuItems(HomeMenuItemsSource.getMenuItems(appPreferences.companyStorage.exclusionsEnabled, false, false)),
                styleProvider,
                ::onMenuItemClicked,
            )
        }
        // One DietInfoFragment is created for each diet up front. With two diets, the pager holds
        // two pages and the indicator shows two dots.
        binding.hasDietsLayout.dietsViewPager.adapter = pagerOf(diets.map { DietInfoFragment.newInstance(it) })
        binding.hasDietsLayout.dietsPageIndicator.setupWithViewPager(binding.hasDietsLayout.dietsViewPager)
    }

    /**
     * An empty discount list hides the container, but an empty adapter is still set on the pager.
     */
    private fun showDiscounts(binding: FragmentMyDietBinding) {
        val discounts = appPreferences.companyStorage.discountList
        binding.discountContainer.isVisible = discounts.isNotEmpty()
        binding.discountsViewPager.adapter = pagerOf(discounts.map { DiscountInfoFragment.newInstance(it.id) })
        // A DISCOUNTS notification opens the tab on its discount.
        val notified = arguments?.let { MyDietFragmentArgs.fromBundle(it).myDietFragmentNotificationArgs }
        // Example: for discounts with ids 7, 12 and 30 and a notification discountId of 12, the
        // index is 1 and the second page opens. With no arguments or an unknown id, indexOfFirst
        // gives -1 and the pager stays on its first page.
        discounts.indexOfFirst { it.id == notified?.discountId?.toLong() }.takeIf { it >= 0 }
            ?.let { binding.discountsViewPager.currentItem = it }
        // The indicator is attached after the adapter and starting page are set, so it shows the
        // chosen page.
        binding.discountsPageIndicator.setupWithViewPager(binding.discountsViewPager)
    }

    /**
     * Where the quick actions lead. A delivery is postponed in its order's diet days: the single active diet's
     * details (over its order), else the Orders tab. Exclusions have no screen in this version (the catering's
     * exclusionsEnabled shows the item).
     */
    private fun onMenuItemClicked(destination: HomeScreenDestinations) {
        // Destinations with no branch do nothing when clicked.
        when (destination) {
            HomeScreenDestinations.CONTACT_SUPPORT -> startActivity(Intent(requireContext(), ContactActivity::class.java))
            HomeScreenDestinations.ORDER_AGAIN -> startActivity(Intent(requireContext(), OrderActivity::class.java))
            // Rate meals switches the bottom navigation to its menu tab instead of starting an
            // activity.
            HomeScreenDestinations.RATE_MEALS -> bottomNavigationViewModel.navigate(R.id.menu)
            HomeScreenDestinations.CHANGE_DELIVERY_ADDRESS -> startActivity(Intent(requireContext(), DeliveryAddressActivity::class.java))
            // singleOrNull gives null for zero diet variants and for several, so both cases go to
            // the Orders tab. With exactly one variant, its order id, diet id and owner name open
            // its details.
            HomeScreenDestinations.CANCEL_DELIVERY -> appPreferences.userPanelStorage.dietVariants.singleOrNull()?.let {
                val dietDetailsArgs = DietDetailsFragmentArgs.Builder(it.orderId, it.orderDietId, it.dietOwnerName).build().toBundle()
                startActivity(Intent(requireContext(), OrderDetailsActivity::class.java).putExtras(dietDetailsArgs))
            } ?: myDietFeature.handleOrdersNavigation(bottomNavigationViewModel) { }
            else -> Unit
        }
    }

    /**
     * Pages live in childFragmentManager, so they go away with this fragment. getItem hands back
     * the instances created beforehand, and only the visible page is resumed.
     */
    private fun pagerOf(pages: List<Fragment>) =
        object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity of the task, so Back cannot return
     * to the logged-in screens.
     */
    private fun backToLogin() {
        startActivity(
            Intent(requireContext(), StartActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        requireActivity().finish()
    }

    /**
     * Tries the store app's market link first; if no app can handle it, the same package opens as
     * a web page instead.
     */
    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Drops the view binding, so late LiveData or click callbacks find null and do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The provider is disposed with the fragment itself, not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        userPanelProvider.dispose()
    }

    companion object {
        /** True when [version] ("1.2.3") is below [minVersion]; an empty minimum asks for nothing. */
        fun isOlder(version: String, minVersion: String): Boolean {
            // A part that is not a number counts as 0, so "1.2.beta" reads as [1, 2, 0].
            val parts = { text: String -> text.split('.').map { it.trim().toIntOrNull() ?: 0 } }
            val current = parts(version)
            // ifBlank returns false from isOlder itself before the minimum is parsed.
            val minimum = parts(minVersion.ifBlank { return false })
            // Missing parts count as 0, so 1.2 equals 1.2.0. Example: 1.10.0 against 1.9 finds 1
            // equal, then 10 against 9 differs and gives false.
            for (i in 0 until maxOf(current.size, minimum.size)) {
                val a = current.getOrElse(i) { 0 }
                val b = minimum.getOrElse(i) { 0 }
                if (a != b) return a < b
            }
            // All parts equal means the version meets the minimum.
            return false
        }
    }
}
