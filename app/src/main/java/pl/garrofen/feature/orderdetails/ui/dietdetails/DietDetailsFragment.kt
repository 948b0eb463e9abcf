/*
 * Shows one diet of an order: the order and diet ids from the navigation arguments go to the view
 * model as a query, and the fragment renders the fetch state it emits. On success it fills a
 * date-limited calendar, a pager with one page per delivery day, tabs linked to that pager, and
 * two action cards (cancel delivery, change address). The calendar, tabs and pager stay in step
 * through the tab layout and viewModel.selectedDayTabIndex. The action cards are enabled and
 * recoloured for whichever day is shown, and they navigate with that day's orderDayId.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.android.synthetic.main.fragment_diet_details.*
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.data.WeekMode
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.orderdetails.ui.dietdetails.adapter.DietDetailsPageViewPagerAdapter
import pl.garrofen.feature.orderdetails.ui.dietdetails.dietdetailspage.DietDetailsPageFragment
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.CalendarDayData
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.DietDetailsQuery
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions
import pl.garrofen.feature.selectdeliverydays.ui.decorator.CalendarDaysDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.DayDisableDecorator
import pl.garrofen.feature.selectdeliverydays.ui.decorator.DayStateDecorator
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.StringUtils

@AndroidEntryPoint(Fragment::class)
class DietDetailsFragment : Hilt_DietDetailsFragment(), ViewLifecycleOwner {

    @Inject
    lateinit var styleProvider: StyleProvider
    @Inject
    lateinit var stringUtils: StringUtils
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Scoped to this fragment and kept across configuration changes, so selectedDayTabIndex and
     * the lists it holds outlive a recreated view.
     */
    private val viewModel: DietDetailsViewModel by viewModels()

    /**
     * Read once, on first use; requireArguments throws if the fragment was created without an
     * arguments bundle.
     */
    private val dietDetailsFragmentArgs: DietDetailsFragmentArgs by lazy {
        DietDetailsFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_diet_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The query is set before the observers are attached.
        viewModel.setQuery(
                DietDetailsQuery(
                        orderId = dietDetailsFragmentArgs.orderId,
                        selectedOrderDietId = dietDetailsFragmentArgs.selectedOrderDietId
                )
        )

        setupToolbar()
        setupButtons()
        styleViews()
        observeOrderDetails()
        setFirstDayOfWeek()
    }

    private fun observeOrderDetails() {
        observeBy(viewModel.dietDetailsFetchState, ::renderDietDetailsFetchState)
    }

    /**
     * Progress only shows the bar. Success and Error both hide it, so a failed reload does not
     * leave it spinning.
     */
    private fun renderDietDetailsFetchState(state: FetchState<DietDetailsProvider.DietAndUi>) {
        when (state) {
            is FetchState.Progress -> progressBar.visibility = View.VISIBLE
            is FetchState.Success -> {
                progressBar.visibility = View.GONE
                // Stored before the views are filled because the cancel and change-address click
                // handlers read it back through getDietData().
                viewModel.setDietData(state.result.dietData)
                setDietDetails(state.result.addressAndAdditionsList)
            }
            is FetchState.Error -> {
                progressBar.visibility = View.GONE
                errorHandler.makeError(state.cause)
                errorView.setMessage(
                        R.string.dieterrorsdetailsFetchFailed,
                        ErrorViewIcon.ERROR
                )
            }
        }
    }

    private fun setDietDetails(addressAndAdditionsData: List<UiAddressAndAdditions>) {
        viewModel.addressAndAdditionsList = addressAndAdditionsData
        progressBar.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
        this.setDietNameAndImage()
        setupCalendar()
        setupViewPager()
        setupViewPagerListener()
        // After the view is recreated, the day chosen earlier is selected again; null means
        // nothing was chosen yet, so the first tab is used.
        setSelectedTab(viewModel.selectedDayTabIndex ?: 0)
    }

    private fun setDietNameAndImage() {
        name.text = viewModel.dietName
        // The placeholder shows while loading and also replaces a failed load; the corner radius
        // dimension is truncated to whole pixels.
        val requestOptions = Glide.with(dietImage)
                .load(viewModel.dietImage)
                .placeholder(R.drawable.placeholder_news_list)
                .error(R.drawable.placeholder_news_list)
                .apply(RequestOptions.bitmapTransform(
                        RoundedCorners(
                                requireContext().resources.getDimension(R.dimen.image_corner_radius).toInt())
                )
                )
        requestOptions.into(dietImage)
    }

    private fun setupCalendar() {
        // sortedDays must be non-empty here, because last() and first() throw on an empty list.
        val lastDay = viewModel.sortedDays.last()

        with(calendarView) {

            // Dates outside the first and last delivery day cannot be reached in the calendar.
            state().edit()
                    .setMinimumDate(viewModel.sortedDays.firstOrNull())
                    .setMaximumDate(viewModel.sortedDays.lastOrNull())
                    .commit()
            // Cleared first so that a repeated Success emission does not stack a second set of
            // decorators.
            removeDecorators()
            addDecorator(
                    CalendarDaysDecorator(context)
            )

            // Disable every day in the range that has no delivery
            var currentDay = viewModel.sortedDays.first()
            // Marks the gaps between delivery days as disabled. For days 3rd and 5th it checks the
            // 3rd (kept), disables the 4th and stops at the 5th. The last day itself is never
            // checked, but it is in the list anyway.
            while (currentDay.isBefore(lastDay)) {
                if (!viewModel.sortedDays.contains(currentDay)) {
                    addDecorator(
                            DayDisableDecorator(
                                    currentDay
                            )
                    )
                }
                // Going through LocalDate lets plusDays handle month and year rollover, for
                // example 31 Jan becomes 1 Feb.
                currentDay = CalendarDay.from(
                        LocalDate.of(currentDay.year, currentDay.month, currentDay.day).plusDays(1)
                )
            }
            currentDay = viewModel.sortedDays.first()

            // Each entry's timestamp is cut to its date and gets a decorator showing that day's
            // state.
            viewModel.daysData.forEach { data ->
                val calendarDay = CalendarDay.from(AppDateUtils.parseLocalDateTime(timestamp = data.day).toLocalDate())
                val calendarData = CalendarDayData(day = calendarDay, state = data.state)

                addDecorator(
                        DayStateDecorator(
                                calendarData,
                                styleProvider
                        )
                )
            }

            // Tapping a date re-adds its state decorator and moves to the matching tab. Tab i
            // shows addressAndAdditionsList[i], so the mapping is correct only while that list is
            // in the same order as sortedDays.
            setOnDateChangedListener { _, date, _ ->
                viewModel.calendarDayData.firstOrNull {
                    it.day == date
                }?.let {
                    addDecorator(DayStateDecorator(it, styleProvider))
                }
                viewModel.selectedDayTabIndex = viewModel.sortedDays.indexOf(date)
                setSelectedTab(viewModel.selectedDayTabIndex ?: 0)
            }
        }
    }

    private fun setupViewPager() {
        val dietDetailsPagerAdapter = DietDetailsPageViewPagerAdapter(
                childFragmentManager,
                stringUtils,
                appPreferences.companyStorage.localizationSettings
        )
        // Keeps every day page alive, so swiping between days never destroys and recreates a page
        // fragment.
        dietDetailsPager.offscreenPageLimit = viewModel.addressAndAdditionsList.size
        viewModel.addressAndAdditionsList.forEach {
            dietDetailsPagerAdapter.addFragment(DietDetailsPageFragment.newInstance(it), it.day)
        }
        dietDetailsPager.adapter = dietDetailsPagerAdapter

        // Sets the button state for the page shown once the adapter is attached, because
        // onPageSelected fires only on later page changes. The list must not be empty, or this
        // index throws.
        setButtonsEnabled(
                changeDeliveryAddressParent,
                viewModel.addressAndAdditionsList[dietDetailsPager.currentItem].availableForAddressChange
        )
        setButtonsEnabled(
                cancelDeliveryParent,
                viewModel.addressAndAdditionsList[dietDetailsPager.currentItem].availableForCancel
        )
        // Builds the tabs from the adapter's pages and links them both ways: picking a tab moves
        // the pager, and swiping moves the tab.
        daysTabLayout.setupWithViewPager(dietDetailsPager)

        rightImageButton.setOnClickListener {
            onRightButtonClicked()
        }

        leftImageButton.setOnClickListener {
            onLeftButtonClicked()
        }

        styleProvider.styleTabLayout(daysTabLayout)
    }

    private fun setupViewPagerListener() {
        dietDetailsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Nothing
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Nothing
            }

            // Re-evaluates both action cards for the newly shown day, using the same list index
            // the page was built from.
            override fun onPageSelected(position: Int) {
                setButtonsEnabled(
                        changeDeliveryAddressParent,
                        viewModel.addressAndAdditionsList[position].availableForAddressChange
                )
                setButtonsEnabled(
                        cancelDeliveryParent,
                        viewModel.addressAndAdditionsList[position].availableForCancel
                )
            }
        })
    }

    private fun onRightButtonClicked() {
        // The arrow stops at the last tab rather than wrapping. With 5 tabs and tab 4 selected,
        // next is 5, which is >= 5, so tab 4 stays selected.
        val nextTabPosition = daysTabLayout.selectedTabPosition + 1
        daysTabLayout.selectTab(
                daysTabLayout.getTabAt(
                        if (nextTabPosition >= daysTabLayout.tabCount) daysTabLayout.selectedTabPosition
                        else nextTabPosition
                )
        )
    }

    private fun onLeftButtonClicked() {
        // Mirrors the right arrow. From tab 0 the index -1 is raised to 0, so the first tab stays
        // selected.
        val nextTabPosition = (daysTabLayout.selectedTabPosition - 1).coerceAtLeast(0)
        daysTabLayout.selectTab(daysTabLayout.getTabAt(nextTabPosition))
    }

    private fun setSelectedTab(tabIndex: Int) {
        daysTabLayout.selectTab(daysTabLayout.getTabAt(tabIndex))
    }

    /**
     * Expects the card's first child to be a ViewGroup holding an ImageView at index 0 and a
     * TextView at index 1; any other layout throws here. A disabled card also stops touch clicks
     * from reaching the listeners set in setupButtons.
     */
    private fun setButtonsEnabled(buttonLayout: MaterialCardView, enabled: Boolean) {
        buttonLayout.isEnabled = enabled
        val layout = buttonLayout[0] as ViewGroup
        val image = layout[0] as ImageView
        val text = layout[1] as TextView
        if (enabled) {
            layout.setBackgroundColor(styleProvider.getMainColor())
            image.setColorFilter(styleProvider.getForegroundColor())
            text.setTextColor(styleProvider.getForegroundColor())
        } else {
            layout.setBackgroundColor(styleProvider.getDisabledViewBackgroundColor())
            image.setColorFilter(styleProvider.getDisabledViewTextColor())
            text.setTextColor(styleProvider.getDisabledViewTextColor())
        }
    }

    private fun setupButtons() {
        // Both handlers read the pager's current page at click time, so the action targets the day
        // being viewed.
        cancelDeliveryParent.setOnClickListener {
            findNavController().safeNavigate(
                    DietDetailsFragmentDirections.actionDietDetailsFragmentToCancelDeliveryFragment(
                            viewModel.getDietData().orderId,
                            viewModel.getDietData().orderDietId,
                            viewModel.addressAndAdditionsList[dietDetailsPager.currentItem].orderDayId,
                            false
                    )
            )
        }
        changeDeliveryAddressParent.setOnClickListener {
            findNavController().safeNavigate(
                    DietDetailsFragmentDirections.actionDietDetailsFragmentToChangeDailyDeliveryAddressFragment(
                            viewModel.getDietData().orderId,
                            viewModel.getDietData().orderDietId,
                            viewModel.addressAndAdditionsList[dietDetailsPager.currentItem].orderDayId,
                            false
                    )
            )
        }
    }

    private fun setupToolbar() {
        // The title comes from the navigation arguments, so it appears before the fetch completes.
        toolbar.setToolbarTitle(dietDetailsFragmentArgs.dietOwnerName)

        toolbar.setOnLeftActionClick {
            navigateUp()
        }
    }

    private fun navigateUp() {
        // Back from the toolbar goes through the activity, the same path as the system back
        // button.
        requireActivity().onBackPressed()
    }

    private fun styleViews() {
        styleProvider.styleToolbar(toolbar)
        styleProvider.styleProgressBar(progressBar)
    }

    /**
     * This when is an expression without else, so adding a WeekMode value will not compile until
     * it is mapped here.
     */
    private fun setFirstDayOfWeek() {
        calendarView.state().edit()
                .setFirstDayOfWeek(
                        when (appPreferences.companyStorage.weekMode) {
                            WeekMode.START_MONDAY -> DayOfWeek.MONDAY
                            WeekMode.START_SUNDAY -> DayOfWeek.SUNDAY
                        }
                )
                .commit()
    }
}
