/*
 * Looks up the transactions for one order id and reduces their payment statuses to a single result
 * for the transaction callback. The reply is posted to the inherited handler before handleStatus
 * counts the statuses. A reply with no transactions becomes EMPTY_TRANSACTION_ERROR instead of a
 * result.
 */
package payment.flow;

import java.io.UnsupportedEncodingException;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.APResult;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.model.transaction.TransactionStatusRequest;
import pl.teldator.autopay.sdk.model.transaction.TransactionStatusResponse;
import pl.teldator.autopay.sdk.model.transaction.items.APTransaction;
import payment.flow.base.AsyncPaymentTask;
import app.http.JsonRequestSender;

public final class TransactionStatusTask extends AsyncPaymentTask<TransactionStatusResponse> {

    public final String orderId;

    public TransactionStatusTask(APConfig config, APTransactionCallback callback, String orderId) {
        super(config, callback);
        this.orderId = orderId;
    }

    private void handleStatus(final TransactionStatusResponse response) {
        int paymentStatusSuccess = 0;
        int paymentStatusFailure = 0;
        int paymentStatusPending = 0;

        APResultEnum apResult = null;

        // A null response, null list or empty list leaves apResult null and ends in
        // EMPTY_TRANSACTION_ERROR.
        if (response != null && response.getTransactions() != null && !response.getTransactions().isEmpty()) {
            for (APTransaction item : response.getTransactions()) {
                if (item.getPaymentStatus() != null) {
                    // ordinal 0 counts as success, 2 as pending, 3 as failure; other statuses are ignored
                    switch (item.getPaymentStatus().ordinal()) {
                        case 0:
                            ++paymentStatusSuccess;
                            break;
                        case 3:
                            ++paymentStatusFailure;
                            break;
                        case 2:
                            ++paymentStatusPending;
                            break;
                    }
                } else {
                    // A transaction without a status counts as a failure and stops the scan, so
                    // later items are not counted.
                    ++paymentStatusFailure;
                    break;
                }
            }

            // Success wins over everything: ordinals 0,3 give SUCCESS and 0,0,2 give SUCCESS_MANY.
            // PENDING needs at least one pending and no success or failure, so 2,2 gives PENDING
            // while 2,3 gives FAILURE.
            if (paymentStatusSuccess == 1) {
                apResult = APResultEnum.SUCCESS;
            } else if (paymentStatusSuccess > 1) {
                apResult = APResultEnum.SUCCESS_MANY;
            } else if (paymentStatusPending > 0 && paymentStatusSuccess == 0 && paymentStatusFailure == 0) {
                apResult = APResultEnum.PENDING;
            } else {
                // Also reached when every status was an ignored ordinal, since all counts stay
                // zero.
                apResult = APResultEnum.FAILURE;
            }
        }

        if (apResult != null) {
            ((APTransactionCallback) callback).onTransactionResult(new APResult(apResult));
        } else {
            onError(new APError(APErrorEnum.EMPTY_TRANSACTION_ERROR, APErrorDescriptionEnum.EMPTY_TRANSACTION_ERROR_DESCRIPTION));
        }
    }

    @Override
    public void onSuccess(final TransactionStatusResponse response) {
        handler.post(() -> handleStatus(response));
    }

    @Override
    public void sendRequest() {
        try {
            // The order id is sent as given; PreTransactionTask only creates this task with a
            // non-empty id.
            new JsonRequestSender<>(TransactionStatusResponse.class).sendAsync(
                    new TransactionStatusRequest(config, orderId),
                    this);
        } catch (UnsupportedEncodingException e) {
            onError(new APError(APErrorEnum.GENERAL_ERROR, APErrorDescriptionEnum.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }
}
