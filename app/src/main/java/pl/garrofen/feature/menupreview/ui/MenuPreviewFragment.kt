/*
 * Shows a preview of a chosen diet's menu as a tab-linked pager of pages, driven by
 * MenuPreviewViewModel. onViewCreated styles the views, wires listeners, starts collecting uiState
 * and eventFlow, and then asks the view model to load the diet named in the navigation arguments.
 * Each state that carries a diet selection updates the diet row and schedules a rebuild of the
 * ViewPager. Ordinary menus get one page per menu date, while periodical or constant menus get one
 * page per schedule. Events handle navigating up, reporting errors and showing a meal-details
 * overlay in a child container.
 */
package pl.garrofen.feature.menupreview.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.binaryfork.spanny.Spanny
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import pl.garrofen.R
import pl.garrofen.base.navigateUpWithActivityHandling
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.databinding.FragmentMenuPreviewBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.mealdetails.ui.MealDetailsFragment
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel
import pl.garrofen.feature.menupreview.network.model.CaloricVariant
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.DietVariant
import pl.garrofen.feature.menupreview.network.model.MenuSchedule
import pl.garrofen.feature.menupreview.ui.adapter.MenuPreviewPagerAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.DietInfoHelperFeature
import pl.garrofen.utils.SpinnerHelperFeature
import pl.garrofen.utils.StringUtils
import pl.garrofen.utils.TabLayoutHelperFeature

