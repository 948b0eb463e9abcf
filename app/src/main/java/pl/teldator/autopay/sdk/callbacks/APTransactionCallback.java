/*
 * Listener for a transaction's APResult, the APEvents along the way and failures through the
 * inherited onError.
 */
package pl.teldator.autopay.sdk.callbacks;

import pl.teldator.autopay.sdk.model.APEvent;
import pl.teldator.autopay.sdk.model.APResult;

public interface APTransactionCallback extends APBaseCallback {
    void onTransactionResult(APResult result);

    void onEvent(APEvent event);
}
