package pl.teldator.autopay.sdk.views.paymentcard;

import app.http.conn.TlvUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.utils.APLog;

/**
 * View allowing to register and activate an auto-payment card.
 *
 * <table border="1">
 *    <caption>XML attributes</caption>
 *    <tr>
 *        <td>XML tag</td>
 *        <td>Description</td>
 *        <td>Required</td>
 *        <td>Values</td>
 *    </tr>
 *    <tr>
 *        <td>activationText</td>
 *        <td>Card activation instructions.</td>
 *        <td>false</td>
 *        <td>String</td>
 *    </tr>
 *    <tr>
 *        <td>activationTextColor</td>
 *        <td>Card activation instruction text color.</td>
 *        <td>false</td>
 *        <td>Color</td>
 *    </tr>
 * </table>
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class APPaymentCardActivationView extends APBasePaymentCardView {

    /**
     * View with card activation instructions.
     */
    public AppCompatTextView activationInfoView;

    @Override
    public void setUpViews() {
        super.setUpViews();

        View header = findViewById(R.id.ap_header);
        activationInfoView = findViewById(R.id.ap_activation_info);

        // The base header is hidden in this view, and the activation instructions take its place.
        header.setVisibility(GONE);
        setPayButtonText(getContext().getString(R.string.ap_next));
    }

    /**
     * Set up attributes passed directly with XML or by code
     */
    @Override
    public void setUpAttributes(Context context, AttributeSet attrs) {
        // The base attributes are applied first, so the activation values below override anything
        // they share with the base.
        super.setUpAttributes(context, attrs);

        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APPaymentCardActivationView);

        try {
            final String activationText = typedArray.getString(R.styleable.APPaymentCardActivationView_activationText);
            // A color of 0 (fully transparent) is treated as "not set" and leaves the layout's
            // text color unchanged.
            final int activationTextColor = typedArray.getColor(R.styleable.APPaymentCardActivationView_activationTextColor, 0);
            // A size of 0 means "not set" and keeps the layout's text size.
            final int activationTextSize = typedArray.getDimensionPixelSize(R.styleable.APPaymentCardActivationView_activationTextSize, 0);

            setActivationText(activationText);
            setActivationTextColor(activationTextColor);
            setActivationTextSize(activationTextSize);
        } catch (Exception e) {
            APLog.e(APPaymentCardActivationView.class.getSimpleName(), "Problem while analyzing activation text attrs: ", e);
        }

        typedArray.recycle();
    }

    /**
     * Set gateway and config used to proceed payment.
     *
     * @param gateway     Auto-payment card gateway.
     * @param config      Config that will be used to proceed payment.
     */
    public void setData(final APGateway gateway, final APConfig config) {
        // Only a single AUTO_PAYMENT_CARD gateway is accepted. It is wrapped in a list to reuse
        // the base class's list-based setData.
        TlvUtils.validateGateways(Collections.singletonList(gateway), Collections.singletonList(APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD));
        TlvUtils.validateConfig(config);

        super.setData(Collections.singletonList(gateway), config);
    }

    /**
     * Constructor that is called when inflating a view from code
     */
    public APPaymentCardActivationView(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APPaymentCardActivationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APPaymentCardActivationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APPaymentCardActivationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set activation text
     */
    public void setActivationText(final String text) {
        // A null or empty text hides the view completely, so it takes no space instead of showing
        // a blank line.
        if (text != null && !text.isEmpty()) {
            activationInfoView.setVisibility(VISIBLE);
            activationInfoView.setText(text);
        } else {
            activationInfoView.setVisibility(GONE);
        }
    }

    /**
     * Set activation text color
     */
    public void setActivationTextColor(final int color) {
        if (color != 0){
            activationInfoView.setTextColor(color);
        }
    }

    /**
     * Set activation text size
     */
    public void setActivationTextSize(final int size) {
        if (size > 0){
            // The size is given in pixels, as read by getDimensionPixelSize, so no sp scaling is
            // applied a second time.
            activationInfoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
