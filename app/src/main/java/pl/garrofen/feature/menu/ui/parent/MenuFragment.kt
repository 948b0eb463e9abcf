/*
 * Shows a day-by-day menu for each diet the user has bought. The view model's list of active diets
 * fills a spinner. Picking a diet builds one pager page and one tab for each day of that diet. An
 * empty list replaces the content with an error view. Every page change reports its day to the
 * view model through selectDay, and the view model's lastDay is read back to choose the tab, so a
 * stored day wins over today or the first day. Swipe-to-refresh asks the view model to reload. The
 * spinner position is kept in the view model.
 */
package pl.garrofen.feature.menu.ui.parent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.LocalDate
import pl.garrofen.R
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ContentErrorView
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.menu.ui.model.UiDietMenu
import pl.garrofen.feature.menu.ui.pager.MenuPagerFragment
import pl.garrofen.feature.menu.ui.parent.adapter.DietsSpinnerAdapter
import pl.garrofen.feature.menu.ui.parent.adapter.MenuPagerAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.StringUtils

@AndroidEntryPoint(Fragment::class)
class MenuFragment : Hilt_MenuFragment(), ViewLifecycleOwner {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var stringUtils: StringUtils

    @Inject
    lateinit var styleProvider: StyleProvider

    /**
     * ViewModelProviders.of(this) in onCreate scopes this to the fragment, so the selected
     * position and day outlive view recreation.
     */
    private lateinit var viewModel: MenuViewModel
    /**
     * Rebuilt on every diet selection. getPagerFragmentDay and selectTabByDay read it, so they
     * need initViewPager to have run first.
     */
    private lateinit var pagerAdapter: MenuPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(MenuViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    /**
     * The open-spinner arrow starts hidden; initSpinnerAdapter sets its visibility once diets
     * arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeActiveDiets()
        hideIcOpenSpinnerImageView()
        initSwipeRefresh()
        styleViews()
    }

    private fun observeActiveDiets() {
        observeBy(viewModel.activeDiets) { it ->
            renderActiveDietsState(it)
        }
    }

    /**
     * Only the non-empty branch stops the refresh indicator. It also rebuilds the spinner adapter
     * with the new list.
     */
    private fun renderActiveDietsState(activeDiets: List<ActiveDiet>) {
        if (activeDiets.isEmpty()) {
            requireView().findViewById<View>(R.id.menuFragmentLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.menuErrorView).visibility = View.VISIBLE
            requireView().findViewById<ContentErrorView>(R.id.menuErrorView).setMessage(
                R.string.dieterrorsnoBoughtDiets, ErrorViewIcon.EMPTY_LIST
            )
        } else {
            requireView().findViewById<View>(R.id.menuFragmentLayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.menuErrorView).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.menuSwipeRefresh).isRefreshing =
                false
            initSpinnerAdapter(activeDiets)
        }
    }

    /**
     * The tab is re-selected only when the observed day differs from the shown tab's day.
     * Selecting a tab reports its own day through selectDay, and that value then matches, so
     * nothing is selected again.
     */
    private fun observeLastDay() {
        observeBy(viewModel.lastDay) { day ->
            val currentTabDay =
                getPagerFragmentDay(requireView().findViewById<TabLayout>(R.id.daysTabLayout).selectedTabPosition)
            if (day != currentTabDay) {
                selectTabByDay(day)
            }
        }
    }

