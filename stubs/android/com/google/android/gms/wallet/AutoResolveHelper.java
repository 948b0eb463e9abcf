/*
 * Stand-in for play-services-wallet's AutoResolveHelper (not served here): no payment sheet can open, so
 * the activity is told the sheet was cancelled (RESULT_CANCELED for the request code).
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<?> task, Activity activity, int requestCode) {
        PendingIntent result = activity.createPendingResult(requestCode, new android.content.Intent(), PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException ignored) {
        }
    }
}
