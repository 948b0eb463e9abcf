/*
 * Runs the pickup-point step of delivery selection: a searchable list of pickup points and, once
 * one is chosen, a details section with a form for contact and company data. The view model drives
 * the screen through two flows: uiState, redrawn in full on each emission, and eventsFlow, one-off
 * commands for navigation, errors, dialogs and form setup. User actions such as search text, list
 * taps, Next, the company checkbox and field edits go back to the view model, which decides what
 * changes. Navigation uses the parent fragment's NavController with actions declared from
 * ChooseADeliveryAddressFragment, so this fragment must be hosted as that fragment's child.
 */
package pl.garrofen.feature.selectpickuppoint.ui

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.binaryfork.spanny.Spanny
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.network.repository.exception.ApiException
import pl.garrofen.base.ui.data.UiCallingCode
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.base.ui.view.webview.ProgressWebView
import pl.garrofen.databinding.FragmentSelectPickupPointBinding
import pl.garrofen.databinding.LayoutUserExistsBinding
import pl.garrofen.extensions.listAdapter
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.chooseadeliveryaddress.ChooseDeliveryAddressStore
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressFragmentDirections
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.DeliveryMethodNavigationSource
import pl.garrofen.feature.common.callingcode.CallingCodeAdapter
import pl.garrofen.feature.common.extensions.dp
import pl.garrofen.feature.common.extensions.selectSpinnerItemByValue
import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.deliveryaddress.ui.model.UserDataInputFields
import pl.garrofen.feature.selectpickuppoint.ui.adapter.PickupPointsListAdapter
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint
import pl.garrofen.utils.CenteredImageSpan
import pl.garrofen.utils.afterTextChangedDebounce
import pl.garrofen.utils.adapter.arrayItemSelectedListener
import pl.garrofen.feature.common.extensions.getInputText
import pl.garrofen.feature.common.extensions.hideSoftKeyboard
import pl.garrofen.feature.common.extensions.requireEditText
import pl.garrofen.feature.common.extensions.setInputText
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SelectPickupPointFragment : Hilt_SelectPickupPointFragment() {

    @Inject lateinit var chooseDeliveryAddressStore: ChooseDeliveryAddressStore

    @Inject lateinit var errorHandler: ErrorHandler

    @Inject lateinit var styleProvider: StyleProvider

    private val binding by viewBinding(FragmentSelectPickupPointBinding::inflate)

    private val viewModel: SelectPickupPointViewModel by viewModels()

    /**
     * Created on first access; row selection and the details button are forwarded straight to the
     * view model, so the adapter holds no selection state of its own.
     */
    private val pickupPointsListAdapter by listAdapter {
        PickupPointsListAdapter(
            styleProvider,
            viewModel::pickupPointSelected,
            viewModel::pickupPointDetailsClicked,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * Both collectors are started before viewModel.onViewCreated() so that state or events it
     * triggers find them running. setupUserDataForm comes last and reads countryCode, hasSession()
     * and navigationSource from the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeUiState()
        observeEvents()
        setupSearchBar()
        setupListeners()
        styleViews()
        viewModel.onViewCreated()
        setupUserDataForm()
    }

    private fun setupRecyclerView() {
        binding.pickupPointsRecycler.adapter = pickupPointsListAdapter
    }

    /**
     * Every emission redraws the whole screen from uiState, so each view property set here must be
     * derived from the state alone. Collection is tied to the view lifecycle, so it stops when the
     * view is destroyed.
     */
    private fun observeUiState() {
        viewModel.uiState
            .onEach { uiState ->
                binding.progressBar.isVisible = uiState.isProgressBarVisible
                pickupPointsListAdapter.submitList(
                    uiState.pickupPointsList,
                )

                // Next is enabled only when a row is both selected and visible; for example, a
                // selected point hidden by the current search filter leaves the button disabled.
                binding.buttonNext.isEnabled = uiState.pickupPointsList.any {
                    it.isSelected && it.isVisible
                }

                // The list with its search bar and the details section are mutually exclusive:
                // userDataLayoutVisible picks which one is shown.
                binding.pickupPointsRecycler.isVisible = !uiState.userDataLayoutVisible
                binding.searchBar.root.isVisible = !uiState.userDataLayoutVisible
                binding.detailsSection.isVisible = uiState.userDataLayoutVisible

                // The first selected row feeds the details header; with none selected the header
                // keeps whatever text it had.
                val selectedPickupPoint = uiState.pickupPointsList.firstOrNull { it.isSelected }
                updatePickupPointDetailsUi(selectedPickupPoint)
                setupDeliveryAddressInfo(uiState.infoDeliveryAddress, uiState.userDataLayoutVisible)

                // The checkbox mirrors state rather than owning it: a tap goes to
                // companyCheckboxClicked, and the new value comes back here, also showing or
                // hiding the company name and tax number fields.
                binding.userDataLayout.companyCheckBox.isChecked = uiState.companyCheckboxSelected
                binding.userDataLayout.companyNameInput.isVisible = uiState.companyCheckboxSelected
                binding.userDataLayout.nipNumberInput.isVisible = uiState.companyCheckboxSelected

                // Reported on every emission, not only on change, so the view model receives the
                // current layout mode each time.
                viewModel.setTabLayoutVisibility(uiState.userDataLayoutVisible)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each event is handled once as it arrives; the when is exhaustive over the event types, so a
     * new event kind needs a branch here.
     */
    private fun observeEvents() {
        viewModel.eventsFlow
            .onEach { event ->
                when (event) {
                    is SelectPickupPointViewModel.SelectPickupPointEvent.ShowError ->
                        showError(event.exception)

                    is SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToPickupPointDetails ->
                        navigateToPickupPointDetails(event.args)

                    SelectPickupPointViewModel.SelectPickupPointEvent.NavigateUp ->
                        navigateUp()

                    is SelectPickupPointViewModel.SelectPickupPointEvent.MakeError ->
                        errorHandler.makeError(event.cause)

                    is SelectPickupPointViewModel.SelectPickupPointEvent.MakeErrorStringRes ->
                        errorHandler.makeError(event.cause)

                    SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToDietConfiguration ->
                        navigateToDietConfiguration()

                    SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToAlaCarteSelection ->
                        navigateToAlaCarteSelection()

                    is SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToAddToCartConfirmation ->
                        navigateToAddToCartConfirmation(event.orderDietId)

                    SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToChooseCaloric ->
                        navigateToChooseCaloricFragment()

                    is SelectPickupPointViewModel.SelectPickupPointEvent.SetupCallingCodesSpinner ->
                        setupCallingCodesSpinner(
                            event.callingCodesList,
                            event.defaultCallingCode,
                        )

                    is SelectPickupPointViewModel.SelectPickupPointEvent.ShowAccountExistsDialog ->
                        showAccountExistsDialog(event.companyName)

                    SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToLogin ->
                        navigateToLogin()

                    is SelectPickupPointViewModel.SelectPickupPointEvent.RenderUserDataFormValidationErrors ->
                        renderUserDataFormValidationErrors(
                            event.validationErrors,
                        )

                    is SelectPickupPointViewModel.SelectPickupPointEvent.PopulateUserDataForm ->
                        populateUserDataForm(event.userData)

                    SelectPickupPointViewModel.SelectPickupPointEvent.NavigateToOrderSummary ->
                        navigateToOrderSummary()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Every text change, including clearing the field, sends the full query to the view model; a
     * null Editable is sent as an empty string.
     */
    private fun setupSearchBar() {
        binding.searchBar.searchQuery.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.searchQueryChanged(s?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
            })

            // The listener returns true for every IME action, so all actions are consumed; only
            // the search action also drops focus and hides the keyboard.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.clearFocus()
                    clearFocus()
                    hideSoftKeyboard()
                }
                true
            }
        }
    }

    /**
     * Next passes the form's input layouts to the view model, which reads and validates them
     * itself rather than receiving plain values.
     */
    private fun setupListeners() {
        binding.buttonNext.setOnClickListener {
            viewModel.nextButtonClicked(getUserDataFormInputFields())
        }

        binding.changeDeliveryAddressButton.setOnClickListener {
            viewModel.onChangePickupPointClicked()
        }

        binding.pickupPointName.setOnClickListener {
            viewModel.onPickupPointNameClicked()
        }
    }

    /**
     * Applies the provider's theme colours to the progress bar, buttons, web view background,
     * checkbox and all six form fields.
     */
    private fun styleViews() {
        with(styleProvider) {
            styleProgressBar(binding.progressBar)
            styleButtonColorState(binding.buttonNext)

            styleWebViewBackgroundColor(binding.infoDeliveryAddress)

            binding.changeDeliveryAddressButton.apply {
                setTextColor(mainColor)
                strokeColor = ColorStateList.valueOf(mainColor)
            }

            styleCheckBox(binding.userDataLayout.companyCheckBox)

            listOf(
                binding.userDataLayout.firstNameInput,
                binding.userDataLayout.lastNameInput,
                binding.userDataLayout.emailInput,
                binding.userDataLayout.phoneNumberInput,
                binding.userDataLayout.companyNameInput,
                binding.userDataLayout.nipNumberInput,
            ).forEach { styleTextInputLayout(it) }
        }
    }

    /**
     * Reports the exception through the shared handler and also puts an inline message in the
     * error view.
     */
    private fun showError(exception: ApiException) {
        errorHandler.makeError(exception)
        binding.errorView.setMessage(R.string.addresserrorslistFetchFailed, ErrorViewIcon.ERROR)
    }

    /**
     * requireParentFragment throws IllegalStateException when there is no parent, and these
     * actions only resolve while the parent's NavController is on ChooseADeliveryAddressFragment;
     * safeNavigate is used for every forward move here.
     */
    private fun navigateToPickupPointDetails(args: UiPickupPoint) {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToPickupPointDetailsFragment(args),
        )
    }

    private fun navigateToDietConfiguration() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToDietConfigurationFragment(),
        )
    }

    private fun navigateToAlaCarteSelection() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToAlaCarteSelectionFragment(),
        )
    }

    private fun navigateToAddToCartConfirmation(orderDietId: Long) {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToAddToCartConfirmationFragment(
                orderDietId,
            ),
        )
    }

    private fun navigateToChooseCaloricFragment() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToChooseCaloricFragment(),
        )
    }

    private fun navigateToOrderSummary() {
        requireParentFragment().findNavController().safeNavigate(
            ChooseADeliveryAddressFragmentDirections.actionChooseADeliveryAddressFragmentToOrderSummaryFragment(),
        )
    }

    /**
     * Pops the parent's back stack rather than this fragment's.
     */
    private fun navigateUp() = requireParentFragment().findNavController().navigateUp()

    /**
     * Builds the header as the point's name, a space string and an info icon tinted with the main
     * colour; tapping the header calls onPickupPointNameClicked.
     */
    private fun updatePickupPointDetailsUi(selectedPickupPoint: UiPickupPoint?) {
        if (selectedPickupPoint == null) return
        val spanny = Spanny(selectedPickupPoint.name)
        spanny.append(binding.root.context.getString(R.string.whiteSpace))
        spanny.append(
            "",
            CenteredImageSpan(
                binding.root.context,
                R.drawable.ic_info,
                color = styleProvider.mainColor,
            ),
        )
        binding.pickupPointName.text = spanny
        binding.formattedAddress.text = getPickupPointAddress(
            selectedPickupPoint.city,
            selectedPickupPoint.address,
        )
    }

    /**
     * For example, city "Gdynia" with address "Main 5" gives "Gdynia, Main 5"; a blank city gives
     * "Main 5"; a blank address gives "Gdynia"; both blank give an empty string.
     */
    private fun getPickupPointAddress(city: String, address: String) = when {
        city.isNotBlank() && address.isNotBlank() -> "$city, $address"
        city.isBlank() -> {
            if (address.isNotBlank()) {
                address
            } else {
                ""
            }
        }

        else -> city
    }

    /**
     * The info box appears only when there is non-blank text and the details section is showing;
     * otherwise it is hidden, so switching back to the list always hides it.
     */
    private fun setupDeliveryAddressInfo(
        deliveryAddressInfo: String,
        userDataLayoutVisible: Boolean,
    ) {
        if (deliveryAddressInfo.isNotBlank() && userDataLayoutVisible) {
            binding.infoDeliveryAddress.isVisible = true
            binding.infoDeliveryAddress.setContentCenter(deliveryAddressInfo)
            binding.infoDeliveryAddress.stopLoading()
        } else {
            binding.infoDeliveryAddress.isVisible = false
        }
    }

    /**
     * The drawable is mutated before tinting so the change does not reach other users of the same
     * resource. The resource must be a GradientDrawable; if it cannot be loaded, the web view
     * keeps its current background.
     */
    private fun styleWebViewBackgroundColor(webView: ProgressWebView) {
        (
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.progress_web_view_background_round_corners,
            )?.mutate() as GradientDrawable?
        )?.let { backgroundDrawable ->
            backgroundDrawable.setTint(styleProvider.disclaimerColor)
            // Radius is 8 converted by the dp extension, so corners match across screen densities.
            backgroundDrawable.cornerRadius = 8f.dp
            webView.background = backgroundDrawable
        }
    }

    /**
     * Preselects the entry whose code equals defaultCallingCode, falling back to the first entry;
     * an empty list returns before any adapter or listener is set.
     */
    private fun setupCallingCodesSpinner(
        countryCallingCodes: List<UiCallingCode>,
        defaultCallingCode: String,
    ) {
        val callingCode = countryCallingCodes.firstOrNull {
            it.callingCode == defaultCallingCode
        } ?: countryCallingCodes.firstOrNull() ?: return

        binding.userDataLayout.callingCodeSpinner.apply {
            adapter = CallingCodeAdapter(
                requireContext(),
                countryCallingCodes,
            )
            // Set before selecting the item, so the initial selection may also reach
            // onCallingCodeSelected.
            onItemSelectedListener = arrayItemSelectedListener(
                viewModel::onCallingCodeSelected,
            )
            // selectSpinnerItemByValue picks the chosen code after the adapter is attached.
            selectSpinnerItemByValue(callingCode)
        }
    }

    /**
     * Maps every UserDataInputFields entry, in declaration order, to its layout. The when must be
     * exhaustive, so adding an enum entry forces a new branch here. The map is rebuilt on each
     * call and holds only binding references.
     */
    private fun getUserDataFormInputFields() = UserDataInputFields.entries.associateWith { field ->
        when (field) {
            UserDataInputFields.FIRST_NAME -> {
                binding.userDataLayout.firstNameInput
            }

            UserDataInputFields.LAST_NAME -> {
                binding.userDataLayout.lastNameInput
            }

            UserDataInputFields.EMAIL -> {
                binding.userDataLayout.emailInput
            }

            UserDataInputFields.PHONE_NUMBER -> {
                binding.userDataLayout.phoneNumberInput
            }

            UserDataInputFields.COMPANY_NAME -> {
                binding.userDataLayout.companyNameInput
            }

            UserDataInputFields.COMPANY_NIP_NUMBER -> {
                binding.userDataLayout.nipNumberInput
            }
        }
    }

    /**
     * Field hints use the required template around each field's label, so every field, company
     * ones included, is labelled as required.
     */
    private fun setupUserDataForm() {
        with(binding.userDataLayout) {
            firstNameInput.hint =
                getString(R.string.required_template, getString(R.string.userfirstName))

            lastNameInput.hint =
                getString(R.string.required_template, getString(R.string.userlastName))

            emailInput.hint =
                getString(R.string.required_template, getString(R.string.useremail))

            phoneNumberInput.hint =
                getString(R.string.required_template, getString(R.string.userphone))

            companyNameInput.hint =
                getString(R.string.required_template, getString(R.string.usercompanyName))

            nipNumberInput.hint =
                getString(R.string.required_template, getString(R.string.usernip))

            companyCheckBox.setOnClickListener {
                viewModel.companyCheckboxClicked()
            }

            // Numeric tax id input for Poland, free text elsewhere
            val (inputType, filters) = when (viewModel.countryCode) {
                "pl" -> {
                    // Example: in Poland at most 10 characters with a numeric keyboard; elsewhere
                    // at most 50 characters of free text.
                    TYPE_CLASS_NUMBER to arrayOf<InputFilter>(LengthFilter(10))
                }

                else -> TYPE_CLASS_TEXT to arrayOf<InputFilter>(LengthFilter(50))
            }

            // Input type and filters are set once, from the country code read when the form is
            // built.
            nipNumberEditText.inputType = inputType
            nipNumberEditText.filters = filters

            // Live validation is wired only for users without a session, and not when arriving
            // from ORDER_DIET; otherwise fields are checked only via events from the view model.
            if (
                !viewModel.hasSession() &&
                viewModel.navigationSource != DeliveryMethodNavigationSource.ORDER_DIET
            ) {
                // One listener per field; validateUserFormField returns a string resource id for
                // an error, or null when the field is valid.
                getUserDataFormInputFields().forEach { (field, inputLayout) ->
                    inputLayout.requireEditText().apply {
                        if (field == UserDataInputFields.EMAIL) {
                            // Email is checked only after 1000 ms without typing, so the existence
                            // check below is not sent on every keystroke.
                            afterTextChangedDebounce(
                                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                                debounceTimeMillis = 1000,
                            ) {
                                val errorMessageResId =
                                    viewModel.validateUserFormField(field, inputLayout)

                                inputLayout.error = if (errorMessageResId != null) {
                                    getString(errorMessageResId)
                                } else {
                                    // Only a valid address triggers checkIfUserExists, and its
                                    // error is cleared at the same time.
                                    viewModel.checkIfUserExists(inputLayout.getInputText())
                                    null
                                }
                            }
                        } else {
                            // Other fields are validated on every change, so an error shows or
                            // clears as the user types.
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    val errorMessageResId =
                                        viewModel.validateUserFormField(field, inputLayout)

                                    inputLayout.error = if (errorMessageResId != null) {
                                        getString(errorMessageResId)
                                    } else {
                                        null
                                    }
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int,
                                ) = Unit

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int,
                                ) = Unit
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns quietly if the fragment has no context. The dialog is shown first and its views
     * filled afterwards; the close and continue buttons only dismiss it, while the login button
     * goes through the view model, which answers with NavigateToLogin.
     */
    private fun showAccountExistsDialog(companyName: String) {
        val ctx = context ?: return
        val dialogBinding = LayoutUserExistsBinding.inflate(LayoutInflater.from(ctx))

        val dialog = MaterialAlertDialogBuilder(ctx)
            .setView(dialogBinding.root)
            .show()

        dialogBinding.apply {
            infoUserAlreadyExists.text =
                getString(R.string.useraccountAlreadyExists, companyName)

            styleProvider.styleDrawableWithMainColor(closeButton)
            styleProvider.styleButtonColor(goToLoginButton)

            continueButton.apply {
                setTextColor(styleProvider.mainColor)
                strokeColor = ColorStateList.valueOf(styleProvider.mainColor)
            }

            closeButton.setOnClickListener {
                dialog.dismiss()
            }

            continueButton.setOnClickListener {
                dialog.dismiss()
            }

            goToLoginButton.setOnClickListener {
                viewModel.navigateToLogin()
            }
        }
    }

    /**
     * Sets result code 5555 on the host activity and finishes it; if the fragment is detached,
     * nothing happens.
     */
    private fun navigateToLogin() {
        activity?.apply {
            setResult(5555)
            finish()
        }
    }

    /**
     * For each error, sets the message on the matching field. Fields with no error in the list
     * keep any earlier message, and if one field appears twice, the last message wins.
     */
    private fun renderUserDataFormValidationErrors(
        validationErrors: List<Pair<UserDataInputFields, Int>>,
    ) {
        val userDataFormInputFields = getUserDataFormInputFields()

        validationErrors.forEach { (field, errorMessageResId) ->
            val errorMessage = getString(errorMessageResId)

            userDataFormInputFields.forEach { (formField, inputLayout) ->
                if (field == formField) {
                    inputLayout.error = errorMessage
                }
            }
        }
    }

    /**
     * Fills every form field from userData through setInputText, one branch per enum entry.
     */
    private fun populateUserDataForm(userData: UserData) {
        val userDataFormInputFields = getUserDataFormInputFields()

        userDataFormInputFields.forEach { (field, inputLayout) ->
            when (field) {
                UserDataInputFields.FIRST_NAME -> {
                    inputLayout.setInputText(userData.firstName)
                }

                UserDataInputFields.LAST_NAME -> {
                    inputLayout.setInputText(userData.lastName)
                }

                UserDataInputFields.EMAIL -> {
                    inputLayout.setInputText(userData.email)
                }

                UserDataInputFields.PHONE_NUMBER -> {
                    inputLayout.setInputText(userData.phoneNumber)
                }

                UserDataInputFields.COMPANY_NAME -> {
                    inputLayout.setInputText(userData.companyName)
                }

                UserDataInputFields.COMPANY_NIP_NUMBER -> {
                    inputLayout.setInputText(userData.nipNumber)
                }
            }
        }
    }

    /**
     * Argument keys for the bundle built in newInstance.
     */
    companion object {
        const val SELECT_PICKUP_POINT_KEY = "SelectPickupPointArgs"
        const val NAVIGATION_SOURCE = "NavigationSource"
        const val ORDER_DIET_ID = "OrderDietId"
        const val USER_DATA = "UserData"
        const val MENU_TYPE = "MenuType"

        /**
         * Null ids, user data and menu type are stored as null values. bundleOf accepts only types
         * a Bundle can hold and throws IllegalArgumentException otherwise.
         */
        fun newInstance(
            selectedPickupPoint: Long?,
            navigationSource: DeliveryMethodNavigationSource,
            orderDietId: Long?,
            userData: UserData?,
            menuType: String?,
        ) = SelectPickupPointFragment().apply {
            arguments = bundleOf(
                SELECT_PICKUP_POINT_KEY to selectedPickupPoint,
                NAVIGATION_SOURCE to navigationSource,
                ORDER_DIET_ID to orderDietId,
                USER_DATA to userData,
                MENU_TYPE to menuType,
            )
        }
    }
}
