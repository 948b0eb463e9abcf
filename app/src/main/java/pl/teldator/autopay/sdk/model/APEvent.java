/*
 * Immutable holder for one URL reported while a transaction runs, exposed as a field and through a
 * getter.
 */
package pl.teldator.autopay.sdk.model;

/** Something the transaction view went through, e.g. a page it opened ({@link #url}). */
public final class APEvent {

    public final String url;

    public APEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
