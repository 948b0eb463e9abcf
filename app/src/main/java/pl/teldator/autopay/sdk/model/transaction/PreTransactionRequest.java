/*
 * Builds a pre-transaction request with a fixed header and a body made of the base parameters plus
 * the order id, the amount, the caller's parameters and the optional products.
 */
package pl.teldator.autopay.sdk.model.transaction;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.base.BaseRequest;

public class PreTransactionRequest extends BaseRequest {

    public static final String AMOUNT = "Amount";
    public static final String PRODUCTS = "Products";

    public PreTransactionRequest(APConfig config, APTransactionData transactionData) throws UnsupportedEncodingException {
        super(config);
        createBodyStringFromParams(getRequestParameters(transactionData));
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        return new LinkedHashMap<String, String>(){
            {
                put("BMHeader", "pay-bm-continue-transaction-url");
            }
        };
    }

    private LinkedHashMap<String, String> getRequestParameters(APTransactionData transactionData) {
        LinkedHashMap<String, String> map = super.getRequestParameters();

        map.put("OrderID", transactionData.getOrderId());
        map.put(AMOUNT, transactionData.getAmount());
        // These are added after OrderID and Amount, so a caller parameter with either key replaces
        // the value set above.
        map.putAll(transactionData.getParams());

        // Products are sent as one XML string, and only when the list exists and has items.
        if(transactionData.getProducts() != null && !transactionData.getProducts().isEmpty()){
            map.put(PRODUCTS, transactionData.getProducts().toXml());
        }

        return map;
    }
}
