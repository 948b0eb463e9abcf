/*
 * Starts a transaction and drives the transaction view through it. The server reply is posted to
 * the inherited handler. A redirect URL is loaded into the view together with resultCallback, a
 * confirmed reply goes straight to the caller, and anything else becomes an error. resultCallback
 * then receives what the view reports; when no result is given, it falls back to a
 * TransactionStatusTask for the order, or to PENDING. Events and errors from the view are rerouted
 * through this task so they also pass through the handler.
 */
package payment.flow;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.APEvent;
import pl.teldator.autopay.sdk.model.APResult;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.model.transaction.PreTransactionRequest;
import pl.teldator.autopay.sdk.model.transaction.PreTransactionResponse;
import pl.teldator.autopay.sdk.model.transaction.enums.APConfirmationEnum;
import pl.teldator.autopay.sdk.views.transaction.APTransactionView;
import payment.flow.base.AsyncPaymentTask;
import app.http.JsonRequestSender;

public final class PreTransactionTask extends AsyncPaymentTask<PreTransactionResponse> {

    public final WeakReference<APTransactionView> transactionView;

    public final APTransactionData transactionData;

    /**
     * Given to the view in setData; each of its methods hands work back to this task instead of
     * calling the caller's callback directly.
     */
    public final APTransactionCallback resultCallback = new APTransactionCallback() {
        @Override
        public void onTransactionResult(APResult result) {
            handler.post(() -> handleResult(result));
        }

        private void handleResult(final APResult result) {
            if (result != null) {
                ((APTransactionCallback) callback).onTransactionResult(result);
            } else {
                // A null result means the view gave no outcome. With an order id, the status is
                // queried instead, sharing the caller's callback, so that task reports the final
                // result.
                final String orderId = transactionData.getOrderId();
                // A null or empty order id cannot be queried, so the result falls back to PENDING.
                if (orderId != null && !orderId.isEmpty()) {
                    new TransactionStatusTask(config, (APTransactionCallback) callback, orderId).execute();
                } else {
                    ((APTransactionCallback) callback).onTransactionResult(new APResult(APResultEnum.PENDING));
                }
            }
        }

        @Override
        public void onError(APError error) {
            PreTransactionTask.this.onError(error);
        }

        @Override
        public void onEvent(APEvent event) {
            PreTransactionTask.this.postEvent(event);
        }
    };

    public PreTransactionTask(APConfig config,
                              APTransactionCallback callback,
                              APTransactionData transactionData,
                              APTransactionView transactionView) {
        super(config, callback);
        this.transactionData = transactionData;
        this.transactionView = new WeakReference<>(transactionView);
    }

    private void onPreTransactionResponse(final PreTransactionResponse response) {
        // The view is required here. If it has been collected, the reply is dropped and
        // EMPTY_VIEW_ERROR goes directly to the callback without another post, since this already
        // runs from the handler.
        if (transactionView != null && transactionView.get() != null) {
            // A redirect URL takes precedence over the confirmation field; confirmed replies
            // without a payment status count as PENDING.
            if (response.isRedirectUrlExist()) {
                transactionView.get().setData(response.getRedirectUrl(), resultCallback);
            } else if (response.getConfirmation() == APConfirmationEnum.CONFIRMED) {
                ((APTransactionCallback) callback).onTransactionResult(new APResult(response.getPaymentStatus() != null ? response.getPaymentStatus() : APResultEnum.PENDING));
            } else {
                onError(new APError(APErrorEnum.NOT_CONFIRMED_ERROR, response.getReason()));
            }
        } else {
            callback.onError(new APError(APErrorEnum.EMPTY_VIEW_ERROR, APErrorDescriptionEnum.EMPTY_VIEW_ERROR_DESCRIPTION));
        }
    }

    @Override
    public void onSuccess(final PreTransactionResponse response) {
        handler.post(() -> onPreTransactionResponse(response));
    }

    @Override
    public void sendRequest() {
        try {
            new JsonRequestSender<>(PreTransactionResponse.class).sendAsync(
                    new PreTransactionRequest(config, transactionData),
                    this);
        } catch (UnsupportedEncodingException e) {
            onError(new APError(APErrorEnum.GENERAL_ERROR, APErrorDescriptionEnum.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    /**
     * Public so resultCallback can reach it; the event is forwarded to the caller's callback only
     * from the posted runnable.
     */
    public final void postEvent(final APEvent event) {
        handler.post(() -> forwardEvent(event));
    }

    private void forwardEvent(final APEvent event) {
        ((APTransactionCallback) callback).onEvent(event);
    }
}
