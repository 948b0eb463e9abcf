/*
 * Listener for the code view's pay action, which receives the gateway and a string-to-string
 * parameter map.
 */
package pl.teldator.autopay.sdk.views.blik;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface APBlikViewCallback {
    /** The code gateway and the transaction parameters (GatewayID, AuthorizationCode = the typed code). */
    void onPayClick(APGateway gateway, Map<String, String> params);
}
