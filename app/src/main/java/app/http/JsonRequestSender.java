/*
 * Sends a signed request over HTTPS on a background thread and reports the outcome through a
 * ResultCallback. sendAsync schedules doRequest, which opens and signs the connection through
 * AuthConnection, reads the body with readResponse and readStream, and turns it into an instance
 * of the class given to the constructor via ResponseParser. Non-success status codes are turned
 * into APResponseException by the same parser. Failures are mapped to onSSLError or onError
 * instead of being thrown to the caller.
 */
package app.http;

import app.http.conn.AuthConnection;
import app.http.conn.TrustPolicy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.base.BaseRequest;
import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.model.exceptions.APResponseException;
import pl.teldator.autopay.sdk.network.ResultCallback;
import pl.teldator.autopay.sdk.utils.APLog;

public class JsonRequestSender<T extends BaseResponse> {

    private static final String TAG = "HttpClient";

    public final Class<T> responseType;

    public final ResponseParser<T> parser = new ResponseParser<>();

    public JsonRequestSender(final Class<T> responseType) {
        this.responseType = responseType;
    }

    /**
     * Returns at once, because doRequest runs on a thread of a newly created cached pool, so the
     * callback is invoked on that worker thread, not on the caller's.
     */
    public void sendAsync(BaseRequest request, final ResultCallback<T> callback) {
        Executors.newCachedThreadPool().submit(() -> doRequest(callback, request));
    }

    private void doRequest(final ResultCallback callback, final BaseRequest request) {
        try {
            // With no trusted host configured, no connection is opened and the caller gets
            // onSSLError instead.
            if (TrustPolicy.trustedHosts == null || TrustPolicy.trustedHosts.isEmpty()) {
                callback.onSSLError();
                return;
            }
            final HttpsURLConnection urlConnection = new AuthConnection(request.getUrl())
                    .openSigned(request);
            // When openSigned has written a body, the connection is already open and this call has
            // no further effect.
            urlConnection.connect();

            String data = readResponse(urlConnection);
            urlConnection.disconnect();
            // parse can itself throw APResponseException when the body is not the expected type,
            // which lands in the catch below.
            callback.onSuccess(parser.parse(data, responseType));

        } catch (SSLException e) {
            // SSLException is an IOException, so it has to be caught ahead of the generic handler
            // to reach onSSLError.
            APLog.e(TAG, "SSL error: ", e);
            callback.onSSLError();
        } catch (APResponseException e) {
            APLog.e(TAG, "Error response: ", e);
            // When isFromServer is true, the exception's name and description are joined with a
            // space into a GENERAL_ERROR message; otherwise a fixed PARSING_ERROR is reported.
            if (e.isFromServer()) {
                callback.onError(new APError(APErrorEnum.GENERAL_ERROR, e.getName() + " " + e.getDescription()));
            } else {
                callback.onError(new APError(APErrorEnum.PARSING_ERROR, APErrorDescriptionEnum.PARSING_ERROR_DESCRIPTION));
            }
        } catch (Exception e) {
            // Everything else, including I/O failures, signing setup errors and the
            // IllegalArgumentException for an empty secret, becomes CONNECTION_ERROR with the
            // exception's message.
            APLog.e(TAG, "Problem with connection: ", e);
            callback.onError(new APError(APErrorEnum.CONNECTION_ERROR, e.getMessage()));
        }
    }

    public final String readResponse(final HttpsURLConnection connection)
            throws IOException, APResponseException {
        // Only 200, 201 and 202 count as success; any other code, such as 204 or 400, reads the
        // error stream and throws the parsed error instead of returning.
        switch (connection.getResponseCode()) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_ACCEPTED:
                return readStream(connection.getInputStream());
            default:
                String stream = readStream(connection.getErrorStream());
                throw parser.parseError(stream);
        }
    }

    public final String readStream(final InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line;
        // Line terminators are dropped, so a multi-line body comes back as one concatenated
        // string; bytes are decoded with the platform default charset.
        while (null != (line = reader.readLine())) {
            sb.append(line);
        }
        return sb.toString();
    }

}
