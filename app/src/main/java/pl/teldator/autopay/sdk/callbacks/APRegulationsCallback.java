/*
 * Callback contract that adds one notification, fired once regulations have been saved, to
 * APBaseCallback.
 */
package pl.teldator.autopay.sdk.callbacks;

public interface APRegulationsCallback extends APBaseCallback {
    void onRegulationsSaved();
}
