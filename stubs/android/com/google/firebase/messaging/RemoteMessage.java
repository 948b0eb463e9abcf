/*
 * Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging; see
 * FirebaseMessagingService): the key-value data that the sender put in it.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Built from a map here; the real class wraps a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The message's data. */
    public Map<String, String> getData() {
        return data;
    }
}
