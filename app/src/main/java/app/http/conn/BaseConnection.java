package app.http.conn;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * An HTTPS connection to a gateway URL; a URL that is not https, or whose host is not a gateway host
 * ({@link TrustPolicy}), is refused before anything is connected or sent.
 */
public class BaseConnection {

    public static final int TIMEOUT_MILLIS = 30_000;

    protected final HttpsURLConnection connection;

    public BaseConnection(final String url) throws IOException {
        URLConnection opened = new URL(url).openConnection();
        if (!(opened instanceof HttpsURLConnection)) {
            throw new IOException("Not an https URL: " + url);
        }
        connection = (HttpsURLConnection) opened;
        TrustPolicy.apply(connection);
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
    }
}
