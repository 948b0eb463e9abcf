/*
 * Runs a meal-selection screen with one pager page per menu tab (a day or a delivery), two synced
 * tab bars, a dismissible disclaimer, a cart badge and an animated macro summary. Data flows one
 * way: the view model's uiState drives the disclaimer, bottom buttons, cart badge, macro panel and
 * the one-time pager setup, while eventsFlow triggers navigation, overlays, tab steps, error
 * display and the cart preview launch. User input goes back to the view model through click
 * listeners and onPageSelected, which reports the tab now shown. The pager is built only once
 * state carries both args and tab data, and tab selection and getPagerFragmentDay cast the pager
 * adapter, so they need that setup done first.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.ConfigurationCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.databinding.FragmentSelectDeliveryMealsBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.cartpreview.ui.CartPreviewActivity
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.mealdetails.ui.MealDetailsFragment
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.feature.selectdeliverymeals.ui.SelectDeliveryMealsViewModel.Event
import pl.garrofen.feature.selectdeliverymeals.ui.SelectDeliveryMealsViewModel.UiState
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealsPagerAdapter
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData
import pl.garrofen.feature.selectdeliverymeals.ui.model.MenuPeriodTabMode
import pl.garrofen.feature.selectdeliverymeals.ui.model.UiSelectMeal
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.StringUtils
import pl.garrofen.utils.TabLayoutHelperFeature
import pl.garrofen.utils.WebViewHelperFeature
import pl.garrofen.utils.formatWithGroupSeparators
import pl.garrofen.R
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SelectDeliveryMealsFragment : Hilt_SelectDeliveryMealsFragment(), ViewLifecycleOwner {
    @Inject
    lateinit var webViewHelperFeature: WebViewHelperFeature

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var customToolbarFeature: CustomToolbarFeature

    @Inject
    lateinit var stringUtils: StringUtils

    @Inject
    lateinit var tabLayoutHelperFeature: TabLayoutHelperFeature

    /**
     * Holds the shared rules this screen delegates to: bottom button wiring and appearance, the
     * disclaimer text, whether the macro panel may show, and the list/grid toggle in the toolbar.
     */
    @Inject
    lateinit var selectDeliveryMealsFeature: SelectDeliveryMealsFeature

    /**
     * Every binding access assumes a view exists; onCreateView only returns the root that this
     * delegate inflates.
     */
    private val binding by viewBinding(FragmentSelectDeliveryMealsBinding::inflate)
    /**
     * Scoped to this fragment, so its state outlives the view and a recreated view re-reads the
     * current uiState when its collectors start.
     */
    private val viewModel by viewModels<SelectDeliveryMealsViewModel>()
    /**
     * The launcher is registered at construction because registerForActivityResult must be called
     * before the fragment reaches CREATED. Only [CartPreviewActivity.RESULT_GO_TO_SUMMARY] from the cart preview moves on to
     * the order summary; any other result, including a cancel, leaves this screen as it is.
     */
    private val cartPreviewActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == CartPreviewActivity.RESULT_GO_TO_SUMMARY) {
            viewModel.navigateToOrderSummary()
        }
    }

    /**
     * Written by the scroll listener: true while the content is scrolled above the inline tab
     * bar's top edge, which is when the overlay tab bar is hidden.
     */
    private var scrollHidesTabberOverlay = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Listeners and styling are set up before the collectors start, then the macro formatter and
     * disclaimer follow; the two analytics calls run each time the view is created, not once per
     * fragment.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initListeners()
        initScrollViewListener()
        styleViews()
        observeEvents()
        observeUiState()

        initMacroView()
        setupMealsDisclaimer()

        viewModel.sendPageViewOrderMenuEvent()
        viewModel.sendOrderMenuEvents()
    }

    private fun styleViews() {
        tabLayoutHelperFeature.styleTabIcons(binding.leftImageButton, binding.rightImageButton)
        tabLayoutHelperFeature.styleTabIcons(binding.leftImageButtonOverlay, binding.rightImageButtonOverlay)
        styleProvider.styleToolbar(binding.toolbar)
        styleProvider.styleTabLayout(binding.daysTabLayout)
        styleProvider.styleTabLayout(binding.daysTabLayoutOverlay)
        styleProvider.styleButtonColor(binding.buttonNext)
    }

    /**
     * The cart icon does not open the preview directly: the view model is asked, and the
     * OpenCartPreviewActivity event it emits does the launch.
     */
    private fun initListeners() {
        binding.toolbar.setOnLeftActionClick { viewModel.onBackPressed() }
        selectDeliveryMealsFeature.handleBottomButtonsListeners(
            binding.buttonNext,
            binding.buttonSkipMealSelection,
            viewModel::onNextClicked,
            viewModel::onSkipClicked
        )
        binding.selectMealsDisclaimer.setOnCloseActionClick { viewModel.setInfoVisibility(false) }
        binding.toolbar.setOnRightSecondaryActionClick {
            viewModel.setInfoVisibility(true)
        }
        binding.toolbar.setOnRightActionClick {
            viewModel.openCartPreviewActivity()
        }
    }

    /**
     * Builds one page per tab entry, labels each tab by its tabUiMode, gives each page the cart
     * meals stored for this diet, then binds the pager to both tab bars and selects the first tab.
     * It returns with nothing changed if the view is gone. tabDataList must not be empty, because
     * the last step calls first() on it. Numbered labels use the 1-based position, so the first
     * tab shows the prefix followed by 1.
     */
    private fun initViewPager(
        dietId: Long,
        dietVariantId: Long,
        dietVariantCaloriesId: Long,
        tabDataList: List<MealTabData>,
        orderDietId: Long,
        viewModelInstanceId: Long,
    ) {
        view ?: return

        val adapter = SelectMealsPagerAdapter(childFragmentManager)
        tabDataList.forEachIndexed { index, tabData ->
            val position = index + 1
            val selectMeal = UiSelectMeal(
                dietId = dietId,
                dietVariantId = dietVariantId,
                dietVariantCaloriesId = dietVariantCaloriesId,
                tabData = tabData,
                viewModelInstanceId = viewModelInstanceId,
            )
            // Dates are formatted with the company locale from preferences, weekday names with the
            // device's first configured locale; if the device list yields no locale, this tab is
            // skipped and no page is added for it.
            val locale = appPreferences.getCompanyStorage().localizationSettings.locale
            val defaultLocale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: return@forEachIndexed
            val tabLabel = when (tabData.tabUiMode) {
                MenuPeriodTabMode.DAY_OF_WEEK_DATE -> {
                    val initialWeekDayLabel =
                        AppDateUtils.formatStringDateWithLocale(tabData.date, defaultLocale, "EEE")
                    // Dots are stripped before capitalizing, so an abbreviation formatted as
                    // "mon." becomes "Mon"; the date below keeps the "dd.MM" pattern regardless of
                    // locale.
                    val weekDayLabel = initialWeekDayLabel.replace(".", "").capitalize()
                    val dateLabel = AppDateUtils.formatStringDateWithLocale(tabData.date, locale, "dd.MM")
                    stringUtils.spanTabLayoutText(weekDayLabel, dateLabel)
                }
                MenuPeriodTabMode.ORDER_DAY_NO -> {
                    val dayPrefix = requireContext().getString(R.string.globalday).capitalize()
                    // Label is the capitalized day prefix plus the position, with no date line, so
                    // the third tab reads as the prefix followed by 3.
                    stringUtils.spanTabLayoutText(spannedTitle = "$dayPrefix $position")
                }
                MenuPeriodTabMode.DELIVERY_NO -> {
                    val deliveryPrefix = requireContext().getString(R.string.globaldelivery).capitalize()
                    stringUtils.spanTabLayoutText(spannedTitle = "$deliveryPrefix $position")
                }
                MenuPeriodTabMode.DELIVERY_NO_DATE -> {
                    val deliveryPrefix = requireContext().getString(R.string.globaldelivery).capitalize()
                    val deliveryDate = AppDateUtils.formatStringDateWithLocale(
                        dateString = tabData.deliveryListEntry.deliveryDate,
                        locale = locale,
                        outputPattern = "dd.MM"
                    )
                    // Unlike DAY_OF_WEEK_DATE, the date comes from the delivery entry's
                    // deliveryDate rather than tabData.date.
                    stringUtils.spanTabLayoutText(spannedTitle = "$deliveryPrefix $position", dateLabel = deliveryDate)
                }
                MenuPeriodTabMode.DELIVERY_NO_NUMBER_OF_DAYS -> {
                    val deliveryPrefix = requireContext().getString(R.string.globaldelivery).capitalize()
                    // The count selects the plural form, so the word matches the number in
                    // languages with several plural forms.
                    val numberOfDays = tabData.deliveryListEntry.deliveryDatesCount
                    val dayWord = requireContext().resources.getQuantityString(
                        R.plurals.daysPlural,
                        numberOfDays
                    ).capitalize()
                    stringUtils.spanTabLayoutText(
                        spannedTitle = "$deliveryPrefix $position",
                        dateLabel = "$numberOfDays $dayWord"
                    )
                }
                MenuPeriodTabMode.DELIVERY_NO_DATE_NUMBER_OF_DAYS -> {
                    val deliveryPrefix = requireContext().getString(R.string.globaldelivery).capitalize()
                    val numberOfDays = tabData.deliveryListEntry.deliveryDatesCount
                    val dayWord = requireContext().resources.getQuantityString(
                        R.plurals.daysPlural,
                        numberOfDays
                    ).capitalize()
                    val deliveryDate = AppDateUtils.formatStringDateWithLocale(
                        dateString = tabData.deliveryListEntry.deliveryDate,
                        locale = locale,
                        outputPattern = "dd.MM"
                    )
                    // The second line combines both parts as "dd.MM (count word)", for example a
                    // date followed by "(5 Days)" when the plural resource yields that word.
                    stringUtils.spanTabLayoutText(
                        spannedTitle = "$deliveryPrefix $position",
                        dateLabel = "$deliveryDate ($numberOfDays $dayWord)"
                    )
                }
            }
            // Takes the first cart entry matching all four ids and uses its meals as the page's
            // preselection; any missing link (args, additions args, cart, or no match) gives an
            // empty list. The match does not use the tab, so every page receives the same list.
            val dietVariantMeals = viewModel.selectDeliveryMealsArgs?.additionsFragmentArgs?.shoppingCart?.firstOrNull {
                it.dietId == selectMeal.dietId &&
                        it.dietVariantId == selectMeal.dietVariantId &&
                        it.dietCaloricVariantId == selectMeal.dietVariantCaloriesId &&
                        it.orderDietId == orderDietId
            }?.dietVariantMeals ?: emptyList()
            adapter.addPage(selectMeal, tabLabel, dietVariantMeals)
        }

        // Setup view pager and its tab layouts
        binding.menuViewPager.adapter = adapter
        // ViewPager keeps this many pages on each side of the current one alive, so for any tab
        // count below it no page is destroyed on swipe and each page keeps its selections in
        // place.
        binding.menuViewPager.offscreenPageLimit = 999
        binding.menuViewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The new tab's data is read from the page fragment's own arguments, so the view
                // model and the tab bar both work from the same tab object the page was built
                // with.
                override fun onPageSelected(position: Int) {
                    val currentDay = getPagerFragmentDay(position)

                    viewModel.onCurrentDayChanged(
                        currentDay = currentDay,
                        daysAmount = adapter.count,
                        position = position,
                    )
                    selectTabByDay(currentDay)
                    // The disclaimer text is chosen after onCurrentDayChanged, reading
                    // isLastPagerFragmentSelected from state at that point, so the last-page
                    // variant depends on that call having run first.
                    viewModel.setDisclaimerMessage(
                        selectDeliveryMealsFeature.getDisclaimerMessage(
                            requireContext(),
                            viewModel.uiState.value.isLastPagerFragmentSelected
                        )
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )

        // The overlay tab bar starts hidden; only the scroll listener shows it once the inline bar
        // has scrolled off.
        binding.toolbarWrapperOverlay.visibility = View.GONE
        // Each tab bar is synced to the other and both are attached to the same pager, so a
        // selection in either one moves the pager and is mirrored in the other.
        binding.daysTabLayout.setSyncedTabLayout(binding.daysTabLayoutOverlay)
        binding.daysTabLayoutOverlay.setSyncedTabLayout(binding.daysTabLayout)
        binding.daysTabLayoutOverlay.setupWithViewPager(binding.menuViewPager)
        binding.daysTabLayout.setupWithViewPager(binding.menuViewPager)
        initImageButtonClickListeners()
        selectTabByDay(tabDataList.first())
    }

    /**
     * Example: if toolbarWrapper.top is 300, scrollY 299 keeps the overlay hidden and scrollY 300
     * shows it, pinning the tab bar while the inline one is scrolled away.
     */
    private fun initScrollViewListener() {
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val daysTabLayout = binding.root.findViewById<View>(R.id.toolbarWrapper)
            val daysTabLayoutOverlay = binding.root.findViewById<View>(R.id.toolbarWrapperOverlay)

            scrollHidesTabberOverlay = scrollY < daysTabLayout.top
            daysTabLayoutOverlay.visibility = if (scrollHidesTabberOverlay) View.GONE else View.VISIBLE
        }
    }

    /**
     * Throws if the adapter or page is not the expected type or the page lacks its argument under
     * this key, since the result is force-unwrapped; it is only valid after initViewPager has set
     * the adapter.
     */
    private fun getPagerFragmentDay(position: Int): MealTabData =
        ((binding.menuViewPager.adapter as SelectMealsPagerAdapter)
            .getItem(position) as SelectMealsPagerFragment).requireArguments()
            .getParcelable<UiSelectMeal>("SelectMealsPagerFragment_menu")!!.tabData

    /**
     * Selects only in the inline tab bar; the overlay follows through the sync set up in
     * initViewPager. A tab with no matching page is ignored.
     */
    private fun selectTabByDay(day: MealTabData) {
        binding.run {
            val adapter = menuViewPager.adapter as SelectMealsPagerAdapter
            val menu = adapter.findPageByDay(day) ?: return
            daysTabLayout.selectTab(daysTabLayout.getTabAt(adapter.position(menu)))
        }
    }

    /**
     * Called on every uiState emission; the adapter check makes the pager build once per view, and
     * the two null checks wait until state carries both args and tab data.
     */
    private fun initPager(uiState: UiState) {
        if (binding.menuViewPager.adapter != null) return
        val args = uiState.args ?: return
        val tabsData = uiState.mealTabData ?: return
        val viewModelInstanceId = viewModel.instanceId
        initViewPager(
            dietId = args.dietId,
            dietVariantId = args.dietVariantId,
            dietVariantCaloriesId = args.dietVariantCaloriesId,
            tabDataList = tabsData,
            orderDietId = args.orderDietId,
            viewModelInstanceId = viewModelInstanceId,
        )
        // The day count is the pager's tab count, as onPageSelected reports it, so a single tab is
        // also the last one.
        val tabsCount = binding.menuViewPager.adapter?.count ?: 0
        val currentSelectedTabIndex = binding.menuViewPager.currentItem
        // Reports page 0's tab together with the pager's current index, so the view model learns
        // the starting tab and day count right after the pager is built.
        val currentDay = getPagerFragmentDay(0)
        viewModel.onCurrentDayChanged(
            currentDay = currentDay,
            daysAmount = tabsCount,
            position = currentSelectedTabIndex,
        )
    }

    /**
     * Requests the first disclaimer text with the current last-page flag and hands it to the view
     * model; a blank text turns the info panel off, since there is nothing to show.
     */
    private fun setupMealsDisclaimer() = binding.run {
        val disclaimerMessage = selectDeliveryMealsFeature.getDisclaimerMessage(
            requireContext(),
            viewModel.uiState.value.isLastPagerFragmentSelected
        )
        viewModel.setInitialDisclaimerMessage(disclaimerMessage = disclaimerMessage)
        webViewHelperFeature.setBottomInfoBackground(selectMealsDisclaimer)
        if (disclaimerMessage.isNotBlank()) {
            // With a non-blank text the close action is hidden, so the panel opens without its own
            // close button.
            selectMealsDisclaimer.setCloseVisibility(isVisible = false)
        } else {
            viewModel.setInfoVisibility(isInfoVisible = false)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setRightSecondaryActionIcon(R.drawable.ic_info)
        binding.toolbar.setRightActionIcon(R.drawable.ic_cart)
    }

    private fun initMacroView() {
        // Macro numbers are formatted with group separators using the formatting preferences
        // stored in appPreferences.
        binding.macroView.setNumberFormatter { formatWithGroupSeparators(it, appPreferences) }
    }

    /**
     * Shows the macro panel for the meals selected in the current tab, or hides it. When macros
     * are unavailable the panel is hidden at once; otherwise a coroutine gathers the selected
     * dishes of the current tab and shows them only if at least one carries nutrition data and the
     * feature allows it. Each state emission with macros available starts its own coroutine.
     */
    private fun updateMacroDialog(
        mealTabs: Map<MealTabData, List<MealCategory>>,
        currentTab: MealTabData?,
        isMacroVisible: Boolean,
    ) {
        view ?: return

        if (!isMacroVisible) {
            // This path only flips visibility and leaves the constraints and the transition
            // untouched.
            binding.macroView.isVisible = false
        } else {
            // launchWhenStarted suspends the block while the view lifecycle is below STARTED and
            // drops it when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Short delay before reading the selected meals of the current tab
                delay(100)
                // The view may be gone after the delay, so it is checked again before touching the
                // binding.
                view ?: return@launchWhenStarted
                val meals = currentTab?.let { mealTabs[it] } ?: return@launchWhenStarted
                val multiSelectMeals = mutableListOf<UiMealDishDescription>()
                // A multi-select dish is added once per selected portion, a single-select dish
                // once if selected; a multi-select dish with selectedCount 2 plus one selected
                // single dish gives three entries.
                meals.forEach {
                    it.meals.forEach { meal ->
                        if (meal.selectionType == UiMealSelectionType.MULTI_SELECT) {
                            repeat(meal.selectedCount) {
                                multiSelectMeals.add(meal.description)
                            }
                        } else if (meal.isSelected) {
                            multiSelectMeals.add(meal.description)
                        }
                    }
                }
                val selectedMeals = multiSelectMeals.toList()
                // A dish counts only with non-zero calories and at least one non-zero macro, so
                // 250 kcal with carbs, fat and protein all at 0 does not count.
                val hasNutritionInformation = selectedMeals.any {
                    it.caloriesKcal != 0.0f &&
                            !(it.carbohydrates == 0.0f && it.fat == 0.0f && it.protein == 0.0f)
                }
                if (selectDeliveryMealsFeature.shouldMacroBeVisible(hasNutritionInformation)) {
                    renderMacrosDialog(selectedMeals)
                } else {
                    hideMacrosDialog()
                }
            }
        }
    }

    private fun renderMacrosDialog(
        meals: List<UiMealDishDescription>
    ) {
        // setMeals reports whether the panel's visibility changed; the slide runs only then, so
        // updates while already shown do not re-run it.
        val visibilityChanged = binding.macroView.setMeals(meals)
        if (visibilityChanged) {
            animateMacroViewVisibility(visible = true)
        }
    }

    private fun hideMacrosDialog() {
        val visibilityChanged = binding.macroView.setMeals(emptyList())
        if (visibilityChanged) {
            animateMacroViewVisibility(visible = false)
        }
    }

    /**
     * Moves the macro panel in or out by swapping constraints and animating the change. Shown: the
     * panel sits on top of the next-button area and the pager ends at the panel's top. Hidden: the
     * panel's top is pinned to the bottom of contentLayout, which places it below the visible
     * content, and the pager again ends at the next-button area. ChangeBounds animates the move
     * over 500 ms with an overshoot at both ends.
     */
    private fun animateMacroViewVisibility(visible: Boolean) {
        ConstraintSet().also { set ->
            set.clone(binding.contentLayout)
            if (visible) {
                set.clear(R.id.macroView, ConstraintSet.TOP)
                set.connect(
                    R.id.macroView, ConstraintSet.BOTTOM,
                    /* startID = */ binding.nextButtonWrapper.id, ConstraintSet.TOP
                )
                set.connect(
                    R.id.menuViewPager, ConstraintSet.BOTTOM,
                    /* startID = */ R.id.macroView, ConstraintSet.TOP
                )
            } else {
                set.clear(R.id.macroView, ConstraintSet.BOTTOM)
                set.connect(
                    R.id.macroView, ConstraintSet.TOP,
                    /* startID = */ binding.contentLayout.id, ConstraintSet.BOTTOM
                )
                set.connect(
                    R.id.menuViewPager, ConstraintSet.BOTTOM,
                    /* startID = */ binding.nextButtonWrapper.id, ConstraintSet.TOP
                )
            }
            val transition = ChangeBounds().apply {
                interpolator = AnticipateOvershootInterpolator(1.0f)
                duration = 500
            }
            // beginDelayedTransition must come before applyTo so the transition captures the old
            // bounds; in the other order the views would jump without animation.
            TransitionManager.beginDelayedTransition(
                /* sceneRoot = */ binding.contentLayout,
                /* transition = */ transition
            )
            set.applyTo(binding.contentLayout)
        }
    }

    /**
     * The inline and overlay arrow pairs call the same handlers, and since both tab bars are
     * synced either pair moves the pager.
     */
    private fun initImageButtonClickListeners() {
        binding.rightImageButton.setOnClickListener {
            onRightButtonClicked()
        }
        binding.leftImageButton.setOnClickListener {
            onLeftButtonClicked()
        }
        binding.rightImageButtonOverlay.setOnClickListener {
            onRightButtonClicked()
        }
        binding.leftImageButtonOverlay.setOnClickListener {
            onLeftButtonClicked()
        }
    }

    /**
     * replace puts the overlay in the single popup container, so opening one removes any other;
     * commitAllowingStateLoss lets it commit even after state is saved, in which case the overlay
     * is not restored.
     */
    private fun openPickAMealOverlay(mealCategory: MealCategory) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.popupFragmentContainer,
                PickAMealFragment.newInstance(category = mealCategory)
            )
            .commitAllowingStateLoss()
    }

    private fun openMealDetailsOverlay(mealDetails: UiMealDetails) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.popupFragmentContainer,
                MealDetailsFragment.newInstance(mealDetails = mealDetails)
            )
            .commitAllowingStateLoss()
    }

    /**
     * Wraps around: with 5 tabs, from index 4 the step gives 5, which is not below 5, so the first
     * tab is selected.
     */
    private fun onRightButtonClicked() {
        binding.run {
            val selectedTab = if (daysTabLayout.selectedTabPosition + 1 >= daysTabLayout.tabCount) {
                0
            } else {
                daysTabLayout.selectedTabPosition + 1
            }

            daysTabLayout.selectTab(daysTabLayout.getTabAt(selectedTab))
        }
    }

    /**
     * Does not wrap: from index 1 or 0 the step result is at most 0, so the first tab stays
     * selected.
     */
    private fun onLeftButtonClicked() {
        binding.run {
            val selectedTab = if (daysTabLayout.selectedTabPosition - 1 <= 0) {
                0
            } else {
                daysTabLayout.selectedTabPosition - 1
            }

            daysTabLayout.selectTab(daysTabLayout.getTabAt(selectedTab))
        }
    }

    /**
     * Collected in the view lifecycle scope, so events arriving while no view exists are not
     * handled by this collector.
     */
    private fun observeEvents() {
        viewModel.eventsFlow
            .onEach { event ->
                when (event) {
                    Event.NavigateUp -> findNavController().navigateUp()
                    Event.NavigateToChooseAdditions -> navigateToChooseAdditions()
                    Event.NavigateToOrderSummary -> navigateToOrderSummary()
                    is Event.NavigateToAddToCartConfirmation -> navigateToAddToCartConfirmation(event.orderDietId)
                    // Reuses the arrow logic, so on the last tab this moves to the first one.
                    Event.SelectNextDay -> onRightButtonClicked()
                    Event.OpenCartPreviewActivity -> openCartPreviewActivity()
                    is Event.OpenPickAMealOverlay -> openPickAMealOverlay(mealCategory = event.mealCategory)
                    is Event.OpenMealDetailsOverlay -> openMealDetailsOverlay(mealDetails = event.mealDetails)
                    is Event.SetDisclaimerMessage -> {
                        // A blank message leaves the previous text in place, but loading is
                        // stopped in both cases.
                        if (event.message.isNotBlank()) {
                            binding.selectMealsDisclaimer.setContentCenter(message = event.message)
                        }
                        binding.selectMealsDisclaimer.stopLoading()
                    }
                    Event.NavigateToChooseDeliveryMethod -> navigateToChooseDeliveryMethod()
                    is Event.ShowError -> errorHandler.makeError(ex = event.ex)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Applies each uiState to the views: macro panel, disclaimer, buttons, cart badge, the
     * one-time pager setup and the view-mode toggle. The pager setup runs after the buttons and
     * badge, so a state without tab data still updates everything else.
     */
    private fun observeUiState() {
        viewModel.uiState
            .onEach { state ->
                updateMacroDialog(
                    mealTabs = state.availableMeals,
                    currentTab = state.currentDay,
                    isMacroVisible = state.macroDialogAvailable
                )

                // With a non-blank message, an open panel shows the disclaimer and divider and
                // hides the info icon; a closed panel shows only the icon. A blank message hides
                // all three.
                binding.selectMealsDisclaimer.isVisible = state.isInfoVisible && state.disclaimerMessage.isNotBlank()
                binding.toolbar.setRightSecondaryActionVisibility(!state.isInfoVisible && state.disclaimerMessage.isNotBlank())
                binding.divider.isGone = !state.isInfoVisible || state.disclaimerMessage.isBlank()

                selectDeliveryMealsFeature.handleButtonsAppearance(
                    context = requireContext(),
                    binding = binding,
                    lastPagerFragmentSelected = state.isLastPagerFragmentSelected,
                    isAdditionsListEmpty = state.isAdditionsListEmpty
                )

                updateNumberOfDiets(dietsInShoppingCart = state.dietsInShoppingCart)

                initPager(state)

                selectDeliveryMealsFeature.handleRecyclerViewToggleButton(
                    toolbar = binding.toolbar,
                    viewMode = state.viewMode,
                    toggleRecyclerViewViewMode = viewModel::toggleRecyclerViewViewMode
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A count of 0 hides the cart icon together with its badge, so the cart preview cannot be
     * opened from the toolbar; a count of 3 shows the icon with "3".
     */
    private fun updateNumberOfDiets(dietsInShoppingCart: Int) = binding.run {
        if (dietsInShoppingCart > 0) {
            toolbar.rightActionIcon.visibility = View.VISIBLE
            shield.visibility = View.VISIBLE
            numbersOfOrders.visibility = View.VISIBLE
            numbersOfOrders.text = dietsInShoppingCart.toString()
        } else {
            toolbar.rightActionIcon.visibility = View.GONE
            shield.visibility = View.GONE
            numbersOfOrders.visibility = View.GONE
        }
    }

    private fun navigateToChooseAdditions() {
        findNavController().safeNavigate(
            SelectDeliveryMealsFragmentDirections.actionSelectDeliveryMealsFragmentToChooseAdditionsFragment()
        )
    }

    private fun navigateToOrderSummary() {
        findNavController().safeNavigate(
            SelectDeliveryMealsFragmentDirections.actionSelectDeliveryMealsFragmentToOrderSummaryFragment()
        )
    }

    private fun navigateToAddToCartConfirmation(orderDietId: Long) {
        findNavController().safeNavigate(
            SelectDeliveryMealsFragmentDirections
                .actionSelectDeliveryMealsFragmentToAddToCartConfirmationFragment(orderDietId)
        )
    }

    /**
     * The result comes back to the launcher registered at construction, which only reacts to the
     * go-to-summary code.
     */
    private fun openCartPreviewActivity() {
        val intent = Intent(requireContext(), CartPreviewActivity::class.java)
        cartPreviewActivityResultLauncher.launch(intent)
    }

    private fun navigateToChooseDeliveryMethod() {
        findNavController().safeNavigate(
            SelectDeliveryMealsFragmentDirections.actionSelectDeliveryMealsFragmentToChooseADeliveryAddressFragment()
        )
    }
}
