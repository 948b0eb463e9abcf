package pl.garrofen.feature.selectpickuppoint.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import pl.garrofen.data.preferences.AppPreferences
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsProvider

class SelectPickupPointViewModel(
        private val appPreferences: AppPreferences,
        private val deliveryZonedAddressDetailsProvider: DeliveryZonedAddressDetailsProvider
) : ViewModel() {

    /**
     * Events wait in the channel until a collector receives them, so send suspends the launched
     * coroutine until then.
     */
    private val eventChannel = Channel<SelectPickupPointEvent>()

    // Shows a dialog when an account with the given login already exists
    private fun checkIfUserExists(login: String) {
        viewModelScope.launch {
            // A blank login skips the availability check, so no dialog is shown.
            if (login.isNotBlank()) {
                if (!deliveryZonedAddressDetailsProvider.isUserLoginAvailable(login)) {
                    // The dialog shows the company name from stored preferences, read when the
                    // login is taken.
                    eventChannel.send(SelectPickupPointEvent.ShowAccountExistsDialog(appPreferences.getCompanyStorage().companyName))
                }
            }
        }
    }

    sealed class SelectPickupPointEvent {
        data class ShowAccountExistsDialog(val companyName: String) : SelectPickupPointEvent()
    }
}
