/*
 * Stand-in for Bugfender's remote logging SDK (com.bugfender.sdk:android). The served 0.8.4 classes lack the
 * stack map frames a JVM verifies, so they don't load here, and the service they report to can't be reached.
 * This one writes the calls to the log.
 */
package com.bugfender.sdk;

import android.util.Log;

public final class Bugfender {

    private static final String TAG = "Bugfender";

    private Bugfender() {
    }

    public static void removeDeviceKey(String key) {
        Log.d(TAG, "device key removed: " + key);
    }

    /** A debug line under [tag]. */
    public static void d(String tag, String text) {
        Log.d(TAG, tag + ": " + text);
    }
}
