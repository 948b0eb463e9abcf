/*
 * The shell shown after login. It styles the bottom and side navigation and shows one
 * NavHostFragment per bottom tab, picked through TAB_GRAPHS. A notification's deep-link ids can
 * choose the first graph, which is then removed from the intent. Tab changes come from the bottom
 * bar's listeners and from BottomNavigationActivityViewModel.selectedTab. Each of these ends in
 * showTab, which swaps in a new host.
 */
package pl.garrofen.feature.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.BuildConfig
import pl.garrofen.R
import pl.garrofen.databinding.ActivityHomeBinding
import pl.garrofen.utils.navigation.BottomNavigationActivityViewModel

/**
 * The home shell after the login: the bottom navigation, one navigation graph per tab, and the side menu.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var bottomNavigationViewModel: BottomNavigationActivityViewModel

    @Inject
    lateinit var homeFeature: HomeFeature

    /**
     * Supplies the logo URL and the user's first and last name that setupNavigationViews shows.
     */
    private val viewModel: HomeActivityViewModel by viewModels()
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appVersion.text = BuildConfig.VERSION_NAME
        setupNavigationViews()
        // A notification's deep link names its tab's graph, whose id is the tab's id (the news graph has no tab).
        val linkedGraph = intent.getIntArrayExtra(DEEP_LINK_IDS)?.firstOrNull()
            ?.takeIf { it in TAB_GRAPHS && savedInstanceState == null }
        // This is set before the listeners are attached, so it only moves the highlight and does
        // not call showTab.
        linkedGraph?.let { binding.bottomNavigation.selectedItemId = it }

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            // Returning true marks the item as selected in the bar.
            true
        }
        // Over a notification's news item, the selected tab's button brings its tab back.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            if ((supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController?.graph?.id != item.itemId) {
                showTab(item.itemId)
            }
        }
        // Setting selectedItemId goes through the selection listeners above, so the tab is shown
        // as well as highlighted.
        bottomNavigationViewModel.selectedTab.observe(this) { binding.bottomNavigation.selectedItemId = it }
        if (savedInstanceState == null) {
            // This runs only on first creation. After recreation the fragment manager restores the
            // host that was shown.
            showTab(linkedGraph ?: binding.bottomNavigation.selectedItemId)
            // The tab has taken the link; a tab shown later must not follow it again.
            intent.removeExtra(DEEP_LINK_IDS)
        }
    }

    /** The flavor's look of the bottom and side navigation, the side menu's header with the user's name, the logo. */
    private fun setupNavigationViews() {
        // The flavor's HomeFeature decides how both navigation views look.
        homeFeature.styleNavigationViews(binding.bottomNavigation, binding.slideNavView)
        val header = binding.slideNavView.getHeaderView(0)
        // Header 0 is the side menu's only header.
        homeFeature.setupHeader(viewModel.logoUrl, header)
        homeFeature.setUserName(header.findViewById(R.id.userName), viewModel.firstName, viewModel.lastName, this)
        homeFeature.handleBottomLogo(binding.logo, viewModel.logoUrl)
    }

    /** Shows the tab's graph, whose id is the tab's menu item id; its NavController takes the back key. */
    private fun showTab(tabId: Int) {
        // An id not in TAB_GRAPHS does nothing. Each call creates a new NavHostFragment, so the
        // back stack of the tab being left is dropped.
        val host = NavHostFragment.create(TAB_GRAPHS[tabId] ?: return)
        // commitNow makes the new host primary at once, so the reselect check and the back key see
        // it immediately.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_container, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }

    private companion object {
        /** Where NavDeepLinkBuilder puts a link's destination ids (NavController.KEY_DEEP_LINK_IDS). */
        const val DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds"
        /**
         * Keys are bottom menu item ids, and values are the navigation graph resources shown for
         * them.
         */
        val TAB_GRAPHS = mapOf(
            R.id.my_diet to R.navigation.my_diet,
            R.id.menu to R.navigation.menu,
            R.id.orders to R.navigation.orders,
            R.id.news to R.navigation.news,
            R.id.more to R.navigation.more,
        )
    }
}
