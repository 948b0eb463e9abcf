/*
 * Backs the delivery address details screen: it validates each input as the user finishes it,
 * loads delivery areas once at construction, and turns button clicks into add, edit or delete
 * requests. Each click sets a trigger LiveData whose switchMap calls the matching provider method
 * and exposes its FetchState. Because switchMap only observes its source while the result has an
 * active observer, the screen must observe the state LiveData for a click to reach the network.
 * onCleared disposes both providers.
 */
package pl.garrofen.feature.deliveryaddress.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.deliveryaddress.ui.details.model.DeliveryAddressModel
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryAddressRequest
import pl.garrofen.feature.deliveryaddress.ui.details.model.UiDeliveryArea
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputValidator
import pl.garrofen.feature.deliveryaddress.ui.details.validator.DeliveryAddressInputs
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.validator.FormValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Unit

@HiltViewModel
class DeliveryAddressDetailsViewModel @Inject constructor(
    repository: DeliveryAddressRepository,
    appPreferences: AppPreferences
) : ViewModel() {
    private val validator = DeliveryAddressInputValidator(DeliveryAddressModel())
    val validations: LiveData<List<FormValidation<DeliveryAddressInputs>>> = validator.validations

    private val deliveryAreasProvider = DeliveryAreasProvider(repository)
    private val deliveryAddressProvider = DeliveryAddressDetailsProvider(repository, appPreferences)

    /**
     * Fetched eagerly, once per ViewModel, so screen recreations reuse this result instead of
     * fetching again.
     */
    private val deliveryAreasFetchState: LiveData<FetchState<List<UiDeliveryArea>>> =
            deliveryAreasProvider.getDeliveryAreas()

    private val _addDeliveryAddress = MutableLiveData<UiDeliveryAddressRequest>()
    /**
     * A new request value swaps the observed source; since the provider returns the same LiveData
     * each time, observers stay on one state stream.
     */
    val deliveryAddressAddState: LiveData<FetchState<Unit>> =
            _addDeliveryAddress.switchMap { deliveryAddressProvider.addDeliveryAddress(it) }

    private val _editDeliveryAddress = MutableLiveData<UiDeliveryAddressRequest>()
    val deliveryAddressEditState: LiveData<FetchState<String>> =
            _editDeliveryAddress.switchMap { deliveryAddressProvider.editDeliveryAddress(it) }

    private val _deleteDeliveryAddress = MutableLiveData<Long>()
    val deliveryAddressDeleteState: LiveData<FetchState<Unit>> =
            _deleteDeliveryAddress.switchMap { deliveryAddressProvider.deleteDeliveryAddress(it) }

    fun getDeliveryAreasFetchState(): LiveData<FetchState<List<UiDeliveryArea>>> = deliveryAreasFetchState

    fun onInputFinished(key: DeliveryAddressInputs, text: String) {
        validator.validateInput(key, text)
    }

    fun onSaveButtonClicked(deliveryAddress: UiDeliveryAddressRequest) {
        // Assigns through setValue, so this must be called on the main thread.
        _editDeliveryAddress.value = deliveryAddress
    }

    fun onAddButtonClicked(deliveryAddress: UiDeliveryAddressRequest) {
        _addDeliveryAddress.value = deliveryAddress
    }

    fun onDeleteClicked(id: Long) {
        _deleteDeliveryAddress.value = id
    }

    /**
     * Disposing here stops pending requests from posting into states nobody observes any more.
     */
    override fun onCleared() {
        deliveryAreasProvider.dispose()
        deliveryAddressProvider.dispose()
    }
}
