/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose reports go to Google's
 * servers, which can't be reached from here. This one keeps the user id, the custom keys and the recorded
 * exceptions of this process in memory and writes them to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;

    private String userId = "";
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    /**
     * The real API has no getter for the user id.
     */
    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        // Kept in memory and logged at once here; the real SDK stores the exception and sends it
        // with a later report.
        recordedExceptions.add(throwable);
        Log.w(TAG, "non-fatal for user '" + userId + "' " + customKeys, throwable);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }
}
