/*
 * Result of a gateway-list fetch: the list on success, or an APError through the inherited
 * onError.
 */
package pl.teldator.autopay.sdk.callbacks;

import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

public interface APGatewayListCallback extends APBaseCallback {
    /** The gateways, delivered once the regulations are stored too. */
    void onDataReceived(List<APGateway> gatewayList);
}
