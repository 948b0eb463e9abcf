/*
 * Shows a form for adding a new delivery address or editing an existing one, and picks the mode by
 * whether the navigation arguments carry an address. onViewCreated first styles and wires the
 * views, then observes the view model's fetch, validation and change streams. When the delivery
 * areas load, they fill the city dropdown and the form is pre-filled from the arguments. Each
 * keystroke and spinner change re-evaluates whether the save button is enabled. A save builds a
 * UiDeliveryAddressRequest for the view model, and the add, edit and delete results drive the
 * progress bar, analytics events, a toast or dialog, and navigating back.
 */
package pl.garrofen.feature.deliveryaddress.ui.details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.binaryfork.spanny.Spanny
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.fragment_delivery_address_details.*
import pl.garrofen.R
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.extensions.getInputText
import pl.garrofen.feature.common.extensions.hideSoftKeyboard
import pl.garrofen.feature.common.extensions.requireEditText
import pl.garrofen.feature.common.extensions.selectSpinnerItemByValue
import pl.garrofen.feature.common.extensions.setInputText
import pl.garrofen.feature.common.extensions.toast
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.deliveryaddress.ui.details.adapter.SpinnerDeliveryHourAdapter
import pl.garrofen.feature.deliveryaddress.ui.details.adapter.SpinnerDeliveryTypesAdapter
import pl.garrofen.feature.deliveryaddress.ui.details.adapter.SpinnerTextAdapter
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryArea
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.FirebaseEvents
import pl.garrofen.utils.FirebaseEventsResult
import pl.garrofen.utils.validator.FormValidation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.os.bundleOf
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource

@AndroidEntryPoint(Fragment::class)
class DeliveryAddressDetailsFragment : Hilt_DeliveryAddressDetailsFragment(), ViewLifecycleOwner {

    /**
     * Supplies the colours and styling for the toolbar, inputs, spinners, bottom info boxes and
     * dialogs.
     */
    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * companyStorage provides the localization settings given to the city adapter and the company
     * texts shown in setupBottomInfo.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Scoped to this fragment by viewModels(), so the add, edit, delete and validation states
     * survive configuration changes together with the form.
     */
    private val viewModel: DeliveryAddressDetailsViewModel by viewModels()
    /**
     * Filled by mapInputs with one layout for every DeliveryAddressInputs value. It must be set
     * before setupInputsListeners and before any validation is rendered, which the call order in
     * onViewCreated ensures.
     */
    private lateinit var inputs: Map<DeliveryAddressInputs, TextInputLayout>

    /**
     * Set only when the area fetch succeeds. isCorrectCityEntered and getEnteredDeliveryArea read
     * it directly and throw if it is still uninitialized, so disableButtonIfArgsEqualsInputs
     * checks isInitialized before calling them.
     */
    private lateinit var fetchedDeliveryAreas: List<UiDeliveryArea>
    /**
     * The area last picked from the city dropdown, or null until the user picks one. mapRequest
     * trusts it only while its name still equals the typed city.
     */
    private var selectedDeliveryArea: UiDeliveryArea? = null

    /**
     * Read once from the navigation arguments. requireArguments throws when the fragment has no
     * arguments bundle. A null address means nothing is being edited.
     */
    private val deliveryAddressArgs: UiDeliveryAddress? by lazy {
        DeliveryAddressDetailsFragmentArgs.fromBundle(requireArguments()).selectedDeliveryAddress
    }

    /**
     * Only ADD or EDIT are ever chosen here. DELETE is passed only as a label when rendering
     * delete results, so the `else` branches elsewhere in this class are never reached by this
     * value.
     */
    private val fragmentContentMode: DeliveryAddressContentMode by lazy {
        if (deliveryAddressArgs == null) DeliveryAddressContentMode.ADD
        else DeliveryAddressContentMode.EDIT
    }

    /**
     * The layout must put an AutoCompleteTextView inside cityInput. Otherwise this cast fails with
     * ClassCastException on first access, which happens in setupDeliveryAreas.
     */
    private val cityAutoCompleteTextView by lazy {
        cityInput.requireEditText() as AutoCompleteTextView
    }

