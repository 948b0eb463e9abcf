/*
 * Wraps an APConfig and starts the SDK's flows from it. The gateway-list and transaction-status
 * fetches run as tasks built from the config and report through the callbacks passed in. The
 * Google Pay calls go through a GooglePayHelper created anew on each call. Only the gateway-list
 * path validates the config first, with TlvUtils.validateConfig. Failures in validation, or in
 * building the Google Pay readiness request, reach the caller as APConfigurationException with the
 * original message.
 */
package pl.teldator.autopay.sdk;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;

import org.json.JSONException;

import app.http.conn.TlvUtils;
import payment.flow.GatewayListTask;
import payment.flow.GooglePayHelper;
import payment.flow.TransactionStatusTask;
import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback;
import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;

/** The SDK's entry point for an app: the gateway list, a transaction's status and the wallet. */
public final class Autopay {

    public final APConfig config;

    public Autopay(APConfig config) {
        this.config = config;
    }

    /**
     * Fetches the gateways and the regulations, fills [categoriesView] (when given) and then tells
     * [callback]. An invalid config is refused before anything is sent.
     */
    public void getGatewayList(APGatewayListCallback callback, APGatewayCategoriesView categoriesView)
            throws APConfigurationException {
        // Runs before the task is built, so a bad config throws to the caller rather than reaching
        // the callback.
        checkConfig();
        new GatewayListTask(config, callback, categoriesView).execute();
    }

    public void getTransactionStatus(APTransactionCallback callback, String orderId) {
        new TransactionStatusTask(config, callback, orderId).execute();
    }

    /** Asks the wallet whether it can pay; the listener gets the answer. */
    public void verifyGooglePayIsReady(Activity activity, OnCompleteListener<Boolean> listener)
            throws APConfigurationException {
        try {
            new GooglePayHelper(activity, config).isReadyToPay().addOnCompleteListener(listener);
        } catch (JSONException e) {
            // A JSON failure from the helper is rethrown as the checked configuration exception
            // with the same message.
            throw new APConfigurationException(e.getMessage());
        }
    }

    /** Opens the wallet's payment sheet; its result reaches the activity with request code 9101. */
    public void showGooglePayLayout(Activity activity) throws APConfigurationException {
        new GooglePayHelper(activity, config).startPayment(activity);
    }

    private void checkConfig() throws APConfigurationException {
        try {
            TlvUtils.validateConfig(config);
        } catch (RuntimeException e) {
            throw new APConfigurationException(e.getMessage());
        }
    }
}
