/*
 * Each toString call reads the system properties afresh, so a changed property applies on the next
 * read.
 */
package pl.teldator.autopay.sdk.model.enums;

/**
 * The gateway environment; {@link #toString()} is its base URL (no trailing slash). The URLs come from the
 * settings {@code garrofen.autopay.url} (PROD) and {@code garrofen.autopay.dev.url} (DEV, defaults to PROD's).
 */
public enum APEnvironmentEnum {
    PROD,
    DEV;

    public static final String DEFAULT_URL = "https://localhost:8481";

    @Override
    public String toString() {
        String prod = System.getProperty("garrofen.autopay.url", DEFAULT_URL);
        // With neither property set, DEV and PROD both return DEFAULT_URL.
        return this == PROD ? prod : System.getProperty("garrofen.autopay.dev.url", prod);
    }
}