    /**
     * Starts empty and is filled by addDeliveryAreasToAdapter once the fetch succeeds. Until then
     * the city dropdown has nothing to show.
     */
    private val deliveryAreasSpinnerAdapter by lazy {
        SpinnerTextAdapter(
            requireContext(),
            mutableListOf<UiDeliveryArea>(),
            appPreferences.companyStorage.localizationSettings
        )
    }

    /**
     * Offers every DeliveryType constant as a delivery place, in declaration order.
     */
    private val deliveryPlacesSpinnerAdapter by lazy {
        SpinnerDeliveryTypesAdapter(requireContext(), DeliveryType.values())
    }

    /**
     * Starts with one placeholder hour (id 0, empty text). This gives the spinner a selected item
     * before any area is picked, because getDeliveryAddressFromInput and mapRequest cast
     * selectedItem to UiDeliveryHour.
     */
    private val deliveryTimesSpinnerAdapter by lazy {
        SpinnerDeliveryHourAdapter(
            requireContext(), mutableListOf(UiDeliveryHour(0, "", null))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_delivery_address_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: adapters are attached before the city dropdown and the EDIT-mode
        // spinner preselection use them, and inputs are mapped before listeners are added to them.
        // The observers come last, so any state they render finds the views already wired.
        styleViews()
        setupSpinnersAdapter()
        mapInputs()
        setupDeliveryAreas()
        setupInputsListeners()
        setupSaveButton()
        showProperView()
        setShowDropDownToCityInput()
        observeDeliveryAreasFetchState()
        observeDeliveryAddressAddState()
        observeDeliveryAddressEditState()
        observeDeliveryAddressDeleteState()
        setupBottomInfo()

        // The asterisk marks a required field. The four text fields marked here are exactly the
        // ones areRequiredInputsEntered checks.
        deliveryTimesSpinnerHeader.text =
            Spanny(requireContext().getString(R.string.addressdeliveryHours)).append("*")
        deliveryPlacesSpinnerHeader.text =
            Spanny(requireContext().getString(R.string.addressplaceOfDelivery)).append("*")
        cityInput.hint =
            Spanny(requireContext().getString(R.string.addresslocality)).append("*")
        streetInput.hint =
            Spanny(requireContext().getString(R.string.addressstreet)).append("*")
        postcodeInput.hint =
            Spanny(requireContext().getString(R.string.addresspostcode)).append("*")
        buildingNumberInput.hint =
            Spanny(requireContext().getString(R.string.addressbuildingNumber)).append("*")
    }

    /**
     * Both info boxes start hidden. Each one is shown only when its company text is non-null and
     * not blank, so an empty string in the preferences keeps it hidden.
     */
    private fun setupBottomInfo() {
        bottomInfoDeliveryPlace.isVisible = false
        bottomInfoDeliveryTimes.isVisible = false

        appPreferences.companyStorage.companyInfo.infoDeliveryHours?.let {
            if (it.isNotBlank()) {
                bottomInfoDeliveryTimes.apply {
                    setContentCenter(it)
                    isVisible = true
                    setBackgroundColor(styleProvider.disclaimerColor)
                    stopLoading()
                }
            }
        }
        appPreferences.companyStorage.companyInfo.infoDeliveryPlace?.let {
            if (it.isNotBlank()) {
                bottomInfoDeliveryPlace.apply {
                    setContentCenter(it)
                    isVisible = true
                    setBackgroundColor(styleProvider.disclaimerColor)
                    stopLoading()
                }
            }
        }
    }

    /**
     * Subscribed only from the successful area fetch. renderValidations calls
     * isCorrectCityEntered, which needs fetchedDeliveryAreas, so no validation is rendered before
     * the areas arrive.
     */
    private fun observeValidations() {
        observeBy(viewModel.validations, ::renderValidations)
    }

    private fun observeDeliveryAreasFetchState() {
        observeBy(viewModel.getDeliveryAreasFetchState(), ::renderDeliveryAreasFetchState)
    }

    /**
     * Add and delete share one renderer and differ only by the mode label. Edit has its own
     * renderer because its success carries a String.
     */
    private fun observeDeliveryAddressAddState() {
        observeBy(viewModel.deliveryAddressAddState) {
            renderDeliveryAddressChangeState(it, DeliveryAddressContentMode.ADD)
        }
    }

    private fun observeDeliveryAddressEditState() {
        observeBy(viewModel.deliveryAddressEditState, ::renderDeliveryAddressUpdateState)
    }

    private fun observeDeliveryAddressDeleteState() {
        observeBy(viewModel.deliveryAddressDeleteState) {
            renderDeliveryAddressChangeState(it, DeliveryAddressContentMode.DELETE)
        }
    }

    /**
     * On success, the steps run in a fixed order. The areas are stored first, because everything
     * after this reads them. Validations are then observed, the dropdown is filled, and only then
     * are the inputs pre-filled, so the pre-filled city can match an area name. Progress is
     * ignored. Errors go to errorHandler.
     */
    private fun renderDeliveryAreasFetchState(fetchState: FetchState<List<UiDeliveryArea>>) {
        when (fetchState) {
            is FetchState.Progress -> Unit
            is FetchState.Success -> {
                fetchedDeliveryAreas = fetchState.result
                observeValidations()
                addDeliveryAreasToAdapter()
                setInputsTextFromArgs()
            }
            is FetchState.Error -> errorHandler.makeError(fetchState.cause)
        }
    }

    /**
     * Appends to whatever the adapter already holds, then refreshes the dropdown.
     */
    private fun addDeliveryAreasToAdapter() {
        deliveryAreasSpinnerAdapter.addAll(fetchedDeliveryAreas)
        deliveryAreasSpinnerAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the error state of every input, then decides the button. In ADD mode, a form with no
     * errors, all four required fields filled and the city "X" stays disabled when no fetched area
     * is named exactly "X". EDIT mode also requires the form to differ from the original address.
     */
    private fun renderValidations(validations: List<FormValidation<DeliveryAddressInputs>>) {
        showInputsErrors(validations)
        val errors = validations.filter { it.errorRes != null }

        when (fragmentContentMode) {
            DeliveryAddressContentMode.ADD -> {
                saveButton.isEnabled =
                    errors.isEmpty()
                            && areRequiredInputsEntered()
                            && isCorrectCityEntered()
            }
            DeliveryAddressContentMode.EDIT -> {
                saveButton.isEnabled =
                    errors.isEmpty()
                            && areRequiredInputsEntered()
                            && !getDeliveryAddressFromInput().isContentTheSame(
                        deliveryAddressArgs
                    )
                            && isCorrectCityEntered()
            }
            else -> Unit
        }
    }

    /**
     * Progress makes the button unclickable and shows the spinner. Success logs OK, shows a toast
     * and leaves the screen. Error restores clickability, logs ERROR and passes the cause to
     * errorHandler, so the user can try again. The mode chooses the analytics event and the
     * success text.
     */
    private fun renderDeliveryAddressChangeState(
        changeAddressState: FetchState<Unit>,
        mode: DeliveryAddressContentMode
    ) {
        when (changeAddressState) {
            is FetchState.Progress -> {
                saveButton.isClickable = false
                progressBar.isVisible = true
            }
            is FetchState.Success -> {
                progressBar.isVisible = false
                saveButton.isEnabled = true
                when (mode) {
                    DeliveryAddressContentMode.ADD -> {
                        logAddressEvent(FirebaseEventsResult.OK, FirebaseEvents.ADDRESS_ADD.value)
                        makeSuccessToastAndNavigateUp(R.string.addressdeliveryAddressAdded)
                    }
                    DeliveryAddressContentMode.DELETE -> {
                        logAddressEvent(
                            FirebaseEventsResult.OK,
                            FirebaseEvents.ADDRESS_REMOVE.value
                        )
                        makeSuccessToastAndNavigateUp(R.string.addressdeleteDeliveryAddressSuccess)
                    }
                    else -> Unit
                }
            }
            is FetchState.Error -> {
                saveButton.isClickable = true
                progressBar.isVisible = false
                saveButton.isEnabled = true
                when (mode) {
                    DeliveryAddressContentMode.ADD -> logAddressEvent(
                        FirebaseEventsResult.ERROR,
                        FirebaseEvents.ADDRESS_ADD.value
                    )
                    DeliveryAddressContentMode.DELETE -> logAddressEvent(
                        FirebaseEventsResult.ERROR,
                        FirebaseEvents.ADDRESS_REMOVE.value
                    )
                    else -> Unit
                }
                errorHandler.makeError(changeAddressState.cause)
            }
        }
    }

    /**
     * The success result is a text that makeSuccessDialogAndNavigateUp appends to the notification
     * message. When that text is empty, the dialog is skipped.
     */
    private fun renderDeliveryAddressUpdateState(changeAddressState: FetchState<String>) {
        when (changeAddressState) {
            is FetchState.Progress -> {
                saveButton.isClickable = false
                progressBar.isVisible = true
            }
            is FetchState.Success -> {
                progressBar.isVisible = false
                saveButton.isEnabled = true
                logAddressEvent(FirebaseEventsResult.OK, FirebaseEvents.ADDRESS_UPDATE.value)
                makeSuccessDialogAndNavigateUp(changeAddressState.result)
            }
            is FetchState.Error -> {
                saveButton.isClickable = true
                progressBar.isVisible = false
                saveButton.isEnabled = true
                logAddressEvent(FirebaseEventsResult.ERROR, FirebaseEvents.ADDRESS_UPDATE.value)
                errorHandler.makeError(changeAddressState.cause)
            }
        }
    }

    /**
     * Logs the event under the given name with one "result" parameter, which holds the enum
     * constant's name, e.g. "OK" or "ERROR".
     */
    private fun logAddressEvent(result: FirebaseEventsResult, event: String) {
        val bundle = bundleOf("result" to result.name)
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Uses plain string equality against each fetched area name, so text that differs from every
     * name in any character, including case, counts as not matching.
     */
    private fun isCorrectCityEntered(): Boolean {
        return fetchedDeliveryAreas.any { cityAutoCompleteTextView.getInputText() == it.name }
    }

    /**
     * Returns false at the first blank required field. Apartment, staircase, floor, codes and
     * notes are optional and are not checked.
     */
    private fun areRequiredInputsEntered(): Boolean {
        cityInput.getInputText().let { if (it.isBlank()) return false }
        postcodeInput.getInputText().let { if (it.isBlank()) return false }
        streetInput.getInputText().let { if (it.isBlank()) return false }
        buildingNumberInput.getInputText().let { if (it.isBlank()) return false }
        return true
    }

    /**
     * This runs on every keystroke and spinner change, and it enables the button only when the
     * shown errors, required fields and city all pass. The next validation emission then sets the
     * final value.
     */
    private fun disableButtonIfArgsEqualsInputs() {
        // Only EDIT mode is handled here, so in ADD mode the button changes only through
        // renderValidations and the click and result handlers. The isInitialized check comes
        // before isCorrectCityEntered, so short-circuiting `&&` stops the chain before
        // fetchedDeliveryAreas is read while still unset.
        if (fragmentContentMode == DeliveryAddressContentMode.EDIT) {
            saveButton.isEnabled =
                !getDeliveryAddressFromInput().isContentTheSame(deliveryAddressArgs)
                        && inputs.values.none { it.error != null }
                        && areRequiredInputsEntered()
                        && ::fetchedDeliveryAreas.isInitialized
                        && isCorrectCityEntered()
        }
    }

    /**
     * Validations for keys missing from inputs are skipped. A null errorRes clears the message and
     * disables the error slot. Otherwise the resource text is shown.
     */
    private fun showInputsErrors(validations: List<FormValidation<DeliveryAddressInputs>>) {
        validations.forEach {
            val input = inputs[it.input] ?: return@forEach

            if (it.errorRes == null) {
                input.error = null
                input.isErrorEnabled = false
            } else {
                input.isErrorEnabled = true
                input.error = getString(it.errorRes)
            }
        }
    }

    /**
     * A pick from the dropdown records the matching fetched area and replaces the hour options
     * with that area's hours. Both `!!` uses rely on the adapter holding only items taken from
     * fetchedDeliveryAreas, so a name match exists.
     */
    private fun setupDeliveryAreas() {
        cityAutoCompleteTextView.apply {
            setAdapter(deliveryAreasSpinnerAdapter)
            setOnItemClickListener { _, _, position, _ ->
                val selectedItem = deliveryAreasSpinnerAdapter.getItem(position)!!
                selectedDeliveryArea = fetchedDeliveryAreas.firstOrNull { it.name == selectedItem.name }

                deliveryTimesSpinnerAdapter.clear()
                deliveryTimesSpinnerAdapter.addAll(selectedDeliveryArea!!.deliveryHourList)
            }
        }
    }

    /*
    Maps each input type to its layout, used to show validation errors
     */
    private fun mapInputs() {
        // Because `when` is used as an expression over the enum, adding a DeliveryAddressInputs
        // constant without a branch here fails to compile, which keeps the map complete.
        inputs = DeliveryAddressInputs.values().associateWith {
            when (it) {
                DeliveryAddressInputs.CITY -> cityInput
                DeliveryAddressInputs.POSTCODE -> postcodeInput
                DeliveryAddressInputs.STREET -> streetInput
                DeliveryAddressInputs.BUILDING_NUMBER -> buildingNumberInput
                DeliveryAddressInputs.APARTMENT_NUMBER -> apartmentNumberInput
                DeliveryAddressInputs.STAIRCASE -> staircaseInput
                DeliveryAddressInputs.FLOOR -> floorInput
                DeliveryAddressInputs.STAIRCASE_CODE -> staircaseCodeInput
                DeliveryAddressInputs.GATE_CODE -> gateCodeInput
                DeliveryAddressInputs.ADDITIONAL_INFORMATION -> additionalInformationInput
            }
        }
    }

    /**
     * Every text change, whether typed or set from code, hands the input key and new text to
     * viewModel.onInputFinished and then rechecks the button at once.
     */
    private fun setupInputsListeners() {
        inputs.forEach { input ->
            input.value.requireEditText().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onInputFinished(input.key, s.toString())
                    disableButtonIfArgsEqualsInputs()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // The shared spinner listener only rechecks the button. Spinner changes are not sent to
        // the view model, so they never cause a validation emission on their own.
        val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                disableButtonIfArgsEqualsInputs()
            }
        }
        deliveryPlacesSpinner.onItemSelectedListener = onItemSelectedListener
        deliveryTimesSpinner.onItemSelectedListener = onItemSelectedListener
    }

    private fun setupSpinnersAdapter() {
        deliveryPlacesSpinner.adapter = deliveryPlacesSpinnerAdapter
        deliveryTimesSpinner.adapter = deliveryTimesSpinnerAdapter
    }

    /**
     * Disabling the button right away blocks a second tap until a result state re-enables it. The
     * keyboard is hidden first so the progress and result are visible.
     */
    private fun setupSaveButton() {
        saveButton.setOnClickListener {
            hideSoftKeyboard()
            saveButton.isEnabled = false
            when (fragmentContentMode) {
                DeliveryAddressContentMode.ADD -> viewModel.onAddButtonClicked(mapRequest())
                DeliveryAddressContentMode.EDIT -> viewModel.onSaveButtonClicked(mapRequest())
                else -> Unit
            }
        }
    }

    /**
     * In ADD mode the id taken from the input is 0, because getDeliveryAddressFromInput defaults
     * it when there are no arguments.
     */
    private fun mapRequest(): UiDeliveryAddressRequest {
        val deliveryAddressFromInput = getDeliveryAddressFromInput()
        // If the user typed the city by hand and never picked it from the dropdown, or the
        // picked area no longer matches the typed city, the area is looked up by the typed name. The save
        // button is enabled only when isCorrectCityEntered holds, so this lookup is expected to
        // find a match.
        val area = selectedDeliveryArea
            ?.takeIf { it.name == cityAutoCompleteTextView.getInputText() }
            ?: getEnteredDeliveryArea()
        return UiDeliveryAddressRequest(
            id = deliveryAddressFromInput.id,
            deliveryAreaId = area.deliveryAreaId,
            deliveryAreaPlaceId = area.deliveryAreaPlaceId,
            deliveryHourId = (deliveryTimesSpinner.selectedItem as UiDeliveryHour).deliveryHourId,
            street = deliveryAddressFromInput.street,
            buildingNumber = deliveryAddressFromInput.buildingNumber,
            apartmentNumber = deliveryAddressFromInput.apartmentNumber,
            postcode = deliveryAddressFromInput.postcode,
            city = deliveryAddressFromInput.city,
            staircase = deliveryAddressFromInput.staircase,
            floor = deliveryAddressFromInput.floor,
            staircaseCode = deliveryAddressFromInput.staircaseCode,
            gateCode = deliveryAddressFromInput.gateCode,
            deliveryTimes = deliveryAddressFromInput.deliveryTimes,
            deliveryPlace = deliveryAddressFromInput.deliveryPlace,
            additionalInformation = deliveryAddressFromInput.additionalInformation,
            latitude = deliveryAddressFromInput.latitude,
            longitude = deliveryAddressFromInput.longitude
        )
    }

    /**
     * The `!!` throws when no area name equals the typed city. Callers rely on the save button
     * being enabled only after isCorrectCityEntered holds.
     */
    private fun getEnteredDeliveryArea(): UiDeliveryArea {
        return fetchedDeliveryAreas.firstOrNull { it.name == cityAutoCompleteTextView.getInputText() }!!
    }

    /**
     * Combines the current field and spinner values with the hidden fields of the original
     * address. In ADD mode the ids become 0 and the hidden strings become "". The result serves
     * both for building the request and for comparing against the arguments through
     * isContentTheSame. deliveryHoursList holds only the selected hour, not the area's full list.
     */
    private fun getDeliveryAddressFromInput(): UiDeliveryAddress {
        return UiDeliveryAddress(
            id = deliveryAddressArgs?.id ?: 0,
            areaId = deliveryAddressArgs?.areaId ?: 0,
            areaPlaceId = deliveryAddressArgs?.areaPlaceId ?: 0,
            regionId = deliveryAddressArgs?.regionId ?: 0,
            street = streetInput.getInputText(),
            buildingNumber = buildingNumberInput.getInputText(),
            apartmentNumber = apartmentNumberInput.getInputText(),
            postcode = postcodeInput.getInputText(),
            city = cityInput.getInputText(),
            staircase = staircaseInput.getInputText(),
            floor = floorInput.getInputText(),
            staircaseCode = staircaseCodeInput.getInputText(),
            gateCode = gateCodeInput.getInputText(),
            deliveryTimes = (deliveryTimesSpinner.selectedItem as UiDeliveryHour).deliveryHours,
            deliveryPlace = deliveryPlacesSpinner.selectedItem as DeliveryType,
            additionalInformation = additionalInformationInput.getInputText(),
            deliveryHourId = (deliveryTimesSpinner.selectedItem as UiDeliveryHour).deliveryHourId,
            deliveryHoursList =
            listOf(deliveryTimesSpinner.selectedItem as UiDeliveryHour),
            deliveryDay = (deliveryTimesSpinner.selectedItem as UiDeliveryHour).deliveryDay,
            latitude = deliveryAddressArgs?.latitude,
            longitude = deliveryAddressArgs?.longitude,
            administrativeAreaLevel1 = deliveryAddressArgs?.administrativeAreaLevel1 ?: "",
            administrativeAreaLevel2 = deliveryAddressArgs?.administrativeAreaLevel2 ?: "",
            administrativeAreaLevel3 = deliveryAddressArgs?.administrativeAreaLevel3 ?: "",
            subLocality = deliveryAddressArgs?.subLocality ?: "",
            addressLine1 = deliveryAddressArgs?.addressLine1 ?: "",
            addressLine2 = deliveryAddressArgs?.addressLine2 ?: "",
            addressLine3 = deliveryAddressArgs?.addressLine3 ?: "",
            addressLine4 = deliveryAddressArgs?.addressLine4 ?: "",
            country = deliveryAddressArgs?.country ?: "",
            formattedAddress = deliveryAddressArgs?.formattedAddress ?: "",
            showStaircaseOnAddressForm = true,
            showFloorOnAddressForm = true,
            showStaircaseCodeOnAddressForm = true,
            showGateCodeOnAddressForm = true,
            showNoteOnAddressForm = true,
            showPlaceOfDeliveryOnAddressForm = true,
            showDeliveryHoursOnAddressForm = true,
            userData = deliveryAddressArgs?.userData
        )
    }

    /**
     * In EDIT mode the spinners are also preselected, which needs the adapters that
     * setupSpinnersAdapter attached earlier.
     */
    private fun showProperView() {
        when (fragmentContentMode) {
            DeliveryAddressContentMode.ADD -> {
                setupAddDeliveryAddressToolbar()
                saveButton.text = getString(R.string.globaladd)
            }
            DeliveryAddressContentMode.EDIT -> {
                setupEditDeliveryAddressToolbar()
                saveButton.text = getString(R.string.globalsave)
                setSpinnerSelectedItem()
            }
            else -> Unit
        }
    }

    /**
     * The toast is shown after navigating up and uses the fragment's context, which is still
     * attached at that point.
     */
    private fun makeSuccessToastAndNavigateUp(@StringRes textRes: Int) {
        findNavController().navigateUp()
        toast(textRes)
    }

    /**
     * The dialog is built from the current context before navigateUp. When date is empty, the
     * screen is left without any message. The message is the notification text, one space, then
     * date.
     */
    private fun makeSuccessDialogAndNavigateUp(date: String) {
        if (date.isNotEmpty()) {
            AppDialog.makeConfirmationDialog(
                context = requireContext(),
                dialogTitle = requireContext().getString(R.string.addresschangeDeliveryAddress),
                message = Spanny(requireContext().getText(R.string.addressaddressNotificationMessage)).append(
                    " "
                ).append(date).toString(),
                drawableRes = styleProvider.mainColor,
                positiveCallback = {}
            )
        }
        findNavController().navigateUp()
    }

    /**
     * In add mode the toolbar offers only a close action on the right.
     */
    private fun setupAddDeliveryAddressToolbar() {
        toolbar.apply {
            setToolbarTitle(getString(R.string.addressnewAddress))
            setRightActionIcon(R.drawable.ic_close)
            setOnRightActionClick {
                hideKeyboardAndNavigateUp()
            }
        }
    }

    /**
     * In edit mode there is a back action on the left and a delete action on the right. Only the
     * delete action asks for confirmation.
     */
    private fun setupEditDeliveryAddressToolbar() {
        toolbar.apply {
            setToolbarTitle(getString(R.string.addresschangeDeliveryAddress))
            setLeftActionIcon(R.drawable.ic_toolbar_back_filled)
            setOnLeftActionClick {
                hideKeyboardAndNavigateUp()
            }
            setRightActionIcon(R.drawable.ic_delete)
            setOnRightActionClick {
                openConfirmDeleteDialog()
                hideSoftKeyboard()
            }
        }
    }

    /**
     * The `!!` on the arguments holds because this dialog is opened only from the edit toolbar,
     * and EDIT mode means the arguments are present. Styling comes after show(), since an
     * AlertDialog creates its buttons only when it is shown.
     */
    private fun openConfirmDeleteDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.addressdeleteAddress)
            .setMessage(R.string.addressdeliveryAddressDeleteConfirmation)
            .setPositiveButton(R.string.globaldelete) { _, _ ->
                viewModel.onDeleteClicked(deliveryAddressArgs!!.id)
            }
            .setNegativeButton(R.string.globalcancel) { _, _ -> }
            .create()
            .also {
                it.show()
                styleProvider.styleAlertDialog(it)
            }
    }

