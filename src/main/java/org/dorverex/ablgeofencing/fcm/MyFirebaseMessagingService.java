/*
 * Handles Firebase Cloud Messaging callbacks: incoming notification messages become system
 * notifications that open the app, and each new registration token is saved to retained session
 * preferences and followed by a subscription to one topic. Messages without a notification part
 * are dropped.
 */
package org.dorverex.ablgeofencing.fcm;

import app.attendance.SessionPrefs;

import app.resource.DrawableRes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Shows the title and body of an incoming notification message; tapping it opens the app.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification payload = message.getNotification();
        if (payload == null) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Channels exist only from API 26; recreating one with an existing id does not change the
        // importance the user has set, so running this per message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("MESSAGE_CHANNEL", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // FLAG_IMMUTABLE is required on API 31 and later; FLAG_UPDATE_CURRENT refreshes the extras
        // of the existing pending intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MESSAGE_CHANNEL")
                .setSmallIcon(DrawableRes.ic_aebas)
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getBody())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The millisecond clock cut to int gives each notification its own id, so a new one does
        // not replace the last unless two arrive in the same millisecond.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Stored in the retained prefs before any messaging call, so the new token is kept even if
        // the subscription below fails.
        SessionPrefs.getRetainedSessionPrefs().edit().putString("fcm_token", token).apply();
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance();
        }
        // Subscribes this device to the "abas_topic" topic
        firebaseMessaging.subscribeToTopic("abas_topic");
    }
}
