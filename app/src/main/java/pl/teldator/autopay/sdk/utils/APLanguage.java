/*
 * Non-instantiable holder of the fallback regulation language, reachable as the constant or
 * through a getter that returns the same value.
 */
package pl.teldator.autopay.sdk.utils;

public final class APLanguage {

    /** The regulation language used when none is offered in the device language. */
    public static final String DEFAULT_REGULATION_LANGUAGE = "EN";

    private APLanguage() {
    }

    public static String getDefaultRegulationLanguage() {
        return DEFAULT_REGULATION_LANGUAGE;
    }
}
