/*
 * Gateway grid limited to bank transfer gateways. setData checks the list against the two transfer
 * types before the parent grid shows it. setCallback wires the pay button so that a click reports
 * the selected gateway and its id to the caller.
 */
package pl.teldator.autopay.sdk.views.banktransfergrid;

import app.http.conn.TlvUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.gatewaygrid.APGatewayGridView;

public final class APBankTransferGridView extends APGatewayGridView {

    public APBankTransferGridView(Context context) {
        super(context);
    }

    public APBankTransferGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APBankTransferGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APBankTransferGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Accessor for the selected gateway, used from the anonymous map below
    public static APGateway selectedGatewayOf(APBankTransferGridView view) {
        return view.getSelectedGateway();
    }

    @Override
    public void setData(List<APGateway> gatewayList) {

        TlvUtils.validateGateways(gatewayList, Arrays.asList(
                APGateway.APGatewayTypeEnum.PBL,
                APGateway.APGatewayTypeEnum.FAST_TRANSFER
        ));

        super.setData(gatewayList);
    }

    public void setCallback(APBankTransferGridViewCallback callback) {
        TlvUtils.checkCallback(callback);
        // Each call replaces the pay button's listener, so only the latest callback receives
        // clicks.
        setPayButtonOnClickListener(view -> onPayButtonClick(callback, view));
    }

    private void onPayButtonClick(APBankTransferGridViewCallback callback, View view) {

        final HashMap<String, String> data = new HashMap<String, String>(){
            {
                // The id is sent as a decimal string, so a gateway with id 106 puts "106" under
                // GatewayID.
                put("GatewayID", Long.toString(selectedGatewayOf(APBankTransferGridView.this).getGatewayId()));
            }
        };

        // The callback gets both the gateway object and the map, and the map holds only the
        // GatewayID entry.
        callback.onPayClick(getSelectedGateway(), data);
    }
}
