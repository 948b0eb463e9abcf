/*
 * Supplies the data for a delivery-address chooser screen. A refresh signal is switch-mapped into
 * the provider's fetch, which yields a FetchState of list items. A separate mutable item list
 * holds the rows the screen shows; their checked flags are changed in place and later read back to
 * build the selected-address data. The provider is built here from the injected repository and a
 * new mapper, and is disposed when the ViewModel is cleared.
 */
package pl.garrofen.feature.chooseadeliveryaddress.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pl.garrofen.feature.chooseadeliveryaddress.ChooseADeliveryAddressResponseMapper
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiAddNewDeliveryAddressButton
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiChooseADeliveryAddressItem
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiDeliveryAddress
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.common.order.SelectedDeliveryAddressData

@HiltViewModel
class ChooseADeliveryAddressViewModel @Inject constructor(
    deliveryAddressRepository: DeliveryAddressRepository
) : ViewModel() {

    private val chooseADeliveryAddressResponseMapper = ChooseADeliveryAddressResponseMapper()
    private val chooseADeliveryAddressProvider = ChooseADeliveryAddressProvider(
        deliveryAddressRepository,
        chooseADeliveryAddressResponseMapper
    )

    /**
     * Starting with Unit makes switchMap run once as soon as the state is first observed, so
     * addresses load without a call to refreshDeliveryAddresses.
     */
    private val refreshLiveData = MutableLiveData(Unit)

    val deliveryAddressFetchState: LiveData<FetchState<List<UiChooseADeliveryAddressItem>>> =
        refreshLiveData.switchMap {
            chooseADeliveryAddressProvider.getDeliveryAddresses()
        }

    fun refreshDeliveryAddresses() {
        // postValue can be called from any thread; several calls made before it is dispatched
        // result in a single fetch.
        refreshLiveData.postValue(Unit)
    }

    val deliveryAddressItem = MutableLiveData<List<UiChooseADeliveryAddressItem>>()

    fun selectCurrentDeliveryAddressItem(id: Long) {
        // Only addresses whose userAddressId equals id end up checked and all others are
        // unchecked; an unknown id unchecks every address. Non-address rows are not touched.
        deliveryAddressItem.value?.forEach {
            if (it is UiDeliveryAddress) it.isChecked = it.userAddressId == id
        }
        // The items were changed in place, so assigning the same list again is what notifies
        // observers.
        deliveryAddressItem.value = deliveryAddressItem.value
    }

    fun createItems() {
        deliveryAddressItem.value = listOf(UiAddNewDeliveryAddressButton(0L))
    }

    fun getSelectedDeliveryAddress(): SelectedDeliveryAddressData? {
        val deliveryAddresses = deliveryAddressItem.value?.filterIsInstance<UiDeliveryAddress>().orEmpty()

        if (deliveryAddresses.isEmpty()) {
            return null
        }

        // first throws if addresses exist but none is checked.
        val selectedAddress = deliveryAddresses.first { it.isChecked }
        return selectedAddress.let {
            SelectedDeliveryAddressData(
                apartmentNumber = it.apartmentNumber,
                buildingNumber = it.buildingNumber,
                city = it.city,
                country = it.country,
                defaultAddress = it.defaultAddress,
                deliveryHours = it.deliveryHours,
                floor = it.floor,
                gateCode = it.gateCode,
                note = it.note,
                placeOfDelivery = it.placeOfDelivery,
                postcode = it.postcode,
                staircase = it.staircase,
                staircaseCode = it.staircaseCode,
                street = it.street,
                userAddressId = it.userAddressId,
                deliveryCost = it.deliveryCost,
                isOrderForFridayAllowed = it.orderForFridayAllowed,
                isOrderForSaturdayAllowed = it.orderForSaturdayAllowed,
                isOrderForSundayAllowed = it.orderForSundayAllowed,
                deliveryDay = it.deliveryDay,
                deliveryAreaId = it.deliveryAreaId,
                deliveryAreaPlaceId = it.deliveryAreaPlaceId,
                deliveryHourId = it.deliveryHourId,
                itemId = it.itemId
            )
        }
    }


    override fun onCleared() {

        super.onCleared()
        chooseADeliveryAddressProvider.dispose()
    }
}