@AndroidEntryPoint(Fragment::class)
class MenuPreviewFragment : Hilt_MenuPreviewFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment lives.
     */
    private val viewModel: MenuPreviewViewModel by viewModels()

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var customToolbarFeature: CustomToolbarFeature

    @Inject
    lateinit var dietInfoHelperFeature: DietInfoHelperFeature

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var spinnerHelperFeature: SpinnerHelperFeature

    @Inject
    lateinit var stringUtils: StringUtils

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var tabLayoutHelperFeature: TabLayoutHelperFeature

    /**
     * Holds the pending pager rebuild so a newer UI state can cancel a rebuild that has not yet
     * run.
     */
    private var viewPagerUpdateJob: Job? = null

    /**
     * Parsed on first access; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val menuPreviewArgs: pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs by lazy {
        MenuPreviewFragmentArgs.fromBundle(requireArguments()).menuPreviewFragmentArgs
    }

    /**
     * Inflated through the viewBinding delegate; onCreateView only hands back its root.
     */
    private val binding: FragmentMenuPreviewBinding by viewBinding(FragmentMenuPreviewBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Back presses go to
        // the view model, which answers with a NavigateUp event instead of this fragment popping
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )

        styleViews()
        initListeners()
        observeUiState()
        observeEvents()

        // Called last, after both collectors are launched, with the diet and variant ids from the
        // arguments.
        viewModel.setDietInfo(menuPreviewArgs.dietId, menuPreviewArgs.dietVariantId)
    }

    private fun styleViews() = binding.apply {
        tabLayoutHelperFeature.styleTabIcons(leftImageButton, rightImageButton)
        styleProvider.styleProgressBar(progressBar)
        styleProvider.styleToolbar(toolbar)
        styleProvider.styleTabLayout(daysTabLayout)
    }

    /**
     * Both the toolbar's right action and the system back button route through
     * viewModel.onBackPressed.
     */
    private fun initListeners() = binding.apply {
        toolbar.setOnRightActionClick {
            viewModel.onBackPressed()
        }

        spinnerHelperFeature.styleSelectDiet(requireContext(), selectedDiet)
        spinnerHelperFeature.styleSpinnerIcon(requireContext(), selectedDiet.getArrowIcon())
        spinnerHelperFeature.styleTextInSpinner(requireContext(), selectedDiet.getDietTextView())
        spinnerHelperFeature.styleTextInSpinner(
            requireContext(),
            selectedDiet.getDietPeriodTextView(),
            ContextCompat.getColor(requireContext(), R.color.medium_grey_text_color)
        )

        // This row is the only trigger in this class for opening the diet chooser.
        selectedDiet.setOnClickListener {
            navigateToChoosePreviewDiet()
        }
    }

    private fun observeUiState() {
        viewModel.uiState
            .onEach { state ->
                val chooseState = state.chooseState
                // Loading shows the progress bar and hides content. setErrorView, called next,
                // writes content visibility again, so its value replaces the one set here.
                binding.progressBar.visibility = when (state.isLoading) {
                    true -> VISIBLE
                    else -> GONE
                }
                binding.content.visibility = when (state.isLoading) {
                    true -> GONE
                    else -> VISIBLE
                }

                setErrorView(state.error)

                // A diet selection is treated as complete. The !! below require the variant and
                // caloric selections to be set whenever spinnerDietsSelection is, and a null there
                // throws.
                if (chooseState?.spinnerDietsSelection != null) {
                    binding.selectedDiet.setDietName(
                        dietName = dietInfoHelperFeature.getDietName(
                            context = requireContext(),
                            name = chooseState.spinnerDietsSelection.name,
                            variantVisible = chooseState.variantsVisible,
                            dietVariant = chooseState.spinnerVariantsSelection!!.name,
                            caloricVariantVisible = chooseState.caloricVariantsVisible,
                            caloriesDisplayName = chooseState.spinnerCaloricSelection!!.displayName,
                            menuType = chooseState.spinnerDietsSelection.menuType
                        )
                    )

                    // Cancelling the previous job means several quick state emissions lead to a
                    // single rebuild, using the latest selection.
                    viewPagerUpdateJob?.cancel()
                    // launchWhenResumed suspends the block while the view is not resumed, so the
                    // rebuild waits until the screen is in the foreground.
                    viewPagerUpdateJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        // Short pause before the pager is rebuilt for the new selection
                        delay(100)
                        initViewPager(
                            chooseState.spinnerDietsSelection,
                            chooseState.spinnerVariantsSelection,
                            chooseState.spinnerCaloricSelection,
                            chooseState.activeMenuSchedules
                        )
                    }
                } else {
                    // With no diet selected, the pager area stays hidden regardless of the loading
                    // and error handling above.
                    binding.content.visibility = GONE
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null error means content is shown. Each ErrorType maps to its own message and icon, and
     * the content is hidden behind the error view.
     */
    private fun setErrorView(error: MenuPagerViewModel.ErrorType?) {
        if (error == null) {
            binding.content.visibility = VISIBLE
            binding.errorView.visibility = GONE
        } else {
            binding.content.visibility = GONE
            binding.errorView.visibility = VISIBLE

            when (error) {
                MenuPagerViewModel.ErrorType.MEALS_LIST_EMPTY -> binding.errorView.setMessage(
                    messageRes = R.string.mealerrorsemptyDataMeals,
                    errorIcon = ErrorViewIcon.EMPTY_LIST
                )

                MenuPagerViewModel.ErrorType.CANNOT_LOAD_MEALS_LIST -> binding.errorView.setMessage(
                    messageRes = R.string.mealerrorsemptyDataMeal,
                    errorIcon = ErrorViewIcon.ERROR
                )
            }
        }
    }

    /**
     * Events are collected in the view lifecycle scope, so none are handled while the view does
     * not exist.
     */
    private fun observeEvents() {
        viewModel.eventFlow
            .onEach { event ->
                when (event) {
                    MenuPreviewViewModel.Event.NavigateUp -> {
                        navigateUpWithActivityHandling(
                            navController = findNavController(),
                            fragment = this@MenuPreviewFragment
                        )
                    }

                    is MenuPreviewViewModel.Event.ShowError -> {
                        errorHandler.makeError(event.throwable)
                    }

                    is MenuPreviewViewModel.Event.OpenMealDetailsOverlay -> {
                        openMealDetailsOverlay(event.mealDetails)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Builds a new adapter from the current selection and swaps it into the pager. The tabs, arrow
     * buttons and today-selection are then rebound to it.
     */
    private fun initViewPager(
        selectedDiet: Diet,
        selectedVariant: DietVariant,
        selectedCaloricVariant: CaloricVariant,
        selectedDietActiveDatesList: List<MenuSchedule>
    ) {
        // The rebuild runs after a delay in a coroutine, so the view may already be gone when it
        // starts.
        if (view == null) return

        val menuViewPagerAdapter = MenuPreviewPagerAdapter(
            fm = childFragmentManager,
        )
        // The company locale formats numeric dd.MM dates, while the device locale formats weekday
        // names.
        val companyLocale = appPreferences.companyStorage.localizationSettings.locale
        // Without a device locale the method stops here and the pager keeps its previous adapter.
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: return

        // Periodical layout needs both a periodically changing schedule and the company's display
        // type set to PERIOD. With only one of these, the per-day layout is used.
        val isPeriodicalMenu =
            selectedDietActiveDatesList.any { it.menuType == "PERIODICALLY_CHANGING_MENU" } &&
                    appPreferences.companyStorage.periodicallyChangingMenuDisplayType == "PERIOD"

        val isConstantMenu =
            selectedDietActiveDatesList.any { it.menuType == "CONSTANT_OR_OCCASIONAL_MENU" }
        // The tab bar is hidden when there are no schedules or when any schedule is a constant
        // menu.
        val isMenuVisible =
            selectedDietActiveDatesList.isNotEmpty() && !isConstantMenu

        binding.tabberWrapper.visibility = if (isMenuVisible) VISIBLE else GONE

        // Example: two ordinary schedules with three dates each give six pages, in list order and
        // then date order.
        if (!isPeriodicalMenu && !isConstantMenu) {
            val menuSchedules = if (isConstantMenu) {
                selectedDietActiveDatesList.filter { it.menuScheduleId == selectedDiet.menuScheduleId }
            } else {
                selectedDietActiveDatesList
            }
            menuSchedules.forEach { menuSchedule ->
                menuSchedule.menuDatesAsString.forEach { menuDate ->
                    val uiMeal = UiPreviewMeal(
                        dietId = selectedDiet.dietId,
                        dietVariantId = selectedVariant.dietVariantId,
                        dietCaloricVariantId = selectedCaloricVariant.dietCaloricVariantId,
                        date = menuDate,
                        menuScheduleId = menuSchedule.menuScheduleId
                    )
                    // Short weekday name in the device locale, with dots removed and the first
                    // letter capitalized. The dd.MM date in the company locale becomes the tab's
                    // second line.
                    val tabTitle = AppDateUtils.formatStringDateWithLocale(
                        menuDate,
                        locale,
                        "EEE"
                    ).replace(".", "").capitalize()

                    menuViewPagerAdapter.addPage(uiMeal, stringUtils.spanTabLayoutText(tabTitle, AppDateUtils.formatStringDateWithLocale(
                        menuDate, companyLocale, "dd.MM"
                    )))
                }
            }
        }
        else {
            // Example: a periodical schedule with dates from a Monday to a Sunday gives one page.
            // Its title has the form "<start weekday> (<start dd.MM>) - <end weekday> (<end
            // dd.MM>)".
            selectedDietActiveDatesList.forEach { menuSchedule ->
                // When every schedule is a constant menu, only the diet's own schedule is shown
                val currentMenuSchedule = if (selectedDietActiveDatesList.all { schedule -> schedule.menuType == "CONSTANT_OR_OCCASIONAL_MENU" }) {
                    // find returns the first schedule carrying the diet's id, and the identity
                    // check keeps it only on that exact element. A later schedule with the same id
                    // therefore gets no page.
                    selectedDietActiveDatesList.find { schedule -> schedule.menuScheduleId == selectedDiet.menuScheduleId }?.takeIf { it === menuSchedule }
                } else {
                    menuSchedule
                }

                if (currentMenuSchedule != null) {
                    // date is null for schedule pages, which is how onPageSelected tells them
                    // apart from per-day pages.
                    val uiMeal = UiPreviewMeal(
                        dietId = selectedDiet.dietId,
                        dietVariantId = selectedVariant.dietVariantId,
                        dietCaloricVariantId = selectedCaloricVariant.dietCaloricVariantId,
                        date = null,
                        menuScheduleId = currentMenuSchedule.menuScheduleId
                    )
                    if (currentMenuSchedule.menuDatesAsString.isNotEmpty()) {
                        // Only the first and last entries are used, so the title assumes
                        // menuDatesAsString is in date order.
                        val firstDay = currentMenuSchedule.menuDatesAsString.first()
                        val lastDay = currentMenuSchedule.menuDatesAsString.last()
                        val stringBuilder = StringBuilder()

                        val startDate = AppDateUtils.formatStringDateWithLocale(
                            firstDay, companyLocale, "dd.MM"
                        )

                        val startDayOfWeek = AppDateUtils.formatStringDateWithLocale(
                            firstDay, locale, "E"
                        ).replace(".", "")

                        val endDate = AppDateUtils.formatStringDateWithLocale(
                            lastDay, companyLocale, "dd.MM"
                        )

                        val endDayOfWeek = AppDateUtils.formatStringDateWithLocale(
                            lastDay, locale, "E"
                        ).replace(".", "")

                        stringBuilder
                            .append(startDayOfWeek)
                            .append(" ")
                            .append("(")
                            .append(startDate)
                            .append(")")
                            .append(" - ")
                            .append(endDayOfWeek)
                            .append(" ")
                            .append("(")
                            .append(endDate)
                            .append(")")
                            .toString()

                        menuViewPagerAdapter.addPage(uiMeal, stringUtils.spanTabLayoutTextSubtitleOnly(stringBuilder.toString()))
                    }
                    else {
                        // A schedule without dates still gets a page, with an empty title.
                        menuViewPagerAdapter.addPage(uiMeal, Spanny(""))
                    }
                }
            }
        }

        binding.menuViewPager.apply {
            adapter = MenuPreviewPagerAdapter(
                fm = childFragmentManager
            )
            adapter = menuViewPagerAdapter
            // Keeps up to five pages on each side of the current one alive.
            offscreenPageLimit = 5

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Per-day pages are matched to a tab by their date. Schedule pages have a null
                // date, so they fall back to matching by menuScheduleId.
                override fun onPageSelected(position: Int) {
                    val day = getPagerFragmentDay(position)
                    if (day != null) {
                        selectTabByDay(day)
                    } else {
                        val menuId = getPagerFragmentMenuScheduleId(position)
                        selectTabByMenuScheduleId(menuId)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        binding.daysTabLayout.apply {
            // Creates one tab per adapter page and links tab selection with pager paging.
            setupWithViewPager(binding.menuViewPager)
        }

        initImageButtonClickListeners()

        // Searches the dates of every schedule for today's date. If the adapter has no page for
        // that date, selectTabByDay leaves the current tab as it is.
        val today = selectedDietActiveDatesList
            .map { it.menuDatesAsString }
            .flatten()
            .find { AppDateUtils.parseLocalDateFromString(it).isEqual(LocalDate.now()) }

        if (today != null) {
            selectTabByDay(today)
        }
    }

    /**
     * Reads the UiPreviewMeal stored under "MenuPreviewPagerFragment_menu" in the page fragment's
     * arguments. It throws if the page is not a MenuPreviewPagerFragment or the entry is missing.
     */
    private fun getPagerFragmentDay(position: Int): String? {
        val currentAdapter = binding.menuViewPager.adapter as MenuPreviewPagerAdapter
        return currentAdapter.getItem(position).run {
            (this as MenuPreviewPagerFragment).requireArguments().getParcelable<UiPreviewMeal>("MenuPreviewPagerFragment_menu")!!
        }.date
    }

    /**
     * Same lookup as getPagerFragmentDay, but returns the schedule id, which schedule pages always
     * carry.
     */
    private fun getPagerFragmentMenuScheduleId(position: Int): Long {
        val currentAdapter = binding.menuViewPager.adapter as MenuPreviewPagerAdapter
        return currentAdapter.getItem(position).run {
            (this as MenuPreviewPagerFragment).requireArguments().getParcelable<UiPreviewMeal>("MenuPreviewPagerFragment_menu")!!
        }.menuScheduleId
    }

    /**
     * Returns quietly when no page has that date. Otherwise it selects the tab at that page's
     * adapter position.
     */
    private fun selectTabByDay(day: String) = binding.run {
        val currentAdapter = menuViewPager.adapter as MenuPreviewPagerAdapter

        val page = currentAdapter.findPageByDay(day) ?: return@run
        daysTabLayout.selectTab(daysTabLayout.getTabAt(currentAdapter.position(page)))
    }

    /**
     * Used for schedule pages that have no date. It returns quietly when no page has the id.
     */
    private fun selectTabByMenuScheduleId(
        menuScheduleId: Long
    ) = binding.run {
        val currentAdapter = menuViewPager.adapter as MenuPreviewPagerAdapter

        val page = currentAdapter.findPageByMenuScheduleId(menuScheduleId) ?: return@run
        daysTabLayout.selectTab(daysTabLayout.getTabAt(currentAdapter.position(page)))
    }

    /**
     * Reattached on each rebuild, so the buttons act on whichever tabs the latest adapter
     * produced.
     */
    private fun initImageButtonClickListeners() {
        binding.rightImageButton.setOnClickListener {
            onRightButtonClicked()
        }
        binding.leftImageButton.setOnClickListener {
            onLeftButtonClicked()
        }
    }

    /**
     * Wraps around: with five tabs and tab 4 selected, 4 + 1 >= 5 selects tab 0.
     */
    private fun onRightButtonClicked() = binding.run {
        (if (daysTabLayout.selectedTabPosition + 1 >= daysTabLayout.tabCount) 0 else daysTabLayout.selectedTabPosition + 1).let { selectedPosition ->
            daysTabLayout.selectTab(daysTabLayout.getTabAt(selectedPosition))
        }
    }

    /**
     * Does not wrap: from tab 1, 1 - 1 <= 0 gives tab 0, and from tab 0 the selection stays at 0.
     */
    private fun onLeftButtonClicked() = binding.run {
        (if (daysTabLayout.selectedTabPosition - 1 <= 0) 0 else daysTabLayout.selectedTabPosition - 1).let { selectedPosition ->
            daysTabLayout.selectTab(daysTabLayout.getTabAt(selectedPosition))
        }
    }

    /**
     * Replaces whatever is in popupFragmentContainer, so only one details overlay exists at a
     * time.
     */
    private fun openMealDetailsOverlay(
        mealDetails: UiMealDetails
    ) {
        // commitAllowingStateLoss does not throw if state was already saved, but the overlay may
        // then be missing after the fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.popupFragmentContainer,
                MealDetailsFragment.newInstance(mealDetails = mealDetails)
            )
            .commitAllowingStateLoss()
    }

    /**
     * The chooser is reached through the generated navigation direction. This screen gets its new
     * selection from the view model's state.
     */
    private fun navigateToChoosePreviewDiet() {
        findNavController().safeNavigate(
            direction = MenuPreviewFragmentDirections.actionMenuPreviewFragmentToMenuPreviewChooseDietFragment(),
        )
    }

    /**
     * Parcelable so it can travel in a page fragment's arguments and be read back by
     * getPagerFragmentDay and getPagerFragmentMenuScheduleId. date is set only for per-day pages.
     */
    @Parcelize
    data class UiPreviewMeal(
        val dietId: Long,
        val dietVariantId: Long,
        val dietCaloricVariantId: Long,
        val menuScheduleId: Long,
        val date: String?,
    ) : Parcelable
}
