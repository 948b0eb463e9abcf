/*
 * Drives a delivery-address screen that adds, edits or deletes an address tied to a delivery zone.
 * UI events set query LiveData fields, and switchMap turns each query into a provider call. The
 * ViewModel observes each call's FetchState stream forever from init. Each observer updates the
 * single DeliveryZonedAddressState, mostly the loading flag and the adding/editing flags, and
 * emits a list of commands for the screen. onScreenStarted must run first so that state.mode is
 * set. Saving in Adding mode also needs an earlier successful address validation, whose result
 * supplies the area ids and coordinates.
 */
package pl.garrofen.feature.deliveryaddress.ui.zoneddetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import javax.inject.Inject
import pl.garrofen.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import pl.garrofen.base.ui.viewmodel.SingleLiveEvent
import pl.garrofen.feature.common.deliveryaddress.DeliveryType
import pl.garrofen.feature.common.deliveryaddress.mapper.DeliveryAddressRequestUiMapper
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.model.getSuccessResult
import pl.garrofen.feature.deliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.deliveryaddress.ui.details.DeliveryAddressDetailsProvider
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryHour
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputValidator
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.DeliveryZonedAddressDetailsMode
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.model.UiDeliveryZonedAddressArea
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.state.DeliveryZonedAddressCommand
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.state.DeliveryZonedAddressState
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.validator.FormValidation

