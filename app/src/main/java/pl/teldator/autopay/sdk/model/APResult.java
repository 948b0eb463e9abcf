/*
 * Immutable wrapper around one APResultEnum, the value APTransactionCallback.onTransactionResult
 * receives.
 */
package pl.teldator.autopay.sdk.model;

import pl.teldator.autopay.sdk.model.enums.APResultEnum;

public final class APResult {

    public final APResultEnum result;

    public APResult(APResultEnum result) {
        this.result = result;
    }

    public APResultEnum getResult() {
        return result;
    }
}
