/*
 * Runs the delivery-day selection step of an order: a recycler list of calendar and period items,
 * a toolbar, a progress bar and a next button. onCreate obtains the view model, and onViewCreated
 * wires the renderers, styling and listeners before it calls onScreenStarted(args). The adapter
 * reports clicks through the four listener interfaces, and each is forwarded to the view model.
 * The view model's streams come back here: fetch results seed the view model once, item updates
 * redraw the list, and validation results either open an error dialog or navigate by order path to
 * meals, additions or the summary. The next button and the progress bar are disabled and shown by
 * the click handler and reset by renderFormValidation.
 */
package pl.garrofen.feature.selectdeliverydays.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.LinearLayoutManager
import com.binaryfork.spanny.Spanny
import com.google.firebase.analytics.FirebaseAnalytics
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_select_delivery_days.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.garrofen.R
import pl.garrofen.base.navigateUpWithActivityHandling
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.chooseadiet.ui.model.UiChoseADiet
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.order.ui.model.OrderPath
import pl.garrofen.feature.selectdeliverydays.ui.adapter.SelectDeliveryDaysRecyclerViewAdapter
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysValidationErrorType
import pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysValidationErrorType.*
import pl.garrofen.feature.selectdeliverydays.ui.model.UiCalendarOrderPeriod
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.FirebaseEvents

/**
 * The fragment itself is handed to the adapter as its calendar, clear-all, add-week and
 * delivery-period listener, so every list interaction is routed through the overrides below.
 */
