/*
 * Runs as a sticky foreground service that keeps an AttendanceSyncCallback registered for
 * default-network changes while it is alive. onCreate fetches the ConnectivityManager before
 * onStartCommand needs it. Each start builds the notification channel and a notification that
 * opens LandingActivity, then promotes the service to the foreground. Only the first start
 * registers the callback, and onDestroy unregisters it.
 */
package org.dorverex.ablgeofencing.common

import androidx.core.app.NotificationCompat

import app.attendance.AttendanceSyncCallback

import app.resource.DrawableRes

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder

import org.dorverex.ablgeofencing.view.LandingActivity

class NetworkMonitoringService : Service() {
    private var networkCallback: AttendanceSyncCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    private val channelId: String = "ForegroundServiceChannel"

    override fun onCreate() {
        super.onCreate()
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Required for Android Oreo and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the channel must exist before startForeground posts a
            // notification on channelId.
            val serviceChannel = NotificationChannel(
                channelId, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }

        val input = intent?.getStringExtra("inputExtra")

        // Create an explicit intent for an Activity in your app
        val intent = Intent(this, LandingActivity::class.java)
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated starts reuse one pending intent
        // and refresh its extras rather than creating another.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

        // Build the notification
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .apply {
                setContentTitle("Waiting for internet...")
                // input is null when the service is started without an intent or without
                // "inputExtra", and then no body text is shown.
                setContentText(input)
                // VISIBILITY_SECRET keeps the notification off the lock screen.
                setVisibility(Notification.VISIBILITY_SECRET)
                setSmallIcon(DrawableRes.ic_aebas)
                setContentIntent(pendingIntent)
            }.build()

        // Start the service in the foreground
        startForeground(1, notification)

        // onStartCommand runs on every start request, so this check keeps a second registration of
        // the callback from being attempted.
        if (networkCallback == null) {
            networkCallback = AttendanceSyncCallback(this, this)
            networkCallback?.let {
                connectivityManager?.registerDefaultNetworkCallback(it)
            }
        }

        // Return START_STICKY to keep the service running if killed by the system
        return START_STICKY
    }

    /**
     * Unregistering here stops the callback from receiving network events once the service is
     * gone; if no callback was registered, nothing is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectivityManager?.let { manager ->
            networkCallback?.let {
                manager.unregisterNetworkCallback(it)
            }
        }
    }
}
