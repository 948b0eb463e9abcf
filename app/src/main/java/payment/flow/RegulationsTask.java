/*
 * Requests the regulations list, hands it to APBaseView.saveRegulationList, and then tells the
 * regulations callback the regulations are saved. Unlike the transaction tasks, onSuccess does not
 * post to the handler itself; GatewayRegulationsCallback does its own posting.
 */
package payment.flow;

import java.io.UnsupportedEncodingException;

import pl.teldator.autopay.sdk.callbacks.APRegulationsCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;
import pl.teldator.autopay.sdk.model.regulations.RegulationsRequest;
import pl.teldator.autopay.sdk.model.regulations.RegulationsResponse;
import pl.teldator.autopay.sdk.views.base.APBaseView;
import payment.flow.base.AsyncPaymentTask;
import app.http.JsonRequestSender;

public class RegulationsTask extends AsyncPaymentTask {

    public RegulationsTask(APConfig config, APRegulationsCallback callback) {
        super(config, callback);
    }

    @Override
    public void sendRequest() {
        try {
            new JsonRequestSender<>(RegulationsResponse.class).sendAsync(
                    new RegulationsRequest(config),
                    this);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is reported as GENERAL_ERROR through onError instead of
            // onRegulationsSaved.
            onError(new APError(APErrorEnum.GENERAL_ERROR, APErrorDescriptionEnum.CANNOT_CREATE_REQUEST_ERROR_DESCRIPTION));
        }
    }

    @Override
    public void onSuccess(Object data) {
        RegulationsResponse response = (RegulationsResponse) data;

        // A null response or missing regulations skips saving but still signals
        // onRegulationsSaved, so the gateway list flow continues either way.
        if (response != null && response.getRegulations() != null) {
            APBaseView.saveRegulationList(this, response.getRegulations().getRegulationList());
        }
        ((APRegulationsCallback) callback).onRegulationsSaved();
    }
}
