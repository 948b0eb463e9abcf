/*
 * Stand-in for play-services-wallet's AutoResolveHelper (not served here): no payment sheet opens; the
 * wallet's answer (the task's PaymentData: RESULT_OK, else RESULT_CANCELED) comes back to the activity's
 * result handling for the request code.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<?> task, Activity activity, int requestCode) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        // The task is read at once: if it is unfinished, failed or holds no PaymentData, the
        // result is RESULT_CANCELED. The library's helper instead waits for the task to finish and
        // reports a failure as RESULT_ERROR.
        if (task.isSuccessful() && task.getResult() instanceof PaymentData) {
            data.putExtra(PaymentData.EXTRA, ((PaymentData) task.getResult()).toJson());
            resultCode = Activity.RESULT_OK;
        }
        PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result != null) {
            try {
                result.send(resultCode);
            } catch (PendingIntent.CanceledException ignored) {
            }
            return;
        }
        // A host without an activity manager (the JVM test host) makes no pending result: the answer goes
        // to the activity's result dispatch, which the system calls for a delivered result.
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                        String.class, int.class, int.class, Intent.class, String.class);
                dispatch.setAccessible(true);
                dispatch.invoke(activity, null, requestCode, code, data, "wallet");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The wallet's answer can't reach the activity", e);
            }
        });
    }
}
