/*
 * A single-method interface taking one boolean, so it can be implemented as a lambda.
 */
package pl.teldator.autopay.sdk.views.blik.code;

public interface APStateChangedCallback {
    /** Whether all six cells hold a digit. */
    void onCodeComplete(boolean complete);
}
