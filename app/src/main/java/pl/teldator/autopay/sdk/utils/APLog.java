/*
 * Non-instantiable pass-through to android.util.Log at error level, with or without a throwable.
 */
package pl.teldator.autopay.sdk.utils;

import android.util.Log;

public final class APLog {

    private APLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