    private fun hideKeyboardAndNavigateUp() {
        hideSoftKeyboard()
        findNavController().navigateUp()
    }

    /**
     * Does nothing in ADD mode. It runs after the areas are in the adapter, so a pre-filled city
     * can match one. Spinners are not touched here; showProperView already set them.
     */
    private fun setInputsTextFromArgs() {
        val args = deliveryAddressArgs ?: return
        cityInput.setInputText(args.city)
        postcodeInput.setInputText(args.postcode)
        streetInput.setInputText(args.street)
        buildingNumberInput.setInputText(args.buildingNumber)
        apartmentNumberInput.setInputText(args.apartmentNumber)
        staircaseInput.setInputText(args.staircase)
        floorInput.setInputText(args.floor)
        staircaseCodeInput.setInputText(args.staircaseCode)
        gateCodeInput.setInputText(args.gateCode)
        additionalInformationInput.setInputText(args.additionalInformation)
    }

    /**
     * Replaces the placeholder hour with the address's own hour list, then selects the entry built
     * from the saved id, hours and day, and the saved delivery place.
     */
    private fun setSpinnerSelectedItem() {
        val args = deliveryAddressArgs ?: return
        deliveryTimesSpinnerAdapter.clear()
        deliveryTimesSpinnerAdapter.addAll(args.deliveryHoursList)

        deliveryTimesSpinner.selectSpinnerItemByValue(
            UiDeliveryHour(
                deliveryHourId = args.deliveryHourId,
                deliveryHours = args.deliveryTimes,
                deliveryDay = args.deliveryDay
            )
        )
        deliveryPlacesSpinner.selectSpinnerItemByValue(args.deliveryPlace)
    }

