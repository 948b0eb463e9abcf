/*
 * Base of a gateway task that serves as its own request's ResultCallback. A subclass implements
 * sendRequest, and execute starts it. Errors are reposted to the main thread before the caller's
 * callback sees them.
 */
package payment.flow.base;

import android.os.Handler;
import android.os.Looper;

import pl.teldator.autopay.sdk.callbacks.APBaseCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.network.ResultCallback;

/**
 * Base of the SDK's gateway tasks: {@link #execute()} sends the request, the reply arrives on a worker
 * thread, and results reach the caller's callback through {@link #handler} on the main thread.
 */
public abstract class AsyncPaymentTask<T> implements ResultCallback<T> {

    public final APConfig config;
    public final APBaseCallback callback;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread reports
     * the result.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncPaymentTask(APConfig config, APBaseCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public void execute() {
        // Runs on the calling thread; moving work to another thread is up to sendRequest.
        sendRequest();
    }

    public abstract void sendRequest();

    @Override
    public void onError(final APError error) {
        handler.post(() -> callback.onError(error));
    }

    @Override
    public void onSSLError() {
        // Goes through onError, so SSL failures are posted to the main thread too.
        onError(new APError(APErrorEnum.SSL_ERROR, APErrorDescriptionEnum.SSL_ERROR_DESCRIPTION));
    }
}
