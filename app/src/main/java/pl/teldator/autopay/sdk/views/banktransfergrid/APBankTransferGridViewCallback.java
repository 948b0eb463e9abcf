/*
 * Listener for the bank-transfer grid's pay action; it receives the chosen APGateway with a string
 * parameter map.
 */
package pl.teldator.autopay.sdk.views.banktransfergrid;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface APBankTransferGridViewCallback {
    /** The chosen bank and the transaction parameters ({"GatewayID": id}). */
    void onPayClick(APGateway gateway, Map<String, String> params);
}
