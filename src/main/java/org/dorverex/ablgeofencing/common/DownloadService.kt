package org.dorverex.ablgeofencing.common

import notification.NotificationBuilder

import channel.NotificationChannels

import app.attendance.BaseReceiver

import network.ApiClient

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import download.SynchronousResult

class DownloadService : Service() {
    // Define constants
    private val NOTIFICATION_ID = 1

    /**
     * Holds the last known percentage; it starts at zero and is shown in the first notification.
     */
    private var progress = DEFAULT_VALUE

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationBuilder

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
            NotificationChannels.prepare()
            val channel = NotificationChannels.createDownloadChannel()
            NotificationChannels.configure(channel)
            notificationManager.createNotificationChannel(channel)
        }

        // Build the initial notification
        val notificationBuilder = NotificationBuilder(this, "DOWNLOAD_CHANNEL").apply {
            notification.icon = android.R.drawable.stat_sys_download
            contentTitle = NotificationBuilder.limitLength("Downloading file")
            contentText = NotificationBuilder.limitLength("Download in progress: ${this@DownloadService.progress}%")
            priority = Notification.PRIORITY_DEFAULT

            // Make the notification ongoing while downloading
            setFlag(Notification.FLAG_ONGOING_EVENT, true) // Set the notification as ongoing
            setFlag(Notification.FLAG_AUTO_CANCEL, false)  // Keep it when clicked

            // Show determinate progress starting from the current value
            progressMax = 100 // Set max value for progress
            // This sets the builder's progress from the service field; without the qualifier it
            // would refer to the builder's own property.
            progress = this@DownloadService.progress  // Initial progress is 0
            progressIndeterminate = false  // set to false for determinate progress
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
        val downloadService = ApiClient.getApiService()
        // Create the download request
        val call = downloadService.downloadFile(fileUrl)

        // Enqueue the call (asynchronous request)
        call.enqueue(
            SynchronousResult(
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
            this.progress = progress // Update the progress value
            progressMax = 100      // Set the max value for progress
            progressIndeterminate = false    // Set to false for a determinate progress bar
            contentText = NotificationBuilder.limitLength("Download progress: $progress%")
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
