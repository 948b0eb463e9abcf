/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose events go to Google's
 * servers, which can't be reached from here. This one writes the logged events to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final String TAG = "Analytics";
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only writes to the log here; the real SDK queues the event for upload.
        Log.i(TAG, name + " " + params);
    }
}
