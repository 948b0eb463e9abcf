/*
 * Builds the encryption-key request on top of BaseRequest. The constructor passes the path to the
 * base class, then passes getRequestParameters to createBodyStringFromParams. The instance is
 * therefore fully built when the constructor returns. The override adds MESSAGE_ID, with the value
 * of f.a(), to the base parameters.
 */
package pl.teldator.autopay.sdk.model.transaction;

import a.a.a.a.a.c.f;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseRequest;

/** Asks for the key that encrypts card data, at hostUrl plus "/webapi/encryptionKey". */
public class EncryptionKeyRequest extends BaseRequest {

    public static final String ENCRYPTION_KEY_PATH = "/webapi/encryptionKey";

    public EncryptionKeyRequest(APConfig config) {
        super(config, ENCRYPTION_KEY_PATH);
        // The constructor declares no checked exceptions, so the encoding exception has to be
        // wrapped here.
        try {
            createBodyStringFromParams(getRequestParameters());
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters() {
        LinkedHashMap<String, String> parameters = super.getRequestParameters();
        parameters.put(MESSAGE_ID, f.a());
        return parameters;
    }
}
