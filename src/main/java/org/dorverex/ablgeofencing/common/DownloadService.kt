package org.dorverex.ablgeofencing.common

import androidx.core.app.NotificationCompat

import app.attendance.BaseReceiver

import network.ApiClient

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import download.DownloadCallback

class DownloadService : Service() {
    private val NOTIFICATION_ID = 1

    /**
     * Holds the last known percentage; it starts at zero and is shown in the first notification.
     */
    private var progress = DEFAULT_VALUE

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Extract data from the intent
        val fileUrl = intent?.getStringExtra("fileUrl")
        // All three extras are required; if any is missing the service reports failure and stops
        // without starting a download.
        val fileName = intent?.getStringExtra("fileName")
        val mimeType = intent?.getStringExtra("mimeType")

        if (fileUrl == null || fileName == null || mimeType == null) {
            sendFailureBroadcast()
            // Not sticky so the system never restarts the service with a null intent after a
            // rejected request.
            return START_NOT_STICKY
        }

        // Create notification channel for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before the first notify on Android 8 and later, or the
            // notification is not shown.
            val channel = NotificationChannel("DOWNLOAD_CHANNEL", "Downloads", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }

        // Build the initial notification
        val notificationBuilder = NotificationCompat.Builder(this, "DOWNLOAD_CHANNEL").apply {
            setSmallIcon(android.R.drawable.stat_sys_download)
            setContentTitle("Downloading file")
            setContentText("Download in progress: ${this@DownloadService.progress}%")
            setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // Make the notification ongoing while downloading
            setOngoing(true) // Set the notification as ongoing
            setAutoCancel(false)  // Keep it when clicked

            // Show determinate progress starting from the current value: max 100, the service
            // field's progress (initially 0), not indeterminate
            setProgress(100, this@DownloadService.progress, false)
        }

        // Kept in the field so updateProgress can rebuild the same notification; updateProgress
        // must not be called before onStartCommand has run.
        this.notificationBuilder = notificationBuilder

        // Build the notification to be displayed
        val notification = notificationBuilder.build()

        // Notify initial notification
        notificationManager.notify(NOTIFICATION_ID, notification)

        // Start the service as a foreground service to keep it alive
        startForeground(NOTIFICATION_ID, notification)

        // Get the API service
        val apiService = ApiClient.getService()
        // Create the download request
        val call = apiService.downloadFile(fileUrl)

        // Enqueue the call (asynchronous request)
        call.enqueue(
            DownloadCallback(
                this,
                fileName,
                mimeType
            )
        )

        // Return START_NOT_STICKY to ensure the service does not restart if killed
        return START_NOT_STICKY
    }

    // Call this method to update the progress
    fun updateProgress(progress: Int) {
        // Here, update the notification with the new progress
        notificationBuilder.apply {
            // The same id is reused, so each call replaces the existing notification instead of
            // adding a new one.
            // Update the progress value, max 100, determinate progress bar
            setProgress(100, progress, false)
            setContentText("Download progress: $progress%")
        }

        // Send the updated notification
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    // Send a failure broadcast
    fun sendFailureBroadcast() {
        val intent = Intent(this, BaseReceiver::class.java).apply {
            putExtra("contentTitle", "Download failed")
            putExtra("contentText", "Failed to download file")
        }

        // Broadcast the result
        sendBroadcast(intent)

        // Stop the service and remove the notification
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Called after a missing-extras check too, where startForeground has not yet run; the
        // foreground removal then has nothing to remove.
        stopSelf()
    }
}
