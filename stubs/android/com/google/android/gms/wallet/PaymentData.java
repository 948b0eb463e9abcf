/*
 * Stand-in for play-services-wallet's PaymentData (not served here): the wallet's answer carried in a result
 * intent, as JSON. The stand-in wallet never pays, so no intent carries one unless a test's own call sets it
 * ({@link PaymentsClient#paymentData}).
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    public static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    /** The payment data in [intent], or null. */
    public static PaymentData getFromIntent(Intent intent) {
        // In this stub the JSON is read as a plain string extra, unlike the real class, which
        // reads a serialized parcelable.
        String json = intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
