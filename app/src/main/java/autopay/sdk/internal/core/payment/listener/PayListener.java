/*
 * Builds the request parameters for a code payment as a string map, once, at construction.
 * GatewayID is added only when the view has a gateway, and AuthorizationCode always, with the code
 * as typed.
 */
package autopay.sdk.internal.core.payment.listener;

import java.util.HashMap;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.views.blik.APBlikView;

/**
 * The parameters of a 6-digit code payment, taken from the code view when the user pays:
 * GatewayID and AuthorizationCode (the typed code). It is the map the code view's callback hands on.
 */
public class PayListener extends HashMap<String, String> {

    public PayListener(APBlikView view) {
        if (APBlikView.getGateway(view) != null) {
            put(APTransactionData.GATEWAY_ID, Long.toString(APBlikView.getGateway(view).getGatewayId()));
        }
        put(APTransactionData.AUTHORIZATION_CODE, APBlikView.getCodeView(view).getCode());
    }
}
