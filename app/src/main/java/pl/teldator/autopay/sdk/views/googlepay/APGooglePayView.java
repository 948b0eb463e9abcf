package pl.teldator.autopay.sdk.views.googlepay;

import app.http.conn.TlvUtils;
import payment.flow.GooglePayHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;

/**
 * View to proceed payment with Google Pay.
 * <p>
 * Entire view is a payment button.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class APGooglePayView extends APPaymentMethodView {

    /**
     * Google pay gateway that enables to start payment
     */
    public APGateway gateway;
    /**
     * Google pay provider
     */
    public GooglePayHelper googlePayClient;

    public APGooglePayView(Context context) {
        super(context);
    }

    /**
     * Set up attributes. Not used
     */
    @Override
    public void setUpAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Inflate and bind all views that are necessary to work with view
     */
    @Override
    public void setUpViews() {
        initViews();
    }

    /**
     * Return Google Pay gateway given with data
     */
    public APGateway getGateway() {
        return gateway;
    }

    /**
     * Set gateway and config used to proceed payment.
     *
     * @param gateway Google Pay's gateway.
     * @param config  Config that will be used to proceed payment.
     */
    public void setData(APGateway gateway, APConfig config) {
        // Validation runs before any field is assigned, so a rejected gateway or config leaves the
        // earlier state untouched.
        TlvUtils.validateGateways(Collections.singletonList(gateway), Collections.singletonList(APGateway.APGatewayTypeEnum.GOOGLE_PAY));
        TlvUtils.validateConfig(config);

        this.gateway = gateway;
        this.googlePayClient = new GooglePayHelper(config);
        // The click listener is attached only here. Before setData is called, taps do nothing,
        // because googlePayClient would still be null.
        this.setOnClickListener(this::onPayClick);
    }

    /**
     * Handle button click and start payment
     */
    private void onPayClick(View view) {
        // A configuration failure is logged and the tap is ignored. Nothing is reported back to
        // the caller.
        try {
            googlePayClient.startPayment(getActivity());
        } catch (APConfigurationException e) {
            APLog.e(APGooglePayView.class.getSimpleName(), "Google Pay is not ready to use: ", e);
        }
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_google_pay, this);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APGooglePayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APGooglePayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APGooglePayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
