/*
 * Listener for the categories view: selection and deselection by gateway type, plus one pay method
 * per payment kind. Each pay method receives the chosen gateway and its parameter map, as the
 * BLIK, bank-transfer and card views' callbacks do.
 */
package pl.teldator.autopay.sdk.views.categories;

import java.util.Map;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway.APGatewayTypeEnum;

public interface APGatewayCategoriesViewCallback {
    void onCategorySelected(APGatewayTypeEnum gatewayType);

    void onCategoryDeselected();

    void onBlikPayClick(APGateway gateway, Map<String, String> params);

    void onBankTransferPayClick(APGateway gateway, Map<String, String> params);

    /** The params are null when no encrypted card token could be made. */
    void onPaymentCardPayClick(APGateway gateway, Map<String, String> params);
}
