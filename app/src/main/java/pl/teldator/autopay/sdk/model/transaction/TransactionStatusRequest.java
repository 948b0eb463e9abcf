/*
 * Builds a status query for one order. The constructor hands the path to BaseRequest, stores the
 * order id, and only then builds the body from getRequestParameters. That method appends ORDER_ID
 * and then MESSAGE_ID, taken from f.a(), to the base parameters. The LinkedHashMap keeps the
 * parameters in insertion order.
 */
package pl.teldator.autopay.sdk.model.transaction;

import a.a.a.a.a.c.f;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseRequest;

/** Asks for the transactions of one order, at hostUrl plus "/webapi/transactionStatus". */
public class TransactionStatusRequest extends BaseRequest {

    public static final String TRANSACTION_STATUS_PATH = "/webapi/transactionStatus";

    public final String orderId;

    public TransactionStatusRequest(APConfig config, String orderId) throws UnsupportedEncodingException {
        super(config, TRANSACTION_STATUS_PATH);
        // Has to precede the body build, because getRequestParameters reads orderId; assigned
        // later, ORDER_ID would be null in the body.
        this.orderId = orderId;
        createBodyStringFromParams(getRequestParameters());
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters() {
        LinkedHashMap<String, String> parameters = super.getRequestParameters();
        parameters.put(ORDER_ID, orderId);
        parameters.put(MESSAGE_ID, f.a());
        return parameters;
    }
}