    private fun initSpinnerAdapter(activeDiets: List<ActiveDiet>) {
        requireView().findViewById<Spinner>(R.id.dietsSpinner).apply {
            adapter = DietsSpinnerAdapter(
                requireContext(),
                activeDiets,
                styleProvider,
                appPreferences.companyStorage.localizationSettings,
            )
            // The drop-down arrow is only a hint that more diets exist. For example, size 1 gives
            // GONE and size 3 gives VISIBLE.
            requireView().findViewById<View>(R.id.icOpenSpinnerImageView).visibility =
                if (activeDiets.size == 1) View.GONE else View.VISIBLE
            // Restores the stored position before the listener is attached.
            setSelection(viewModel.getSelectedItemPosition())
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.setSelectedItemPosition(position)
                    // The cast holds because the adapter was built from the ActiveDiet list.
                    val selectedDiet = parent?.getItemAtPosition(position) as ActiveDiet
                    val menuList = mapDaysToDietMenu(selectedDiet)
                    // Open on today's menu if present, otherwise on the first day
                    val todayMenu = menuList.find {
                        AppDateUtils.parseLocalDateTime(it.day, it.dateZone).toLocalDate()
                            .isEqual(LocalDate.now())
                    }
                    // For example, with days Monday to Sunday and today Wednesday, the pager opens
                    // on Wednesday. If no day matches today, it opens on the first day.
                    initViewPager(menuList, todayMenu?.day ?: menuList.first().day)
                }
            }
        }
    }

    /**
     * day is the default tab. A stored lastDay that exists in this pager overrides it.
     */
    private fun initViewPager(menuList: List<UiDietMenu>, day: Long) {
        pagerAdapter = MenuPagerAdapter(
            childFragmentManager
        )
        menuList.forEach { menu ->
            pagerAdapter.addFragment(
                MenuPagerFragment.newInstance(menu),
                stringUtils.spanTabLayoutText(
                    menu.dayOfWeek,
                    menu.dayOfMonth,
                )
            )
        }
        requireView().findViewById<ViewPager>(R.id.menuViewPager).apply {
            adapter = pagerAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Runs for swipes, tab taps and arrow buttons alike, since they all change the
                    // pager page.
                    viewModel.selectDay(getPagerFragmentDay(position))
                }
            })
        }
        // Builds the tabs from the adapter's titles, which are the spanned weekday and
        // day-of-month texts.
        requireView().findViewById<TabLayout>(R.id.daysTabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.menuViewPager))
        initImageButtonClickListeners()
        // A stored last day of this diet (the day looked at before leaving the menu) overrides the
        // default today or first day; read now, since selecting a tab stores its own day.
        selectTabByDay(viewModel.lastDay.value?.takeIf { pagerAdapter.findFragmentByDay(it) != null } ?: day)
        observeLastDay()
    }

    private fun initImageButtonClickListeners() {
        requireView().findViewById<ImageButton>(R.id.rightImageButton).setOnClickListener {
            onRightButtonClicked()
        }
        requireView().findViewById<ImageButton>(R.id.leftImageButton).setOnClickListener {
            onLeftButtonClicked()
        }
    }

    private fun initSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.menuSwipeRefresh).apply {
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
    }

    /**
     * Wraps around. With 7 tabs, position 6 gives nextIndex 7, which is at least tabCount, so tab
     * 0 is selected.
     */
    private fun onRightButtonClicked() {
        requireView().findViewById<TabLayout>(R.id.daysTabLayout).apply {
            val nextIndex = selectedTabPosition + 1
            selectTab(getTabAt(if (nextIndex >= tabCount) 0 else selectedTabPosition + 1))
        }
    }

    /**
     * Does not wrap. Position 3 selects tab 2. Positions 1 and 0 both give an index of 0 or less,
     * so tab 0 is selected.
     */
    private fun onLeftButtonClicked() {
        requireView().findViewById<TabLayout>(R.id.daysTabLayout).apply {
            val previousIndex = selectedTabPosition - 1
            selectTab(getTabAt(if (previousIndex <= 0) 0 else selectedTabPosition - 1))
        }
    }

    /**
     * Makes one UiDietMenu per day timestamp, formatted in the diet's zone and the company locale.
     * The "EEE" short weekday has its dots removed and is capitalised, e.g. "pon." becomes "Pon".
     * "d MMMM" gives the day and the full month name.
     */
    private fun mapDaysToDietMenu(item: ActiveDiet): List<UiDietMenu> {
        return item.days.map {
            val locale = appPreferences.companyStorage.localizationSettings.locale
            UiDietMenu(
                item.dietId,
                item.dietVariantId,
                item.orderDietId,
                it,
                item.dateZone,
                AppDateUtils.formatDateWithTimeZone(it, item.dateZone, locale, "EEE")
                    .replace(".", "")
                    .capitalize()
                ,
                AppDateUtils.formatDateWithTimeZone(it, item.dateZone, locale, "d MMMM")
            )
        }
    }

    /**
     * The spinner and its popup each get their own styled drawable from the same resource.
     */
    private fun styleViews() {
        requireView().findViewById<Spinner>(R.id.dietsSpinner).apply {
            background = styleProvider.styledDrawable(R.drawable.spinner_background)
            setPopupBackgroundDrawable(styleProvider.styledDrawable(R.drawable.spinner_background))
        }
        styleProvider.styleTabLayout(requireView().findViewById(R.id.daysTabLayout))
        styleProvider.styleDrawableWithTextColor(requireView().findViewById(R.id.icOpenSpinnerImageView))
    }

    /**
     * Reads the day back from the page's arguments under the key MenuPagerFragment_menu. The !!
     * throws if that page holds no UiDietMenu there.
     */
    private fun getPagerFragmentDay(position: Int): Long {
        val fragment = pagerAdapter.getItem(position) as MenuPagerFragment
        val menu = fragment.requireArguments().getParcelable<UiDietMenu>(
            "MenuPagerFragment_menu"
        )!!
        return menu.day
    }

    /**
     * Returns without selecting anything when no page carries the given day.
     */
    private fun selectTabByDay(day: Long) {
        requireView().findViewById<TabLayout>(R.id.daysTabLayout)
            .apply {
                val tabToSelectTab =
                    pagerAdapter.findFragmentByDay((day))
                        ?: return
                selectTab(
                    getTabAt(
                        pagerAdapter.position(tabToSelectTab)
                    )
                )
            }
    }

    /**
     * Kept hidden until the number of diets is known.
     */
    private fun hideIcOpenSpinnerImageView() {
        requireView().findViewById<View>(R.id.icOpenSpinnerImageView).visibility = View.GONE
    }
}
