/*
 * Builds the request for the gateway list at hostUrl + "/paywayList". The constructor fills the
 * body at once from the base parameters plus a MessageID.
 */
package pl.teldator.autopay.sdk.model.gateway;

import a.a.a.a.a.c.f;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseRequest;

public class GatewayListRequest extends BaseRequest {
    public static final String GATEWAY_LIST_PATH = "/paywayList";

    public GatewayListRequest(APConfig config) throws UnsupportedEncodingException {
        super(config, GATEWAY_LIST_PATH);
        createBodyStringFromParams(getRequestParameters());
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters() {
        LinkedHashMap<String, String> parameters = super.getRequestParameters();
        // Added after the base entries, so MessageID is the last pair in the body.
        parameters.put(MESSAGE_ID, f.a());
        return parameters;
    }
}
