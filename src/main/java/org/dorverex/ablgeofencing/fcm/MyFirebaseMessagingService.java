package org.dorverex.ablgeofencing.fcm;

import C3.FirebaseApp;

import E5.MultiCallback;

import L1.q_2;

import T5.SessionPrefs;

import c3.j_2;
import c3.l_2;
import c3.o_2;

import com.bumptech.glide.d_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import l5.Intrinsics;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Incoming messages are ignored; only token refresh does any work.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public final void onNewToken(String token) {
        l5.Intrinsics.checkNotNullParameter(token, "token");
        d_2.f();
        // Stored in the retained prefs before any messaging call, so the new token is kept even if
        // the chained task below fails.
        SessionPrefs.getRetainedSessionPrefs().edit().putString("fcm_token", token).apply();
        FirebaseMessaging firebaseMessaging;
        // Gets the messaging instance under the class lock, so concurrent token callbacks share
        // one instance.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // Chains a continuation onto the messaging task on the main-thread executor
        MultiCallback continuation = new MultiCallback(11);
        o_2 task = firebaseMessaging.i;
        q_2 executor = j_2.a;
        o_2 resultTask = new o_2();
        l_2 listener = new l_2(executor, continuation, resultTask);
        task.b.j(listener);
        // Only after the listener is registered is the task run, so the continuation always gets
        // its result.
        task.p();
    }
}
