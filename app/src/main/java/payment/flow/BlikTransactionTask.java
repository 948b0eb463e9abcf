/*
 * Sends a transaction request built from the stored transaction data and turns the BLIK reply into
 * a result or an error for the caller's transaction callback. Replies and errors from
 * JsonRequestSender are first posted to the inherited handler. Only that posted code resets the
 * optional BLIK view and calls the callback. The view is held weakly, so each use checks both the
 * reference and its referent.
 */
package payment.flow;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.APResult;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.model.transaction.BlikTransactionResponse;
import pl.teldator.autopay.sdk.model.transaction.PreTransactionRequest;
import pl.teldator.autopay.sdk.model.transaction.enums.APConfirmationEnum;
import pl.teldator.autopay.sdk.views.blik.APBlikView;
import payment.flow.base.AsyncPaymentTask;
import app.http.JsonRequestSender;

public final class BlikTransactionTask extends AsyncPaymentTask<BlikTransactionResponse> {

    /**
     * Stays null when the three-argument constructor is used, which is why each use checks the
     * reference itself before calling get().
     */
    public WeakReference<APBlikView> blikView;

    public final APTransactionData transactionData;

    public BlikTransactionTask(APConfig config,
                               APTransactionCallback callback,
                               APTransactionData transactionData) {
        super(config, callback);
        this.transactionData = transactionData;
    }

    public BlikTransactionTask(APConfig config,
                               APTransactionCallback callback,
                               APTransactionData transactionData,
                               APBlikView blikView) {
        super(config, callback);
        this.transactionData = transactionData;
        this.blikView = new WeakReference<>(blikView);
    }

    private void notifyError(final APError error) {
        // The view is reset before the callback hears of the error; a view that was never given or
        // has been collected is skipped.
        if (blikView != null && blikView.get() != null) {
                blikView.get().resetView();
        }
        callback.onError(error);
    }

    private void onBlikResponse(BlikTransactionResponse response) {
        if (blikView != null && blikView.get() != null) {
            blikView.get().resetView();
        }

        // A confirmed reply with no payment status is reported as PENDING; any other confirmation
        // becomes NOT_CONFIRMED_ERROR carrying the server's reason.
        if (response.getConfirmation() == APConfirmationEnum.CONFIRMED) {
            ((APTransactionCallback) callback).onTransactionResult(new APResult(response.getPaymentStatus() != null ? response.getPaymentStatus() : APResultEnum.PENDING));
        } else {
            // This goes through onError, so the error is posted to the handler once more and
            // notifyError resets the view again before calling back.
            onError(new APError(APErrorEnum.NOT_CONFIRMED_ERROR, response.getReason()));
        }
    }

    @Override
    public void onSuccess(final BlikTransactionResponse response) {
        handler.post(() -> onBlikResponse(response));
    }

    @Override
    public void onError(final APError error) {
        handler.post(() -> notifyError(error));
    }

    @Override
    public void sendRequest() {
        try {
            // The request reuses PreTransactionRequest, but the reply is parsed as
            // BlikTransactionResponse; this task is passed in as the listener for that reply.
            new JsonRequestSender<>(BlikTransactionResponse.class).sendAsync(
                    new PreTransactionRequest(config, transactionData),
                    this);
        } catch (UnsupportedEncodingException e) {
            // A request that cannot be encoded is reported as GENERAL_ERROR through the same
            // posted onError path.
            onError(new APError(APErrorEnum.GENERAL_ERROR, APErrorDescriptionEnum.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }
}
