package pl.garrofen;

/**
 * The build's settings that the code reads.
 */
public final class BuildConfig {

    /** The app serves many caterings: a login first looks up the user's caterings and their endpoints. */
    public static final boolean MULTIPLE_CATERINGS = true;

    public static final String VERSION_NAME = "2.14.4";

    /**
     * The backend's default API base, ending with a slash. The system property {@code garrofen.api.url}
     * points it at another server (the stand-in backend on this machine).
     */
    public static final String API_URL = System.getProperty("garrofen.api.url", "http://localhost:8480/api/v1/app/");

    private BuildConfig() {
    }
}