    /**
     * Any touch opens the dropdown, even with the field empty. Returning false lets the view still
     * handle the touch normally, for focus and cursor placement.
     */
    private fun setShowDropDownToCityInput() {
        cityAutoCompleteTextView.setOnTouchListener { _, _ ->
            cityAutoCompleteTextView.showDropDown()
            return@setOnTouchListener false
        }
    }

    private fun styleViews() {
        styleProvider.styleToolbar(toolbar)
        styleProvider.styleProgressBar(progressBar)
        styleProvider.styleButtonColorState(saveButton)
        styleProvider.styleTextInputLayout(cityInput)
        styleProvider.styleTextInputLayout(postcodeInput)
        styleProvider.styleTextInputLayout(streetInput)
        styleProvider.styleTextInputLayout(apartmentNumberInput)
        styleProvider.styleTextInputLayout(buildingNumberInput)
        styleProvider.styleTextInputLayout(staircaseInput)
        styleProvider.styleTextInputLayout(floorInput)
        styleProvider.styleTextInputLayout(staircaseCodeInput)
        styleProvider.styleTextInputLayout(gateCodeInput)
        styleProvider.styleTextInputLayout(additionalInformationInput)
        styleProvider.styleDrawableWithMainColor(deliveryTimesSpinnerIcon)
        styleProvider.styleDrawableWithMainColor(deliveryPlacesSpinnerIcon)
        styleProvider.styleTextViewWithMainColor(deliveryTimesSpinnerHeader)
        styleProvider.styleTextViewWithMainColor(deliveryPlacesSpinnerHeader)
        styleProvider.styleSpinnerWhiteBackground(deliveryPlacesSpinner)
        styleProvider.styleSpinnerWhiteBackground(deliveryTimesSpinner)
    }

    companion object {
        /** The form as a page of the delivery-method step (a guest's Delivery tab), pre-filled with [address]. */
        fun newInstance(
            address: UiDeliveryAddress?,
            navigationSource: DeliveryMethodNavigationSource,
            orderDietId: Long?,
            menuTypeAttr: String?,
        ) = DeliveryAddressDetailsFragment().apply {
            // The address goes under the key matching the selectedDeliveryAddress argument that
            // deliveryAddressArgs reads through DeliveryAddressDetailsFragmentArgs, so a null
            // address opens the form in add mode.
            arguments = bundleOf(
                "selectedDeliveryAddress" to address, "NavigationSource" to navigationSource,
                "OrderDietId" to orderDietId, "MenuType" to menuTypeAttr,
            )
        }
    }
}
