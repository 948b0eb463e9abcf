package pl.garrofen.feature.chooseadeliveryaddress.ui

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.garrofen.feature.chooseadeliveryaddress.ChooseADeliveryAddressResponseMapper
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiAddNewDeliveryAddressButton
import pl.garrofen.feature.chooseadeliveryaddress.ui.model.UiChooseADeliveryAddressItem
import pl.garrofen.feature.common.deliveryaddress.repository.DeliveryAddressRepository

/** The user's saved addresses (`GET users/addresses`) as the delivery step's list, ending with "add new address". */
class ChooseADeliveryAddressProvider @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository,
) {

    sealed class DeliveryAddressListResult {
        data class Success(val delegatesList: List<UiChooseADeliveryAddressItem>) : DeliveryAddressListResult()
        data class Error(val exception: Throwable) : DeliveryAddressListResult()
    }

    /** No saved address is a list with only the add button (the mapper reports it as [NoDeliveryAddressException]). */
    suspend fun getDeliveryAddressList(): DeliveryAddressListResult = withContext(Dispatchers.IO) {
        try {
            val addresses = ChooseADeliveryAddressResponseMapper()
                .mapFromNetwork(deliveryAddressRepository.getDeliveryAddresses().blockingGet()).addresses
            DeliveryAddressListResult.Success(addresses + UiAddNewDeliveryAddressButton(0L))
        } catch (noAddress: NoDeliveryAddressException) {
            DeliveryAddressListResult.Success(listOf(UiAddNewDeliveryAddressButton(0L)))
        } catch (error: Exception) {
            DeliveryAddressListResult.Error(error.cause.takeIf { error is RuntimeException && it != null } ?: error)
        }
    }
}
