/*
 * Implementers must check params for null before reading PaymentToken or the other keys.
 */
package pl.teldator.autopay.sdk.views.paymentcard;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface APPaymentCardViewCallback {
    /** The card gateway and its parameters (PaymentToken, GatewayID, consent), or null params on failure. */
    void onPayClick(APGateway gateway, Map<String, String> params);
}
