/*
 * Immutable triple that toJSON writes as one JSON object with alias, algorithm and data keys.
 */
package pl.teldator.autopay.sdk.model.transaction;

import org.json.JSONException;
import org.json.JSONObject;

/** Encrypted card data with the key alias and algorithm the gateway needs to read it. */
public class EncryptedObject {

    public final String alias;
    public final String algorithm;
    public final String data;

    public EncryptedObject(String alias, String algorithm, String data) {
        this.alias = alias;
        this.algorithm = algorithm;
        this.data = data;
    }

    public String toJSON() {
        try {
            // JSONObject.put drops a key whose value is null, so a null alias is simply left out
            // of the JSON. The checked JSONException becomes an unchecked one, so toJSON declares
            // nothing.
            return new JSONObject().put("alias", alias).put("algorithm", algorithm).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
