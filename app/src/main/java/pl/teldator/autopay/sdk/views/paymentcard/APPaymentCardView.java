package pl.teldator.autopay.sdk.views.paymentcard;

import app.http.conn.TlvUtils;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.List;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * View to proceed payment with credit card.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class APPaymentCardView extends APBasePaymentCardView {

    /**
     * Constructor that is called when inflating a view from code
     */
    public APPaymentCardView(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APPaymentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APPaymentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APPaymentCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set gateways and config used to proceed payment.
     *
     * @param gateways    Card and auto-payment card gateways.
     * @param config      Config that will be used to proceed payment.
     */
    @Override
    public void setData(final List<APGateway> gateways, final APConfig config) {
        // Every gateway must be CARD or AUTO_PAYMENT_CARD. Validation runs before the base class
        // stores anything.
        TlvUtils.validateGateways(gateways, Arrays.asList(APGateway.APGatewayTypeEnum.CARD, APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD));
        TlvUtils.validateConfig(config);

        super.setData(gateways, config);
    }
}
