/*
 * Collects from a BaseRequest everything the MAC signature is computed over, all read once in the
 * constructor: the credentials, a Token with the request's timestamp and nonce, the parsed URL and
 * an empty extension. A signer that is already built doesn't see later changes to the request.
 */
package app.http.conn;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import pl.teldator.autopay.sdk.model.base.BaseRequest;

/**
 * What AuthConnection signs a request with: the MAC credentials (id = the service id, secret = the
 * config's token, a Base64 key), the request's timestamp and nonce, its URL and the extension field.
 */
public class RequestSigner {

    /**
     * This is a key into ALGORITHMS, and every signer's credentials use it, so its lookup gives
     * "HmacSHA256".
     */
    public static final String DEFAULT_ALGORITHM = "hmac-sha-256";

    /** MAC algorithm names as the header names them, mapped to their JCA names. */
    public static final Map<String, String> ALGORITHMS = new HashMap<String, String>() {{
        // Only these two header names map to a JCA name, so any other algorithm name finds nothing
        // in this map.
        put("hmac-sha-1", "HmacSHA1");
        put("hmac-sha-256", "HmacSHA256");
    }};

    public static final class Credentials {
        public final String id;
        public final String secret;
        public final String algorithm;

        public Credentials(String id, String secret, String algorithm) {
            this.id = id;
            this.secret = secret;
            this.algorithm = algorithm;
        }
    }

    public static final class Token {
        private final long timestamp;
        private final String nonce;

        public Token(long timestamp, String nonce) {
            this.timestamp = timestamp;
            this.nonce = nonce;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getNonce() {
            return nonce;
        }
    }

    public final Credentials credentials;
    public final Token token;
    public final URL url;
    public final String extension;

    public RequestSigner(BaseRequest request) throws MalformedURLException {
        credentials = new Credentials(request.serviceId, request.getToken(), DEFAULT_ALGORITHM);
        token = new Token(request.getTimestamp(), request.getNonce());
        // A malformed request URL throws MalformedURLException here, and then no signer is built.
        url = new URL(request.getUrl());
        extension = "";
    }
}
