/*
 * Shared failure channel: the gateway-list and transaction callbacks extend it to receive an
 * APError.
 */
package pl.teldator.autopay.sdk.callbacks;

import pl.teldator.autopay.sdk.model.APError;

public interface APBaseCallback {
    void onError(APError error);
}
