/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging). The real client
 * registers this install with Google's servers, which can't be reached from here. This one issues the
 * registration token locally: a random id, made once per process and the same for every caller.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString() + ":" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token of this install. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
