/*
 * Renders the view model's screen state and passes every user choice back to it. Each Success
 * carries the days, the chosen day index, whether pickup points exist, the chosen method, the rows
 * for the adapter and whether saving is allowed. The spinner, the radio group and the adapter
 * callbacks call selectDay, selectPickupPointMethod, selectAddress and selectPickupPoint, which
 * produce the next state. Saving runs apart from loading, through saving, saved and saveError.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.data.DayData
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.changedailydeliveryaddress.ui.adapter.ChangeDailyDeliveryMethodRecyclerViewAdapter
import pl.garrofen.feature.changedailydeliveryaddress.ui.adapter.DaysSpinnerAdapter
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFragmentArgs
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.StringUtils

/**
 * Changes one delivery day's address or pickup point: the day in the spinner, the method (address or pickup point)
 * and one row of it, then save. Back to the previous screen once saved, or to the diet details when asked to
 * (`shouldNavigate`). The actions go by id: ChangeDailyDeliveryAddressFragmentDirections waits for the zoned address
 * form's mode class.
 */
@AndroidEntryPoint(Fragment::class)
class ChangeDailyDeliveryAddressFragment : Hilt_ChangeDailyDeliveryAddressFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var stringUtils: StringUtils

    private val viewModel: ChangeDailyDeliveryAddressViewModel by viewModels()

    /** Set when the user went to add an address: the list is read again on the way back. */
    private var reloadOnStart = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_daily_delivery_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val content = view.findViewById<View>(R.id.contentLayout)
        val daysSpinner = view.findViewById<Spinner>(R.id.daysSpinner)
        val methodGroup = view.findViewById<RadioGroup>(R.id.deliveryMethodRadioGroup)
        val pickupPointRadio = view.findViewById<RadioButton>(R.id.pickupPointRadioButton)
        val saveButton = view.findViewById<MaterialButton>(R.id.saveButton)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(getString(R.string.deliverychangeDeliveryMethod))
            setOnLeftActionClick { findNavController().popBackStack() }
        }
        // Row callbacks: choosing a pickup point or an address goes to the view model, while the
        // details and add-address actions navigate from here.
        val adapter = ChangeDailyDeliveryMethodRecyclerViewAdapter(
            styleProvider,
            viewModel::selectPickupPoint,
            ::openPickupPointDetails,
            stringUtils,
            viewModel::selectAddress,
            ::addNewDeliveryAddress,
        )
        view.findViewById<RecyclerView>(R.id.deliveryMethodRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        styleProvider.styleButtonColorState(saveButton)

        // Local to this view, so a new view built after the screen comes back creates its spinner
        // adapter again.
        var shownDays: List<DayData>? = null
        viewModel.screen.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is FetchState.Progress
            content.isVisible = state is FetchState.Success
            if (state !is FetchState.Success) return@observe
            val screen = state.data
            // A new adapter moves the spinner back to its first item, so the adapter is replaced
            // only when the list of days changes.
            if (screen.days != shownDays) {
                shownDays = screen.days
                daysSpinner.adapter = DaysSpinnerAdapter(
                    requireContext(), screen.days, R.string.deliverydeliveryDay, styleProvider,
                    appPreferences.companyStorage.localizationSettings,
                )
            }
            // setSelection is skipped when the spinner already shows the day, avoiding a needless
            // selection callback.
            if (daysSpinner.selectedItemPosition != screen.dayIndex) daysSpinner.setSelection(screen.dayIndex)
            methodGroup.isVisible = screen.pickupPointsAvailable
            // check on the button that is already checked does nothing, so redrawing the same
            // method does not call the listener again.
            methodGroup.check(if (screen.pickupPointMethod) R.id.pickupPointRadioButton else R.id.addressRadioButton)
            adapter.submitList(screen.items)
            saveButton.isEnabled = screen.canSave
        }
        daysSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val screen = (viewModel.screen.value as? FetchState.Success)?.data ?: return
                // Ignores callbacks before content is loaded and those that echo the current day:
                // with dayIndex 2, setSelection(2) calls back with position 2 and nothing is sent.
                if (position != screen.dayIndex) viewModel.selectDay(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // Pickup point when its button is checked, address otherwise.
        methodGroup.setOnCheckedChangeListener { _, _ -> viewModel.selectPickupPointMethod(pickupPointRadio.isChecked) }
        saveButton.setOnClickListener { viewModel.save() }
        // The progress bar follows saving only once content is shown, so a save never hides the
        // load's progress; the button stays off while saving and when the loaded screen does not
        // allow saving.
        viewModel.saving.observe(viewLifecycleOwner) { saving ->
            if (viewModel.screen.value is FetchState.Success) progressBar.isVisible = saving
            saveButton.isEnabled = !saving && (viewModel.screen.value as? FetchState.Success)?.data?.canSave == true
        }
        viewModel.saved.observe(viewLifecycleOwner) { onSaved() }
        viewModel.saveError.observe(viewLifecycleOwner) {
            AppDialog.closeOnlyPopup(requireContext(), null, it.get(requireContext()), styleProvider.mainColor)
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads on the first start and again after the user goes to add an address, since the
        // address list may then have changed.
        if (viewModel.screen.value == null || reloadOnStart) {
            reloadOnStart = false
            viewModel.load()
        }
    }

    private fun onSaved() {
        val navController = findNavController()
        if (viewModel.shouldNavigate) {
            // The diet details get the order, the diet and the owner name held by the view model.
            navController.navigate(
                R.id.action_changeDailyDeliveryAddressFragment_to_dietDetailsFragment,
                DietDetailsFragmentArgs.Builder(viewModel.orderId, viewModel.orderDietId, viewModel.dietOwnerName).build().toBundle(),
            )
        } else {
            navController.popBackStack()
        }
    }

    private fun addNewDeliveryAddress() {
        // Set before leaving, so onStart reloads on the way back.
        reloadOnStart = true
        findNavController().navigate(R.id.action_changeDailyDeliveryAddressFragment_to_deliveryAddressDetailsFragment, Bundle())
    }

    private fun openPickupPointDetails(pickupPoint: UiPickupPoint) {
        // Goes straight to the destination id; bundleOf takes the pickup point only if it is
        // Parcelable or Serializable, and throws otherwise.
        findNavController().navigate(R.id.pickupPointDetailsFragment, bundleOf("pickupPointDetails" to pickupPoint))
    }
}
