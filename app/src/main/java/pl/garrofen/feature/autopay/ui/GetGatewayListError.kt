package pl.garrofen.feature.autopay.ui

/** Recorded when the payment gateway's list (or its configuration) could not be had. */
class GetGatewayListError : Exception("The payment gateway list could not be fetched")
