/*
 * Builds the request for the regulations endpoint: the base request is created with the
 * regulations path, and the body is then built from the base parameters plus a MessageID entry.
 */
package pl.teldator.autopay.sdk.model.regulations;

import a.a.a.a.a.c.f;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseRequest;

public class RegulationsRequest extends BaseRequest {
    public static final String REGULATIONS_PATH = "/webapi/regulationsGet";

    public RegulationsRequest(APConfig config) throws UnsupportedEncodingException {
        super(config, REGULATIONS_PATH);
        createBodyStringFromParams(getRequestParameters());
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters(){
        LinkedHashMap<String, String> map = super.getRequestParameters();
        // This entry goes in after the base entries, so it comes last in the ordered map unless
        // the base map already held that key.
        map.put("MessageID", f.a());

        return map;
    }

}
