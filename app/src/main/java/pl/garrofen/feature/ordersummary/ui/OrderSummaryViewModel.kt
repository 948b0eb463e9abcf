package pl.garrofen.feature.ordersummary.ui

/**
 * The order summary screen's view model; for now only its events, which the flavor features name.
 */
class OrderSummaryViewModel {

    sealed class OrderSummaryEvent {
        object NavigateToDietConfigurationFragment : OrderSummaryEvent()
    }
}
