/*
 * Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging), whose
 * client can't reach Google's servers from here (see FirebaseMessaging). The app's subclass, declared in the
 * manifest, gets each message in onMessageReceived; here a test delivers it as the client would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called with each message sent to this install. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
