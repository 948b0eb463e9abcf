/*
 * Reads the order number, the amount to pay and the wire-payment flag from the saved state once,
 * at creation, and logs the thank-you page view. Missing arguments fall back to 0, zero and false.
 */
package pl.garrofen.feature.confirmation.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import pl.garrofen.utils.facebookevents.model.EventPageType
import pl.garrofen.utils.googleanalyticsevents.GoogleAnalyticsEventsHelper

/** The thank-you screen after an order is placed: its number, and what is left to pay by transfer. */
@HiltViewModel
class ConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    googleAnalyticsEventsHelper: GoogleAnalyticsEventsHelper,
) : ViewModel() {

    val orderId: Long = savedStateHandle["orderId"] ?: 0
    val priceToPay: BigDecimal = savedStateHandle["priceToPay"] ?: BigDecimal.ZERO
    val wirePayment: Boolean = savedStateHandle["wirePayment"] ?: false

    /**
     * Runs once per ViewModel, so recreating the fragment, for example on rotation, does not log
     * the page view again.
     */
    init {
        googleAnalyticsEventsHelper.logPageViewEvent(EventPageType.ORDER_THANK_YOU)
    }
}