@AndroidEntryPoint(Fragment::class)
class SelectDeliveryDaysFragment : Hilt_SelectDeliveryDaysFragment(), ViewLifecycleOwner,
    SelectDeliveryDaysRecyclerViewAdapter.CalendarClickListener,
    SelectDeliveryDaysRecyclerViewAdapter.ClearAllClickListener, SelectDeliveryDaysRecyclerViewAdapter.AddWeekClickListener,
    SelectDeliveryDaysRecyclerViewAdapter.DeliveryPeriodSelectedListener {

    /**
     * Supplies getCompanyStorage(), whose settings (allowed days, last day, maximum test diets,
     * loyalty terms) are written into the dialog texts and navigation below.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var styleProvider: StyleProvider

    /**
     * Assigned in onCreate, so it is ready before onViewCreated and every callback use it.
     */
    private lateinit var viewModel: SelectDeliveryDaysViewModel

    /**
     * Ordered Monday to Sunday at indexes 0 to 6, and handed to getAvailableFirstDays, which
     * returns the names to list. It is lazy so that resources are read only once the fragment is
     * attached.
     */
    private val firstDaysStringsList: ArrayList<String> by lazy {
        arrayListOf(
            resources.getString(R.string.globaldaysOfWeekmondayfrom),
            resources.getString(R.string.globaldaysOfWeektuesdayfrom),
            resources.getString(R.string.globaldaysOfWeekwednesdayfrom),
            resources.getString(R.string.globaldaysOfWeekthursdayfrom),
            resources.getString(R.string.globaldaysOfWeekfridayfrom),
            resources.getString(R.string.globaldaysOfWeeksaturdayfrom),
            resources.getString(R.string.globaldaysOfWeeksundayfrom)
        )
    }

    /**
     * Uses the same Monday-first order; showLastDayDialog reads index orderLastDay - 1, so
     * orderLastDay is expected in 1..7, where 1 means Monday and 7 means Sunday.
     */
    private val lastDaysStringsList: ArrayList<String> by lazy {
        arrayListOf(
            resources.getString(R.string.globaldaysOfWeekmondayend),
            resources.getString(R.string.globaldaysOfWeektuesdayend),
            resources.getString(R.string.globaldaysOfWeekwednesdayend),
            resources.getString(R.string.globaldaysOfWeekthursdayend),
            resources.getString(R.string.globaldaysOfWeekfridayend),
            resources.getString(R.string.globaldaysOfWeeksaturdayend),
            resources.getString(R.string.globaldaysOfWeeksundayend)
        )
    }

    /**
     * Read from requireArguments() on first access, so it must not be touched before the fragment
     * has arguments; the fully qualified type tells the model apart from the navigation args class
     * that wraps it.
     */
    private val args: pl.garrofen.feature.selectdeliverydays.ui.model.SelectDeliveryDaysFragmentArgs by lazy {
        SelectDeliveryDaysFragmentArgs.fromBundle(requireArguments()).selectDeliveryDaysFragmentArgs
    }

    /**
     * Built lazily, so requireContext() runs only after attach; the fragment fills all four
     * listener slots, and navigateToLoyaltyProgramRegulations is passed as a function reference.
     */
    private val delegatesAdapter: SelectDeliveryDaysRecyclerViewAdapter by lazy {
        SelectDeliveryDaysRecyclerViewAdapter(
            requireContext(), styleProvider, this,
            this, this, this, appPreferences,
            ::navigateToLoyaltyProgramRegulations
        )
    }

    // Fetched order data is applied to the view model only once
    private var repeatOrderDataSet: Boolean = false

    /**
     * Creating the view model here, before any view exists, lets onViewCreated attach observers
     * straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to the fragment, so it outlives view
     * recreation and configuration changes.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProviders.of(this)
                .get(SelectDeliveryDaysViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_select_delivery_days, container, false)

    /**
     * Renderers, styling and listeners are all set up first, and viewModel.onScreenStarted(args)
     * runs last, once everything that consumes its results is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRecyclerView()
        observeDiscountDetails()
        observeItemChanges()
        observeFormValidation()
        observeDietDetails()
        styleViews()
        setupListeners()
        viewModel.onScreenStarted(args)
    }

    override fun onCalendarClicked(selectedDays: List<CalendarDay>, days: Int) {
        viewModel.onCalendarClicked(selectedDays, days)
    }

    override fun onClearAllClicked() {
        viewModel.clearSelectedDays()
    }

    /**
     * addWeek suspends and returns false when the added week breaks the day limit; that case opens
     * the days-exceeded dialog. The coroutine runs in the fragment's lifecycleScope.
     */
    override fun onAddWeekClicked() {
        lifecycleScope.launch {
            val validationStatus = viewModel.addWeek()
            if (!validationStatus) {
                val title = requireContext().getString(R.string.ordererrorsinvalidNumberOfDays)
                val message =
                    Spanny(requireContext().getString(R.string.ordererrorsdaysExceeded)).toString()
                AppDialog.closeOnlyPopup(
                    requireContext(),
                    title,
                    message,
                    styleProvider.getMainColor()
                )
            }
        }
    }

    override fun onDeliveryPeriodSelected(item: UiCalendarOrderPeriod) {
        viewModel.selectDeliveryPeriod(item)
    }

    private fun observeDiscountDetails() {
        observeBy(viewModel.fetchSelectDeliveryDays) {
            renderFetchStatus(it)
        }
    }

    /**
     * Progress shows the bar. Success hides it and applies the data only the first time, through
     * repeatOrderDataSet, so a later success does not overwrite the user's choices. RETRY_ORDER
     * passes the whole list to setRepeatOrderData; every other path uses only the first element,
     * and first() throws on an empty list. Error hides the bar, reports to errorHandler and shows
     * the generic message.
     */
    private fun renderFetchStatus(status: FetchState<List<SelectDeliveryDaysProvider.OrderAndUi>>) {
        when (status) {
            is FetchState.Progress -> {
                progressBar.visibility = View.VISIBLE
            }
            is FetchState.Success -> {
                progressBar.visibility = View.GONE
                if (repeatOrderDataSet) return
                repeatOrderDataSet = true
                when (args.orderPath) {
                    OrderPath.RETRY_ORDER -> {
                        viewModel.setRepeatOrderData(status.data)
                    }
                    else -> {
                        viewModel.setItems(status.data.first(), args)
                        // Edit-diet mode is on exactly when the args carry an editedOrderDietId.
                        viewModel.setCalendarEditDietMode(args.editedOrderDietId != null)
                        viewModel.updateNumberOfOrders(args)
                    }
                }
            }
            is FetchState.Error -> {
                progressBar.visibility = View.GONE
                errorHandler.makeError(status.error)
                errorView.setMessage(
                    R.string.globalerrorsunexpected,
                    ErrorViewIcon.ERROR
                )
            }
        }
    }

    private fun observeDietDetails() {
        observeBy(viewModel.fetchDiets) {
            renderDietsFetchStatus(it)
        }
    }

    /**
     * Only a successful diet fetch matters here; progress and errors leave the screen unchanged.
     */
    private fun renderDietsFetchStatus(status: FetchState<List<UiChoseADiet>>) {
        when (status) {
            is FetchState.Progress -> {}
            is FetchState.Success -> viewModel.setDietList(status.data)
            is FetchState.Error -> {}
        }
    }

    /**
     * Collected in the view lifecycle's scope, so collection is cancelled when the view is
     * destroyed and never touches views that are gone.
     */
    private fun observeItemChanges() =
        viewModel.items
            .onEach { renderItemChanges(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Replaces the whole list and redraws every row; itemAnimator is null (see initRecyclerView),
     * so no change animation runs.
     */
    private fun renderItemChanges(items: SelectDeliveryDaysProvider.OrderAndUi) {
        delegatesAdapter.items = items.uiItems
        delegatesAdapter.notifyDataSetChanged()
    }

    private fun observeFormValidation() {
        // renderFormValidation is suspend, so each emitted status is rendered in its own
        // coroutine.
        observeBy(viewModel.calendarSelectedDaysValidation) {
            lifecycleScope.launch {
                renderFormValidation(it)
            }
        }
    }

    /**
     * First undoes what the next-button handler set: it hides the bar and makes the button
     * clickable again. Null means the form is valid and the flow moves on; each error type opens
     * its dialog. MIN_DAYS, MIN_DAYS_TEST_ORDER, MIN_PERIOD_DAYS and NO_DAYS_SELECTED pass true
     * for the minimum-days text; the MAX variants pass false for the days-exceeded text.
     */
    internal suspend fun renderFormValidation(calendarValidationStatus: SelectDeliveryDaysValidationErrorType?) {
        progressBar.visibility = View.GONE
        with(buttonNext) {
            isClickable = true
            isFocusable = true
        }
        when (calendarValidationStatus) {
            null -> goToNextStep()
            MAX_DIET -> showDietRequiredDialog()
            MIN_DAYS_TEST_ORDER -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), true)
            }
            MAX_DAYS_TEST_ORDER -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), false)
            }
            MIN_DAYS -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), true)
            }
            MAX_DAYS -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), false)
            }
            FIRST_DAY -> {
                showFirstDayDialog()
            }
            LAST_DAY -> {
                showLastDayDialog()
            }
            ALLOWED_ORDER_DAYS -> {
                showAllowedDaysDialog()
            }
            ALLOWED_GAPS -> {
                showAllowedGapsDialog()
            }
            MAX_PERIOD_DAYS -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), false)
            }
            MIN_PERIOD_DAYS -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), true)
            }
            NO_DAYS_SELECTED -> {
                showDaysRequiredDialog(viewModel.getUiTestOrderIsChecked(), true)
            }
            NO_PERIOD_SELECTED -> {
                showNoPeriodSelectedDialog()
            }
        }
    }

    /**
     * Logs the analytics event, then branches on the order path. RETRY_ORDER goes straight to the
     * summary; NEW_ORDER and EDIT_ORDER load additions first; any other path returns without
     * navigating.
     */
    private suspend fun goToNextStep() {
        logOrderDeliveryDaysSelectedEvent(FirebaseEvents.ORDER_DELIVERY_DAYS_SELECTED.value)
        val additions = when (args.orderPath) {
            OrderPath.NEW_ORDER, OrderPath.EDIT_ORDER -> viewModel.getAdditions()
            OrderPath.RETRY_ORDER -> {
                navigateToOrderSummaryFragment(args.orderPath)
                return
            }
            else -> return
        }
        // A diet whose meals are chosen goes to the meal selection first, which leads on to the additions.
        if (viewModel.getSelectDeliveryMealsFragmentArgs(args.orderPath) != null) {
            findNavController().safeNavigate(SelectDeliveryDaysFragmentDirections.actionSelectDeliveryDaysFragmentToSelectDeliveryMealsFragment())
            return
        }
        // Null or empty additions skip the additions screen; otherwise additions are offered
        // before the summary.
        if (additions.isNullOrEmpty()) {
            navigateToOrderSummaryFragment(args.orderPath)
        } else {
            navigateToChooseAdditionsFragment(args.orderPath)
        }
    }

    /**
     * The summary args are built from the view model's current state for the given path inside a
     * lifecycleScope coroutine.
     */
    private fun navigateToOrderSummaryFragment(orderPath: OrderPath) {
        lifecycleScope.launch {
            findNavController().safeNavigate(
                SelectDeliveryDaysFragmentDirections.actionSelectDeliveryDaysFragmentToOrderSummaryFragment(
                    viewModel.getOrderSummaryFragmentArgs(orderPath)
                )
            )
        }
    }

    /**
     * The additions args are checked against the test-order diet limit before navigating; if the
     * check fails, the limit dialog is shown instead and the screen stays put.
     */
    private fun navigateToChooseAdditionsFragment(orderPath: OrderPath) {
        lifecycleScope.launch {
            val chooseAdditionArgs = viewModel.getChooseAdditionsFragmentArgs(orderPath)
            val validationStatus = viewModel.validateMaxTestOrderDiets(chooseAdditionArgs)
            if (validationStatus) {
                findNavController().safeNavigate(
                    SelectDeliveryDaysFragmentDirections.actionSelectDeliveryDaysFragmentToChooseAdditionsFragment(
                        chooseAdditionArgs
                    )
                )
            } else {
                displayDialogAfterAddNewDietValidation()
            }
        }
    }

    /**
     * The event is sent with an empty parameter bundle.
     */
    private fun logOrderDeliveryDaysSelectedEvent(event: String) {
        val bundle = bundleOf()
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * The message embeds maxTestOrderDiets from company storage as text; if it is 2, the string
     * gets "2".
     */
    private fun displayDialogAfterAddNewDietValidation() {
        val title = requireContext().getString(R.string.dieterrorsinvalidNumberOfOrders)
        val message = Spanny(requireContext().getString(
                R.string.ordererrorsmaxTestDietsExceeded,
                appPreferences.getCompanyStorage().testOrderConfiguration.maxTestOrderDiets.toString()
            )
        ).toString()
        showCloseOnlyDialog(title, message)
    }

    private fun showNoPeriodSelectedDialog() {
        val title = getString(R.string.ordererrorsnoOrderPeriodSelected)
        val message = getString(R.string.ordererrorsnoOrderPeriodSelectedMessage)
        showCloseOnlyDialog(title, message)
    }

    /**
     * Opened for ALLOWED_GAPS.
     */
    private fun showAllowedGapsDialog() {
        val title = getString(R.string.orderorderGapsAllowed)
        val message = getString(R.string.ordererrorsnoGaps)
        showCloseOnlyDialog(title, message)
    }

    /**
     * The allowed days are joined with joinToString's default ", " separator into the message.
     */
    private fun showAllowedDaysDialog() {
        val title = getString(R.string.orderallowedOrderDays)
        val message = getString(
            R.string.ordererrorsallowedOrderDays,
            appPreferences.getCompanyStorage().allowedOrderDays.joinToString()
        )
        showCloseOnlyDialog(title, message)
    }

    /**
     * The message names the configured last weekday; for example, orderLastDay 5 reads index 4,
     * the Friday "end" string.
     */
    private fun showLastDayDialog() {
        val title = getString(R.string.orderorderLastDay)
        val message = getString(
            R.string.ordererrorslastDay,
            lastDaysStringsList[appPreferences.getCompanyStorage().orderLastDay - 1]
        )
        showCloseOnlyDialog(title, message)
    }

    /**
     * The view model filters the seven first-day names, and the rest are joined with the localized
     * "or" padded by spaces, so two names become "<first> <or> <second>".
     */
    private fun showFirstDayDialog() {
        val title = getString(R.string.orderorderFirstDay)
        val availableFirstDaysStrings = viewModel.getAvailableFirstDays(firstDaysStringsList)
        val firstDayAvailableString =
            availableFirstDaysStrings.joinToString(" ${context?.getString(R.string.globalor)} ") { it }
        val message = getString(
            R.string.ordererrorsfirstDay,
            firstDayAvailableString
        )
        showCloseOnlyDialog(title, message)
    }

    /**
     * Opened for MAX_DIET; it shows the same title and test-diet limit text as
     * displayDialogAfterAddNewDietValidation.
     */
    private fun showDietRequiredDialog() {
        AppDialog.closeOnlyPopup(
            requireContext(),
            requireContext().getString(R.string.dieterrorsinvalidNumberOfOrders),
            Spanny(
                requireContext().getString(
                    R.string.ordererrorsmaxTestDietsExceeded,
                    appPreferences.getCompanyStorage().testOrderConfiguration.maxTestOrderDiets.toString()
                )
            ).toString(),
            styleProvider.getMainColor()
        )
    }

    /**
     * When minDaysContent is true, the message is the minimum-days text plus ": " and
     * getMinOrderPeriodDays(), so a minimum of 5 gives "<text>: 5"; when false, it is the
     * days-exceeded text alone.
     */
    private fun showDaysRequiredDialog(testOrder: Boolean, minDaysContent: Boolean) {
        if (minDaysContent) {
            AppDialog.closeOnlyPopup(
                requireContext(),
                requireContext().getString(R.string.ordererrorsinvalidNumberOfDays),
                Spanny(requireContext().getString(R.string.ordererrorsminDays)).append(": ")
                    .append(viewModel.getMinOrderPeriodDays().toString()).toString(),
                styleProvider.getMainColor()
            )
        } else {
            AppDialog.closeOnlyPopup(
                requireContext(),
                requireContext().getString(R.string.ordererrorsinvalidNumberOfDays),
                Spanny(requireContext().getString(R.string.ordererrorsdaysExceeded)).toString(),
                styleProvider.getMainColor()
            )
        }
    }

    /**
     * Every close-only dialog here is tinted with the style provider's main color.
     */
    private fun showCloseOnlyDialog(title: String, message: String) {
        AppDialog.closeOnlyPopup(
            requireContext(),
            title,
            message,
            styleProvider.getMainColor()
        )
    }

    /**
     * A tap shows the progress bar and disables the button until renderFormValidation re-enables
     * it, so repeated taps cannot start overlapping validations.
     */
    private fun setupListeners() {
        with(buttonNext) {
            setOnClickListener {
                progressBar.visibility = View.VISIBLE
                isClickable = false
                isFocusable = false
                viewModel.buttonNextClicked()
            }
        }
    }

    private fun initToolbar() {
        // The toolbar's left action goes back through navigateUpWithActivityHandling with this
        // fragment.
        toolbar.setOnLeftActionClick {
            findNavController().navigateUpWithActivityHandling(this)
        }
    }

    /**
     * The animator is removed so the full redraws from renderItemChanges do not animate.
     */
    private fun initRecyclerView() {
        with(recyclerview) {
            layoutManager = LinearLayoutManager(this@SelectDeliveryDaysFragment.context)
            adapter = delegatesAdapter
            itemAnimator = null
        }
    }

    private fun styleViews() {
        styleProvider.styleToolbar(toolbar)
        styleProvider.styleProgressBar(progressBar)
        styleProvider.styleButtonColor(buttonNext)
    }

    /**
     * The adapter calls this through the function reference given in delegatesAdapter; it opens
     * web content titled with the statute string, showing the loyalty program terms from company
     * storage.
     */
    internal fun navigateToLoyaltyProgramRegulations() {
        val programTermsOfService =
            appPreferences.getCompanyStorage().loyaltyProgram.loyaltyProgramTermsOfService
        findNavController().safeNavigate(
            SelectDeliveryDaysFragmentDirections.actionSelectDeliveryDaysFragmentToWebContentFragment(
                getString(R.string.agreementstatute), programTermsOfService
            )
        )
    }
}
