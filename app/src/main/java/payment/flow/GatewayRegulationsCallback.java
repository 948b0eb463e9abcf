/*
 * Bridges the regulations step back to a GatewayListTask. Once regulations are saved, it posts the
 * held gateway list to the task's handler, fills the task's categories view if it is still
 * present, and passes the list to the task's gateway list callback.
 */
package payment.flow;

import java.util.List;

import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback;
import pl.teldator.autopay.sdk.callbacks.APRegulationsCallback;
import pl.teldator.autopay.sdk.model.APError;

public class GatewayRegulationsCallback implements APRegulationsCallback {

    public final GatewayListTask task;
    public final List gateways;

    public GatewayRegulationsCallback(final GatewayListTask task, final List gateways) {
        this.task = task;
        this.gateways = gateways;
    }

    @Override
    public void onRegulationsSaved() {
        task.handler.post(() -> notifyGateways(gateways));
    }

    private void notifyGateways(final List gatewayList) {
        if (task.categoriesView != null && task.categoriesView.get() != null) {
            task.categoriesView.get()
                    .setData(
                            gatewayList,
                            task.config
                    );
        }
        ((APGatewayListCallback) task.callback).onDataReceived(gatewayList);
    }

    @Override
    public void onError(APError error) {
        // Regulation failures are reported as errors of the gateway list task.
        task.onError(error);
    }

}