@HiltViewModel
class DeliveryZonedAddressDetailsViewModel @Inject constructor(
    private val defaultProvider: DeliveryAddressDetailsProvider,
    private val zonedProvider: DeliveryZonedAddressDetailsProvider,
    private val addressRequestMapper: DeliveryAddressRequestUiMapper,
    private val appPreferences: AppPreferences,
    @param:ApplicationContext
    private val context: Context
) : ViewModel() {

    /**
     * Starts with a default state, so the non-null read in the state property below does not fail;
     * screenState exposes it read-only.
     */
    private val _screenState = MutableLiveData(DeliveryZonedAddressState())
    val screenState: LiveData<DeliveryZonedAddressState>
        get() = _screenState

    /**
     * Commands are sent as lists so that one event can carry several ordered instructions, such as
     * navigate back and then show a message.
     */
    private val _commands = SingleLiveEvent<List<DeliveryZonedAddressCommand>>()
    val commands: LiveData<List<DeliveryZonedAddressCommand>>
        get() = _commands


    /**
     * Shorthand for the current screen state; every write replaces the whole value through copy,
     * so observers of screenState get a new snapshot each time.
     */
    private var state: DeliveryZonedAddressState
        get() = _screenState.value!!
        set(value) {
            _screenState.value = value
        }

    /**
     * Validation results are not return values of validateInput; they arrive through its
     * validations LiveData, which init observes.
     */
    private val inputValidator = DeliveryAddressInputValidator(DeliveryAddressModel())
    private val validateAddressQuery = MutableLiveData<DeliveryAddressModel>()
    /**
     * switchMap starts a new provider call for each query value and drops the previous source, so
     * only the latest validation's states reach the observer; the value it holds is also what
     * onSaveClicked reads back.
     */
    private val validateAddress: LiveData<FetchState<UiDeliveryZonedAddressArea>> =
        validateAddressQuery.switchMap { zonedProvider.validateAddress(it) }

    private val addAddressQuery = MutableLiveData<UiDeliveryAddressRequest>()
    private val addAddress: LiveData<FetchState<Unit>> =
        addAddressQuery.switchMap { defaultProvider.addDeliveryAddress(it) }

    private val editAddressQuery = MutableLiveData<UiDeliveryAddressRequest>()
    private val editAddress: LiveData<FetchState<String>> =
        editAddressQuery.switchMap { defaultProvider.editDeliveryAddress(it) }

    /**
     * Holds the id of the address to delete; setting it starts the delete call through switchMap.
     */
    private val deleteAddressQuery = MutableLiveData<Long>()
    private val deleteAddress: LiveData<FetchState<Unit>> =
        deleteAddressQuery.switchMap { defaultProvider.deleteDeliveryAddress(it) }

    /**
     * observeForever keeps the switchMap chains active without a lifecycle owner, which is what
     * lets a new query value start a request; onCleared removes these observers.
     */
    init {
        inputValidator.validations.observeForever(::observeValidations)
        validateAddress.observeForever(::observeValidateAddress)
        addAddress.observeForever(::observeAddAddress)
        editAddress.observeForever(::observeEditAddress)
        deleteAddress.observeForever(::observeDeleteAddress)
    }


    fun onScreenStarted(mode: DeliveryZonedAddressDetailsMode) {
        val isAdding = mode is DeliveryZonedAddressDetailsMode.Adding
        val isEditing = mode is DeliveryZonedAddressDetailsMode.Editing
        // Both info texts come from the stored company info and become empty strings when missing.
        val hoursText = appPreferences.getCompanyStorage().companyInfo.infoDeliveryHours.orEmpty()
        val placeText = appPreferences.getCompanyStorage().companyInfo.infoDeliveryPlace.orEmpty()

        // sets initial state
        state = state.copy(
            mode = mode,
            isLoading = false,
            isAdding = isAdding,
            isEditing = isEditing,
            placeText = placeText,
            hoursText = hoursText
        )

        when (mode) {
            DeliveryZonedAddressDetailsMode.Adding -> Unit // noop
            is DeliveryZonedAddressDetailsMode.Editing -> {
                // In Editing mode the screen is prefilled in this order: hour choices first, so
                // that the hour selection index refers to that list, then the place selection,
                // then the input fields. If no hour matches the address's deliveryHourId,
                // indexOfFirst gives -1 and that value is sent unchanged.
                _commands.value = listOf(
                    DeliveryZonedAddressCommand.SubmitDeliveryHours(
                        hours = mode.address.deliveryHoursList
                    ),
                    DeliveryZonedAddressCommand.SelectDeliveryHour(
                        selectedIndex = mode.address.deliveryHoursList
                            .indexOfFirst { it.deliveryHourId == mode.address.deliveryHourId }
                    ),
                    DeliveryZonedAddressCommand.SelectDeliveryPlace(
                        selectedIndex = getSelectedDeliveryPlaceIndex(mode.address),
                    ),
                    DeliveryZonedAddressCommand.PopulateInputs(mode.address),
                )
            }
        }
    }

    /**
     * Maps the address's delivery place to its position among the DeliveryType constants; for
     * example, a match on the third constant gives 2, and no match gives 0.
     */
    private fun getSelectedDeliveryPlaceIndex(address: UiDeliveryAddress): Int {
        val index = DeliveryType.values().indexOfFirst { it == address.deliveryPlace }
        return if (index != -1) {
            index
        } else {
            // falls back to the first delivery type
            0
        }
    }

    /**
     * Nothing is returned here; the outcome comes back through observeValidations as a
     * RenderValidations command.
     */
    fun onInputFinished(key: DeliveryAddressInputs, text: String) {
        inputValidator.validateInput(key, text)
    }

    fun onValidateClicked(inputModel: DeliveryAddressModel) {
        validateAddressQuery.value = inputModel
    }

    fun onSaveClicked(inputModel: DeliveryAddressModel, place: DeliveryType, hour: UiDeliveryHour) {
        // Adding mode needs a successful validation result for the area ids; without one the
        // method returns and nothing is submitted.
        val pair: Pair<Long, Long> = when (val mode = state.mode) {
            DeliveryZonedAddressDetailsMode.Adding -> {
                validateAddress.getSuccessResult()
                    ?.let { Pair(it.deliveryAreaId, it.deliveryAreaPlaceId) }
                    ?: return
            }
            is DeliveryZonedAddressDetailsMode.Editing -> {
                // Editing takes the area from the last successful validation, if any, and otherwise
                // reuses the area stored on the address being edited.
                validateAddress.getSuccessResult()
                    ?.let { Pair(it.deliveryAreaId, it.deliveryAreaPlaceId) }
                    ?: Pair(mode.address.areaId, mode.address.areaPlaceId)
            }
        }

        // Coordinates follow the same choice as the area ids, except that Adding falls back to
        // null latitude and longitude instead of returning.
        val coordinatesPair: Pair<Double?, Double?> = when (val mode = state.mode) {
            DeliveryZonedAddressDetailsMode.Adding -> {
                val coordinates = validateAddress.getSuccessResult()
                coordinates?.let { Pair(it.latitude, it.longitude) } ?: Pair(null, null)
            }
            is DeliveryZonedAddressDetailsMode.Editing -> {
                validateAddress.getSuccessResult()
                    ?.let { Pair(it.latitude, it.longitude) }
                    ?: Pair(mode.address.latitude, mode.address.longitude)
            }
        }

        val args = DeliveryAddressRequestUiMapper.Args(
            addressId = state.mode.addressId,
            deliveryHour = hour,
            deliveryPlace = place,
            deliveryAreaId = pair.first,
            deliveryAreaPlaceId = pair.second,
            latitude = coordinatesPair.first,
            longitude = coordinatesPair.second
        )
        // The mapper merges the typed inputs with the chosen hour, place, area and coordinates
        // into one request.
        val composedInputModel = addressRequestMapper.mapFromNetwork(inputModel, args)

        when (state.mode) {
            // postValue hands the request over asynchronously on the main thread, unlike the
            // direct value writes used by the other query triggers.
            DeliveryZonedAddressDetailsMode.Adding -> addAddressQuery.postValue(composedInputModel)
            is DeliveryZonedAddressDetailsMode.Editing -> editAddressQuery.postValue(composedInputModel)
        }
    }

    fun onChangeAddressClicked() {
        // Only switches the flags back to adding; mode stays as it is, so a later save still
        // follows the mode's rules and uses its address id.
        state = state.copy(isAdding = true, isEditing = false,)
    }

    fun deleteAddressClicked() {
        // Uses the current mode's addressId; the result comes back through observeDeleteAddress.
        deleteAddressQuery.value = state.mode.addressId
    }

    private fun observeValidations(validations: List<FormValidation<DeliveryAddressInputs>>) {
        _commands.value = listOf(DeliveryZonedAddressCommand.RenderValidations(validations))
    }

    private fun observeValidateAddress(fetchState: FetchState<UiDeliveryZonedAddressArea>) {
        when (fetchState) {
            is FetchState.Progress -> {
                state = state.copy(isLoading = true)
            }
            is FetchState.Success -> {
                // A successful validation switches the screen to the editing flags whatever the
                // mode is, and sends the area's delivery hours as the new choices.
                state = state.copy(isLoading = false, isAdding = false, isEditing = true)
                _commands.value = listOf(
                    DeliveryZonedAddressCommand.SubmitDeliveryHours(hours = fetchState.result.deliveryHours)
                )
            }
            is FetchState.Error -> {
                state = state.copy(isLoading = false)
                // Validation errors show a dialog, while add, edit and delete errors show a
                // snackbar.
                _commands.value = listOf(DeliveryZonedAddressCommand.ShowErrorDialog(cause = fetchState.cause))
            }
        }
    }


    private fun observeAddAddress(fetchState: FetchState<Unit>) {
        when (fetchState) {
            is FetchState.Progress -> {
                state = state.copy(isLoading = true)
            }
            is FetchState.Success -> {
                state = state.copy(isLoading = false)
                _commands.value = listOf(
                    DeliveryZonedAddressCommand.NavigateBack,
                    DeliveryZonedAddressCommand.ShowSnackBar(message = R.string.addressdeliveryAddressAdded)
                )
            }
            is FetchState.Error -> {
                state = state.copy(isLoading = false)
                _commands.value = listOf(DeliveryZonedAddressCommand.ShowErrorSnackBar(cause = fetchState.cause))
            }
        }
    }

    private fun observeEditAddress(fetchState: FetchState<String>) {
        when (fetchState) {
            is FetchState.Progress -> {
                state = state.copy(isLoading = true)
            }
            is FetchState.Success -> {
                // The message joins the fixed text and the returned string with a space. If the
                // returned string is empty, only NavigateBack is sent and no toast is shown.
                val message = context.getString(R.string.addressaddressNotificationMessage) + " " + fetchState.result
                val commands = when {
                    fetchState.result.isNotEmpty() -> {
                        listOf(
                            DeliveryZonedAddressCommand.NavigateBack,
                            DeliveryZonedAddressCommand.ShowToast(message = message)
                        )
                    }
                    else -> {
                        listOf(DeliveryZonedAddressCommand.NavigateBack)
                    }
                }
                state = state.copy(isLoading = false)
                _commands.value = commands
            }
            is FetchState.Error -> {
                state = state.copy(isLoading = false)
                _commands.value = listOf(DeliveryZonedAddressCommand.ShowErrorSnackBar(cause = fetchState.cause))
            }
        }
    }

    private fun observeDeleteAddress(fetchState: FetchState<Unit>) {
        when (fetchState) {
            is FetchState.Progress -> {
                state = state.copy(isLoading = true)
            }
            is FetchState.Success -> {
                state = state.copy(isLoading = false)
                // NavigateBack comes before the snackbar in the list, matching the add flow.
                _commands.value = listOf(
                    DeliveryZonedAddressCommand.NavigateBack,
                    DeliveryZonedAddressCommand.ShowSnackBar(
                        message = R.string.addressdeleteDeliveryAddressSuccess
                    )
                )
            }
            is FetchState.Error -> {
                state = state.copy(isLoading = false)
                _commands.value = listOf(DeliveryZonedAddressCommand.ShowErrorSnackBar(cause = fetchState.cause))
            }
        }
    }


    /**
     * Removes the observers that init registered with observeForever, then disposes both providers
     * before the base cleanup.
     */
    override fun onCleared() {
        inputValidator.validations.removeObserver(::observeValidations)
        validateAddress.removeObserver(::observeValidateAddress)
        addAddress.removeObserver(::observeAddAddress)
        editAddress.removeObserver(::observeEditAddress)
        deleteAddress.removeObserver(::observeDeleteAddress)
        zonedProvider.dispose()
        defaultProvider.dispose()
        super.onCleared()
    }
}
