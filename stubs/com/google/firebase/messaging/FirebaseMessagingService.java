package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's {@code FirebaseMessagingService}: the service the system
 * starts with a push ({@code com.google.firebase.MESSAGING_EVENT}, data in the extras) or a new
 * token ({@code com.google.firebase.messaging.NEW_TOKEN}, extra "token"); it hands each to
 * onMessageReceived / onNewToken.
 */
public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calls the handlers on the main thread, whereas Firebase runs onMessageReceived and
        // onNewToken on a background thread.
        if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
