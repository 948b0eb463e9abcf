/*
 * Fetches an encryption key. sendRequest sends an EncryptionKeyRequest built from the config
 * asynchronously, with this task as the listener, and onSuccess hands the parsed response to the
 * callback through the handler.
 */
package pl.teldator.autopay.sdk.task;

import payment.flow.base.AsyncPaymentTask;
import app.http.JsonRequestSender;

import pl.teldator.autopay.sdk.callbacks.APBaseCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.transaction.EncryptionKeyRequest;
import pl.teldator.autopay.sdk.model.transaction.EncryptionKeyResponse;

public final class EncryptionKeyTask extends AsyncPaymentTask<EncryptionKeyResponse> {

    public interface EncryptionKeyCallback extends APBaseCallback {
        void onEncryptionKey(EncryptionKeyResponse response);
    }

    public EncryptionKeyTask(APConfig config, EncryptionKeyCallback callback) {
        super(config, callback);
    }

    @Override
    public void onSuccess(EncryptionKeyResponse object) {
        handler.post(() -> dispatchEncryptionKey(object));
    }

    /**
     * The constructor accepts only an EncryptionKeyCallback, which is what lets this cast succeed
     * for the callback passed there.
     */
    private void dispatchEncryptionKey(EncryptionKeyResponse encryptionKeyResponse) {
        ((EncryptionKeyCallback) callback).onEncryptionKey(encryptionKeyResponse);
    }

    @Override
    public void sendRequest() {
        new JsonRequestSender<>(EncryptionKeyResponse.class).sendAsync(new EncryptionKeyRequest(config), this);
    }
}
