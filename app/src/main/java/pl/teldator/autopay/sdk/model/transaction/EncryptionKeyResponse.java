/*
 * XStream target for the <encryptionKey> reply: each public field is filled from the child element
 * named in its alias. Fields whose element is absent from the reply stay null, and the getters
 * return the fields unchanged.
 */
package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import pl.teldator.autopay.sdk.model.base.BaseResponse;

/**
 * The card-encryption key: {@link #key} is "&lt;name&gt; &lt;base64&gt;", the base64 holding three
 * int-length-prefixed blocks (token, exponent, modulus); {@link #algorithm} is the key algorithm,
 * {@link #algorithmInfo} the cipher transformation, {@link #timestamp} goes into the encrypted card.
 */
@XStreamAlias("encryptionKey")
public class EncryptionKeyResponse extends BaseResponse {

    @XStreamAlias("key")
    public String key;

    @XStreamAlias("algorithm")
    public String algorithm;

    @XStreamAlias("algorithmInfo")
    public String algorithmInfo;

    @XStreamAlias("alias")
    public String alias;

    @XStreamAlias("timestamp")
    public String timestamp;

    public String getKey() {
        return key;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getAlgorithmInfo() {
        return algorithmInfo;
    }

    public String getAlias() {
        return alias;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
