/*
 * Three outcomes per request: the parsed response, an APError, or a separate SSL failure signal
 * that carries no details.
 */
package pl.teldator.autopay.sdk.network;

import pl.teldator.autopay.sdk.model.APError;

/** What a gateway request reports, on the sender's worker thread. */
public interface ResultCallback<T> {
    void onSuccess(T response);

    void onError(APError error);

    void onSSLError();
}
