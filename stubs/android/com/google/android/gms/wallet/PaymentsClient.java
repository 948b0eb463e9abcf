/*
 * Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served here). No wallet is on this
 * machine: it answers "not ready" and a cancelled payment sheet, unless a test's own call sets
 * {@link #readyToPay} or {@link #paymentData}. The requests it got are kept for tests.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class PaymentsClient {

    /** What isReadyToPay answers; false unless a test sets it. */
    public static volatile boolean readyToPay = false;

    /** The payment sheet's answer (PaymentData JSON); null, a cancelled sheet, unless a test sets it. */
    public static volatile String paymentData = null;

    public static final List<String> requests = new ArrayList<>();

    public final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        requests.add(request.json);
        // Answers readyToPay without looking at the request, unlike the real client, which checks
        // the device's wallet.
        return Tasks.forResult(readyToPay);
    }

    public Task<Object> loadPaymentData(PaymentDataRequest request) {
        requests.add(request.json);
        String answer = paymentData;
        return answer == null ? Tasks.forCanceled() : Tasks.forResult(new PaymentData(answer));
    }
}
