/*
 * Shows and edits a zoned delivery address in two stages: the basic address fields are checked
 * locally and sent to the view model for validation, then a details section with delivery place
 * and hour spinners is shown for saving. The view model drives the screen through two streams. A
 * full state controls visibility, enabled inputs and info web views. A list of one-off commands
 * fills inputs, shows errors, selects spinner items or navigates back. Typing in the city and
 * street inputs triggers throttled Google Places autocomplete queries whose results replace the
 * suggestion adapters. The form manager and text subscriptions are bound to each view hierarchy
 * and released when it is destroyed.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.binaryfork.spanny.Spanny
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChangeEvents
import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import pl.garrofen.R
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.webview.ProgressWebView
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.extensions.hideSoftKeyboard
import pl.garrofen.feature.deliveryaddress.ui.details.adapter.SpinnerDeliveryHourAdapter
import pl.garrofen.feature.deliveryaddress.ui.details.adapter.SpinnerDeliveryTypesAdapter
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs.*
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.state.DeliveryZonedAddressCommand
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.state.DeliveryZonedAddressState
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.common.extensions.getInputText
import pl.garrofen.feature.common.extensions.requireEditText

@AndroidEntryPoint(Fragment::class)
class DeliveryZonedAddressDetailsFragment : Hilt_DeliveryZonedAddressDetailsFragment(), ViewLifecycleOwner {

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var styleProvider: StyleProvider
    /**
     * Scoped to this fragment, so the view model survives view recreation while the fragment stays
     * on the back stack.
     */
    private val viewModel: DeliveryZonedAddressDetailsViewModel by viewModels()

    /**
     * The mode argument picks the toolbar title and icons, how the toolbar actions behave, and
     * what the view model loads at start.
     */
    private val args: DeliveryZonedAddressDetailsFragmentArgs by navArgs()

    /**
     * Holds the text-change subscriptions. onDestroyView clears it so it can be reused for the
     * next view, and onDestroy disposes it for good.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Has no inputs until setupForm passes it the layouts of the current view. After that it
     * checks required fields and builds the input model from them.
     */
    private val formManager = DeliveryZonedAddressFormManager()
    /**
     * Created on the first autocomplete query and then reused for the life of the fragment
     * instance. It needs an attached context at that moment.
     */
    private val placesClient: PlacesClient by lazy { Places.createClient(requireContext()) }
    /**
     * Backs the city suggestions. fetchCity replaces its whole contents on each successful
     * prediction response.
     */
    private val cityInputAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1
        )
    }
    /**
     * Backs the street suggestions and is refilled by fetchStreet in the same way as the city
     * adapter.
     */
    private val streetInputAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1
        )
    }

    /**
     * Offers every DeliveryType value. The save handler casts the selected item to DeliveryType,
     * so this adapter's items must stay of that type.
     */
    private val deliveryPlacesAdapter: SpinnerDeliveryTypesAdapter by lazy {
        SpinnerDeliveryTypesAdapter(requireContext(), DeliveryType.values())
    }

    /**
     * Starts without data and is filled by the SubmitDeliveryHours command. The save handler casts
     * its selected item to UiDeliveryHour.
     */
    private val deliveryTimesAdapter: SpinnerDeliveryHourAdapter by lazy {
        SpinnerDeliveryHourAdapter(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate, so the view model is started once per fragment instance and not
        // again each time the view is recreated.
        viewModel.onScreenStarted(args.mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_delivery_zoned_address_details,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        styleViews()
        setupToolbar()
        setupSpinners()
        setupForm()
        setupButtonsListeners()
        observeLiveData()
        requireView().findViewById<Spinner>(R.id.deliveryPlacesSpinner).adapter = deliveryPlacesAdapter
        // A trailing asterisk is appended to each required field's header or hint. Spanny builds
        // the resulting CharSequence from the string resource.
        requireView().findViewById<TextView>(R.id.deliveryPlacesSpinnerHeader).text = Spanny(getString(R.string.addressplaceOfDelivery)).append("*")
        requireView().findViewById<TextView>(R.id.deliveryTimesSpinnerHeader).text = Spanny(getString(R.string.addressdeliveryHours)).append("*")
        requireView().findViewById<TextInputLayout>(R.id.cityInput).hint = Spanny(getString(R.string.addresslocality)).append("*")
        requireView().findViewById<TextInputLayout>(R.id.streetInput).hint = Spanny(getString(R.string.addressstreet)).append("*")
        requireView().findViewById<TextInputLayout>(R.id.postcodeInput).hint = Spanny(getString(R.string.addresspostcode)).append("*")
        requireView().findViewById<TextInputLayout>(R.id.buildingNumberInput).hint = Spanny(getString(R.string.addressbuildingNumber)).append("*")
    }

    override fun onDestroyView() {
        // The form manager and the text-change subscriptions reference the current view hierarchy,
        // so they are released with it and set up again in onViewCreated.
        formManager.clear()
        // clear() disposes the current subscriptions but keeps the container usable, so
        // listenForTextChanges can add new ones after the view is recreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Anything still held by the fragment instance is released here.
        formManager.clear()
        // After dispose(), the container is terminal: RxJava disposes anything added to it
        // immediately.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    // region LiveData observers

    private fun observeLiveData() {
        // Each state emission repaints the whole screen. Commands arrive as a list and are handled
        // in list order.
        viewModel.screenState.observeBy(::renderState)
        viewModel.commands.observeBy { command ->
            command.forEach(::renderCommand)
        }
    }

    private fun renderState(state: DeliveryZonedAddressState) {
        // Only the five basic-address inputs are enabled or disabled by basicLayoutEnabled. The
        // detail inputs are not touched here.
        requireView().findViewById<View>(R.id.progressBar).isVisible = state.isLoading

        val inputs = listOf(
            requireView().findViewById<TextInputLayout>(R.id.cityInput),
            requireView().findViewById<TextInputLayout>(R.id.postcodeInput),
            requireView().findViewById<TextInputLayout>(R.id.streetInput),
            requireView().findViewById<TextInputLayout>(R.id.apartmentNumberInput),
            requireView().findViewById<TextInputLayout>(R.id.buildingNumberInput)
        )
        inputs.forEach { it.isEnabled = state.basicLayoutEnabled }

        // The validate button is tied to the same flag as the basic inputs, while the change link,
        // details layout and save button share detailsLayoutVisible.
        requireView().findViewById<View>(R.id.validateBasicAddressButton).isVisible = state.basicLayoutEnabled
        requireView().findViewById<View>(R.id.changeDeliveryAddress).isVisible = state.detailsLayoutVisible
        requireView().findViewById<View>(R.id.detailsLayout).isVisible = state.detailsLayoutVisible
        requireView().findViewById<View>(R.id.saveAddressButton).isVisible = state.detailsLayoutVisible

        requireView().findViewById<ProgressWebView>(R.id.deliveryTimeInfo).apply {
            // An empty info string hides its web view. The content is still set in that case, so
            // the view holds matching (empty) content if it is shown later.
            isVisible = state.deliveryTimeInfo.isNotEmpty()
            setContentCenter(state.deliveryTimeInfo)
            stopLoading()
        }

        requireView().findViewById<ProgressWebView>(R.id.deliveryPlaceInfo).apply {
            isVisible = state.deliveryPlaceInfo.isNotEmpty()
            setContentCenter(state.deliveryPlaceInfo)
            stopLoading()
        }
    }

    private fun renderCommand(command: DeliveryZonedAddressCommand) {
        when (command) {
            is DeliveryZonedAddressCommand.RenderValidations -> formManager.showInputsErrors(requireContext(), command.validations)
            is DeliveryZonedAddressCommand.ShowErrorDialog -> showErrorMessageDialog(resolveErrorMessage(requireContext(), command.cause))
            is DeliveryZonedAddressCommand.PopulateInputs -> formManager.populateInputs(command.address)
            is DeliveryZonedAddressCommand.SubmitDeliveryHours -> deliveryTimesAdapter.submitList(command.hours)
            is DeliveryZonedAddressCommand.SelectDeliveryHour -> requireView().findViewById<Spinner>(R.id.deliveryTimesSpinner).setSelection(command.selectedIndex)
            is DeliveryZonedAddressCommand.SelectDeliveryPlace -> requireView().findViewById<Spinner>(R.id.deliveryPlacesSpinner).setSelection(command.selectedIndex)
            is DeliveryZonedAddressCommand.ShowErrorSnackBar -> errorHandler.makeError(command.cause)
            // The snackbar outlives this screen (it follows NavigateBack), so it goes on the activity's content view.
            is DeliveryZonedAddressCommand.ShowSnackBar -> Snackbar.make(requireActivity().findViewById(android.R.id.content), command.message, Snackbar.LENGTH_SHORT).show()
            is DeliveryZonedAddressCommand.ShowToast -> Toast.makeText(requireContext(), command.message, Toast.LENGTH_LONG).show()
            // Pops this screen off the navigation back stack.
            DeliveryZonedAddressCommand.NavigateBack -> findNavController().navigateUp()
        }
    }

    // endregion

    // region Views setup

    private fun setupButtonsListeners() {
        requireView().findViewById<MaterialButton>(R.id.validateBasicAddressButton).setOnClickListener {
            hideSoftKeyboard()
            // Required fields are checked locally first. The view model receives the input model
            // only when this check passes; otherwise a generic fill-all-fields error is shown.
            if (formManager.isFormValid()) {
                viewModel.onValidateClicked(formManager.getInputModel())
            } else {
                errorHandler.makeError(R.string.globalerrorsfillAllRequiredFields)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.saveAddressButton).setOnClickListener {
            hideSoftKeyboard()
            if (formManager.isFormValid()) {
                val selectedPlace = requireView().findViewById<Spinner>(R.id.deliveryPlacesSpinner).selectedItem as DeliveryType
                val selectedHour = requireView().findViewById<Spinner>(R.id.deliveryTimesSpinner).selectedItem as UiDeliveryHour
                // The form's deliveryPlace is overwritten with the selected enum constant's name,
                // so the model carries the name string while the enum itself is passed separately.
                val model = formManager.getInputModel().copy(deliveryPlace = selectedPlace.name)
                viewModel.onSaveClicked(model, selectedPlace, selectedHour)
            } else {
                errorHandler.makeError(R.string.globalerrorsfillAllRequiredFields)
            }
        }

        requireView().findViewById<View>(R.id.changeDeliveryAddress).setOnClickListener { viewModel.onChangeAddressClicked() }
    }

    private fun setupSpinners() {
        requireView().findViewById<Spinner>(R.id.deliveryPlacesSpinner).adapter = deliveryPlacesAdapter
        requireView().findViewById<Spinner>(R.id.deliveryTimesSpinner).adapter = deliveryTimesAdapter
    }

    private fun setupToolbar() {
        requireView().findViewById<CustomToolbar>(R.id.toolbar).apply {
            // All three toolbar values come from the mode, so the Adding and Editing screens
            // differ without separate layouts.
            setToolbarTitle(args.mode.toolbarTitle)
            setLeftActionIcon(args.mode.leftToolbarIcon)
            setRightActionIcon(args.mode.rightToolbarIcon)
            setOnLeftActionClick {
                // With Adding, the left action does nothing. With Editing, it navigates back.
                when (val mode = args.mode) {
                    is DeliveryZonedAddressDetailsMode.Adding -> Unit
                    is DeliveryZonedAddressDetailsMode.Editing -> findNavController().navigateUp()
                }
            }
            setOnRightActionClick {
                // With Adding, the right action closes the screen. With Editing, it asks for
                // confirmation before deleting the address.
                when (val mode = args.mode) {
                    is DeliveryZonedAddressDetailsMode.Adding -> findNavController().navigateUp()
                    is DeliveryZonedAddressDetailsMode.Editing -> showConfirmDeleteDialog()
                }
            }
        }
    }

    private fun setupForm() {
        formManager.init(
            inputs = DeliveryAddressInputs.values().associateWith {
                // The `when` is used as an expression, so it must cover every
                // DeliveryAddressInputs constant. A new constant will not compile until it is
                // mapped to a layout here.
                when (it) {
                    CITY -> requireView().findViewById(R.id.cityInput)
                    POSTCODE -> requireView().findViewById(R.id.postcodeInput)
                    STREET -> requireView().findViewById(R.id.streetInput)
                    BUILDING_NUMBER -> requireView().findViewById(R.id.buildingNumberInput)
                    APARTMENT_NUMBER -> requireView().findViewById(R.id.apartmentNumberInput)
                    STAIRCASE -> requireView().findViewById(R.id.staircaseInput)
                    FLOOR -> requireView().findViewById(R.id.floorInput)
                    STAIRCASE_CODE -> requireView().findViewById(R.id.staircaseCodeInput)
                    GATE_CODE -> requireView().findViewById(R.id.gateCodeInput)
                    ADDITIONAL_INFORMATION -> requireView().findViewById(R.id.additionalInformationInput)
                }
            },
            onUpdate = viewModel::onInputFinished
        )

        // The autocomplete views display the suggestion lists that fetchCity and fetchStreet fill.
        requireView().findViewById<AutoCompleteTextView>(R.id.cityAutocompleteInput).setAdapter(cityInputAdapter)
        requireView().findViewById<AutoCompleteTextView>(R.id.streetAutocompleteInput).setAdapter(streetInputAdapter)

        requireView().findViewById<TextInputLayout>(R.id.cityInput).let {
            listenForTextChanges(it, ::fetchCity)
        }

        requireView().findViewById<TextInputLayout>(R.id.streetInput).let {
            listenForTextChanges(it, ::fetchStreet)
        }
    }

    private fun listenForTextChanges(input: TextInputLayout, onTextChanged: (String) -> Unit) {
        // The text-change subscription is added to the shared container, so it is released
        // together with the view.
        compositeDisposable += input.requireEditText().textChangeEvents()
            .skipInitialValue()
            .filter { it.text.length >= 2 }
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTextChanged.invoke(it.text.toString()) }
    }

    private fun fetchCity(query: String) {
        // The query is restricted to the company's country code and to city results. Only success
        // is handled, so a failed request leaves the previous suggestions in place.
        placesClient
            .findAutocompletePredictions(
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setCountry(appPreferences.companyStorage.countryCode)
                    .setTypeFilter(TypeFilter.CITIES)
                    .build()
            )
            .addOnSuccessListener {
                cityInputAdapter.clear()
                // getPrimaryText(null) returns the main part of each prediction without any style
                // spans applied.
                cityInputAdapter.addAll(it.autocompletePredictions.map { it.getPrimaryText(null).toString() })
                cityInputAdapter.notifyDataSetChanged()
            }
    }

    private fun fetchStreet(query: String) {
        // The entered city narrows the street suggestions
        val city = requireView().findViewById<TextInputLayout>(R.id.cityInput).getInputText() + " "
        placesClient
            .findAutocompletePredictions(
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(city + query)
                    .setCountry(appPreferences.companyStorage.countryCode)
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .build()
            )
            .addOnSuccessListener {
                streetInputAdapter.clear()
                streetInputAdapter.addAll(it.autocompletePredictions.map { it.getPrimaryText(null).toString() })
                streetInputAdapter.notifyDataSetChanged()
            }
    }

    // endregion

    // region Styles

    private fun styleViews() {
        // The basic inputs and the detail inputs both go through styleTextInputLayout. The
        // white-background helper additionally styles the spinners and info web views.
        styleViewsWithStandardBackground()
        styleViewsWithWhiteBackground()

        styleProvider.styleToolbar(requireView().findViewById<CustomToolbar>(R.id.toolbar))
        styleProvider.styleButtonColor(requireView().findViewById<Button>(R.id.validateBasicAddressButton))
        styleProvider.styleButtonColor(requireView().findViewById<Button>(R.id.saveAddressButton))
        styleProvider.styleProgressBar(requireView().findViewById<ProgressBar>(R.id.innerProgressBar))
        styleProvider.styleTextViewWithMainColor(requireView().findViewById<TextView>(R.id.changeAddressTextView))
        styleProvider.styleDrawableWithMainColor(requireView().findViewById<ImageView>(R.id.changeAddressImageView))
        styleProvider.styleTextViewWithMainColor(requireView().findViewById<TextView>(R.id.deliveryTimesSpinnerHeader))
        styleProvider.styleTextViewWithMainColor(requireView().findViewById<TextView>(R.id.deliveryPlacesSpinnerHeader))
    }

    private fun styleViewsWithStandardBackground() {
        val inputs = listOf(
            requireView().findViewById<TextInputLayout>(R.id.cityInput),
            requireView().findViewById<TextInputLayout>(R.id.postcodeInput),
            requireView().findViewById<TextInputLayout>(R.id.streetInput),
            requireView().findViewById<TextInputLayout>(R.id.apartmentNumberInput),
            requireView().findViewById<TextInputLayout>(R.id.buildingNumberInput)
        )

        inputs.forEach { styleProvider.styleTextInputLayout(it) }
    }

    private fun styleViewsWithWhiteBackground() {
        val inputs = listOf(
            requireView().findViewById<TextInputLayout>(R.id.staircaseInput),
            requireView().findViewById<TextInputLayout>(R.id.floorInput),
            requireView().findViewById<TextInputLayout>(R.id.staircaseCodeInput),
            requireView().findViewById<TextInputLayout>(R.id.gateCodeInput),
            requireView().findViewById<TextInputLayout>(R.id.additionalInformationInput)
        )

        inputs.forEach { styleProvider.styleTextInputLayout(it) }

        val spinners = listOf(
            requireView().findViewById<Spinner>(R.id.deliveryPlacesSpinner),
            requireView().findViewById<Spinner>(R.id.deliveryTimesSpinner)
        )

        spinners.forEach { styleProvider.styleSpinnerWhiteBackground(it) }

        val webViews = listOf(
            requireView().findViewById<ProgressWebView>(R.id.deliveryTimeInfo),
            requireView().findViewById<ProgressWebView>(R.id.deliveryPlaceInfo)
        )

        webViews.forEach{ styleProvider.styleWebViewBackgroundColor(it) }
    }

    // endregion

    private fun showErrorMessageDialog(message: String) {
        // The popup has no title and uses the provider's main color.
        AppDialog.closeOnlyPopup(
            context = requireContext(),
            title = null,
            message = message,
            mainColor = styleProvider.mainColor
        )
    }

    private fun showConfirmDeleteDialog() {
        // Only the positive button calls the view model's delete. Cancel just dismisses the
        // dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.addressdeleteAddress)
            .setMessage(R.string.addressdeliveryAddressDeleteConfirmation)
            .setPositiveButton(R.string.globaldelete) { _, _ -> viewModel.deleteAddressClicked() }
            .setNegativeButton(R.string.globalcancel) { _, _ -> }
            .create()
            .apply { show() }
            .let { styleProvider.styleAlertDialog(it) }
    }

    /**
     * Builds the fragment directly with an arguments bundle instead of going through a navigation
     * action.
     */
    companion object {
        /** The form as a page of the delivery-method step (a guest's Delivery tab). */
        fun newInstance(
            mode: DeliveryZonedAddressDetailsMode,
            navigationSource: DeliveryMethodNavigationSource,
            orderDietId: Long?,
            menuTypeAttr: String?,
        ) = DeliveryZonedAddressDetailsFragment().apply {
            // bundleOf throws IllegalArgumentException for values it cannot store, so mode and
            // navigationSource must be types a Bundle accepts. A null orderDietId or menuTypeAttr
            // is stored as null.
            arguments = bundleOf("mode" to mode, "NavigationSource" to navigationSource, "OrderDietId" to orderDietId, "MenuType" to menuTypeAttr)
        }
    }
}
