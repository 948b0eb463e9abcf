/*
 * Prepares an HTTPS connection for a request by attaching a MAC-style Authorization header,
 * copying the request headers and streaming the body as UTF-8. RequestSigner supplies the
 * credentials, timestamp, nonce, parsed URL and extension. The same timestamp, nonce and extension
 * go into both the signed string and the header. openSigned has to run before the connection is
 * opened, because headers cannot be added once writing the body has opened it.
 */
package app.http.conn;

import android.util.Base64;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import pl.teldator.autopay.sdk.model.base.BaseRequest;

public class AuthConnection extends BaseConnection {

    public AuthConnection(final String url) throws IOException {
        super(url);
        // Output must be enabled before getOutputStream can be used to send the body.
        connection.setDoOutput(true);
    }

    public HttpsURLConnection openSigned(BaseRequest request)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException {

        // With null headers no Authorization header is added at all, and only the body is sent.
        if (request.getHeaders() != null) {
            final Map<String, String> headers = request.getHeaders();
            final HttpsURLConnection connection = this.connection;
            final RequestSigner signer = new RequestSigner(request);
            StringBuilder authorization = new StringBuilder();
            authorization.append("MAC id=\"").append(signer.credentials.id).append("\"").append(",")
                    .append("ts=").append("\"").append(signer.token.getTimestamp()).append("\"").append(",")
                    .append("nonce=").append("\"").append(signer.token.getNonce()).append("\"").append(",")
                    .append("mac=").append("\"");

            // Normalized request string that is signed with the MAC key
            final StringBuilder signature = new StringBuilder();
            signature.append(signer.token.getTimestamp()).append("\n")
                    .append(signer.token.getNonce()).append("\n")
                    .append("POST").append("\n")
                    .append(signer.url.getPath())
                    .append(signer.url.getQuery() != null ? "?" + signer.url.getQuery() : "").append("\n")
                    .append(signer.url.getHost()).append("\n")
                    .append(signer.url.getPort() > 0 ? signer.url.getPort() :
                    "https".equals(signer.url.getProtocol()) ? 443 : 80).append("\n")
                    .append(signer.extension).append("\n");

            final Mac mac = Mac.getInstance(RequestSigner.ALGORITHMS.get(signer.credentials.algorithm));
            // A null or empty secret stops signing with IllegalArgumentException before any key is
            // built.
            if (signer.credentials.secret == null || signer.credentials.secret.isEmpty()) {
                throw new IllegalArgumentException();
            }
            // The secret is Base64 text; its decoded bytes form the key for the algorithm that
            // ALGORITHMS maps from credentials.algorithm.
            byte[] decode = Base64.decode(signer.credentials.secret, Base64.DEFAULT);
            String algorithm = RequestSigner.ALGORITHMS.get(signer.credentials.algorithm);
            mac.init(new SecretKeySpec(decode, algorithm));
            final byte[] rawMac = mac.doFinal(signature.toString().getBytes(StandardCharsets.US_ASCII));
            // trim removes the line terminator that Base64.DEFAULT appends, which would otherwise
            // end up inside the quoted mac value.
            String encoded = Base64.encodeToString(rawMac, Base64.DEFAULT).trim();
            authorization.append(encoded).append("\"").append(",").append("ext=")
                    .append("\"").append(signer.extension).append("\"");
            // Request headers are added after Authorization. addRequestProperty does not replace
            // existing values, so an Authorization entry in the map would be sent alongside this
            // one.
            connection.addRequestProperty("Authorization", authorization.toString());
            for (String key : headers.keySet()) {
                this.connection.addRequestProperty(key, headers.get(key));
            }
        }
        if (request.getBody() != null) {
            String contents = request.getBody();
            // Opening the output stream opens the connection, so every header must already be set;
            // closing the writer flushes the text out.
            try (OutputStream os = connection.getOutputStream();
                 OutputStreamWriter osw = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                 BufferedWriter writer = new BufferedWriter(osw);) {

                writer.write(contents);
            }
        }
        return connection;
    }


}
