/*
 * Fetches the gateway list, then chains a regulations request before anything reaches the caller.
 * The list is handed to a GatewayRegulationsCallback together with this task. Only after
 * regulations are saved does that callback post the list to the optional categories view and to
 * the gateway list callback, using this task's handler, config and callback.
 */
package payment.flow;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.model.gateway.GatewayListRequest;
import pl.teldator.autopay.sdk.model.gateway.GatewayListResponse;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import payment.flow.base.AsyncPaymentTask;
import app.http.JsonRequestSender;

public final class GatewayListTask extends AsyncPaymentTask {

    /**
     * Null when the task is built without a view; it is read by GatewayRegulationsCallback, not by
     * this class.
     */
    public WeakReference<APGatewayCategoriesView> categoriesView;

    public GatewayListTask(APConfig config, APGatewayListCallback callback) {
        super(config, callback);
    }

    public GatewayListTask(APConfig config, APGatewayListCallback callback, APGatewayCategoriesView categoriesView) {
        super(config, callback);
        this.categoriesView = new WeakReference<>(categoriesView);
    }

    @Override
    public void sendRequest() {
        try {
            new JsonRequestSender<>(GatewayListResponse.class).sendAsync(
                    new GatewayListRequest(config),
                    this);
        } catch (UnsupportedEncodingException e) {
            onError(new APError(APErrorEnum.GENERAL_ERROR, APErrorDescriptionEnum.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The superclass is used raw, so the reply arrives as Object and is cast. The list is not
        // delivered here but carried into the regulations step.
        GatewayListResponse response = (GatewayListResponse) data;
        new RegulationsTask(config,
                new GatewayRegulationsCallback(
                        this,
                        response.getGatewayList()))
                .execute();
    }

}
