package payment.flow;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;

/**
 * The SDK's wallet client (also known to the wallet view as GooglePayClient): checks whether the wallet
 * can pay and opens its payment sheet, whose result comes back to the activity with request code 9101.
 */
public class GooglePayHelper {

    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 9101;

    public final APConfig config;
    public PaymentsClient paymentsClient;

    public GooglePayHelper(Activity activity, APConfig config) {
        this.config = config;
        this.paymentsClient = createClient(activity, config);
    }

    public GooglePayHelper(APConfig config) {
        this.config = config;
    }

    private static PaymentsClient createClient(Activity activity, APConfig config) {
        boolean production = APEnvironmentEnum.PROD.toString().equals(config.getHostUrl());
        return Wallet.getPaymentsClient(activity, new Wallet.WalletOptions.Builder()
                .setEnvironment(production ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST)
                .build());
    }

    /** Card payments tokenized for the gateway (its acceptor id is the merchant id at the gateway). */
    public JSONObject getAllowedPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA"));
        JSONObject tokenization = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject().put("gateway", "autopay").put("gatewayMerchantId", config.getAcceptorId()));
        return new JSONObject().put("type", "CARD").put("parameters", parameters).put("tokenizationSpecification", tokenization);
    }

    /** Whether the wallet can pay with the allowed method. */
    public Task<Boolean> isReadyToPay() throws JSONException {
        JSONObject request = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", new JSONArray().put(getAllowedPaymentMethod()));
        return paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()));
    }

    /** Opens the wallet's payment sheet; needs the merchant id set on the config. */
    public void startPayment(Activity activity) throws APConfigurationException {
        if (activity == null || config.getGooglePayMerchantId() == null || config.getGooglePayMerchantId().isEmpty()) {
            throw new APConfigurationException("Google Pay needs an activity and a merchant id.");
        }
        if (paymentsClient == null) {
            paymentsClient = createClient(activity, config);
        }
        try {
            JSONObject request = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(getAllowedPaymentMethod()))
                    .put("merchantInfo", new JSONObject().put("merchantId", config.getGooglePayMerchantId()))
                    // No amount reaches this call: the price is left open, in the gateway's currency and country.
                    .put("transactionInfo", new JSONObject().put("totalPriceStatus", "NOT_CURRENTLY_KNOWN")
                            .put("currencyCode", "PLN").put("countryCode", "PL"));
            AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString())),
                    activity, LOAD_PAYMENT_DATA_REQUEST_CODE);
        } catch (JSONException e) {
            throw new APConfigurationException(e.getMessage());
        }
    }
}
