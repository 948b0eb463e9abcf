/*
 * Builds the set of gateway hosts once, when the class loads, from the environments' URLs. apply()
 * throws for any connection whose URL host is not in that set, so the caller stops before using
 * it.
 */
package app.http.conn;

import java.net.URI;
import java.util.Collection;
import java.util.LinkedHashSet;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;

/** The gateway hosts the SDK talks to: those of the environments' URLs. */
public final class TrustPolicy {

    public static final Collection<String> trustedHosts = new LinkedHashSet<>();

    static {
        for (APEnvironmentEnum environment : APEnvironmentEnum.values()) {
            // The set keeps each host once, even when several environments share it. An
            // environment string that URI.create can't parse makes the class fail to load.
            trustedHosts.add(URI.create(environment.toString()).getHost());
        }
    }

    private TrustPolicy() {
    }

    /** Refuses a connection whose host is not a gateway host. */
    public static void apply(HttpsURLConnection connection) throws SSLPeerUnverifiedException {
        // This is an exact string match on the host alone, so port, path and scheme play no part.
        if (!trustedHosts.contains(connection.getURL().getHost())) {
            throw new SSLPeerUnverifiedException("Untrusted host: " + connection.getURL().getHost());
        }
    }
}
