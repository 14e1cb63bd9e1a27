package org.dorverex.ablgeofencing.common

import app.attendance.SessionPrefs

import app.resource.AnimRes
import app.resource.LayoutRes

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.view.Window

import androidx.appcompat.app.AlertDialog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.dorverex.ablgeofencing.encryption.OpenSSLEncryptDecrypt

/**
 * Application level class where we are
 * doing all universally required initialisation here.
 *
 * @property encryptor For encrypting and decrypting data using {@link OpenSSLEncryptDecrypt}
 * */
class AppController : Application() {

    companion object {
        /**
         * The getter is synchronized so other threads see the instance assigned in onCreate;
         * reading it before onCreate throws because it is lateinit.
         */
        @get:Synchronized
        lateinit var instance: AppController

        /**
         * Gets the current date in the format "dd-MM-yyyy " using the en-US locale.
         *
         * @return The current date as a formatted string.
         */
        @JvmStatic
        fun getCurrentDate(): String {
            val calendar = Calendar.getInstance()
            // The pattern keeps a trailing space, so callers get e.g. "05-03-2024 " and must trim
            // before comparing or parsing.
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy ", Locale.US)
            return simpleDateFormat.format(calendar.time)
        }

        /**
         * Gets the current time in the format "hh:mm a" (e.g., "02:30 PM") using the US locale.
         *
         * @return The current time as a formatted string.
         */
        @JvmStatic
        fun getCurrentTime(): String {
            val calendar = Calendar.getInstance()
            // Twelve-hour clock with an AM/PM marker, so 14:30 formats as "02:30 PM"; Locale.US
            // keeps the marker in English whatever the device language.
            val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
            return simpleDateFormat.format(calendar.time)
        }

        /**
         * Creates a dialog for displaying a message to the user.
         *
         * @param context The context in which the dialog will be shown.
         * @param message The message to be displayed in the dialog.
         * @return A configured [AlertDialog] object.
         */
        @JvmStatic
        fun createMessageDialog(context: Context, message: String): AlertDialog {
            val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
            alertDialog.setMessage(message)
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            return alertDialog
        }

        /**
         * Creates a loading dialog with a progress indicator.
         *
         * @param context The context in which the dialog will be shown.
         * @return A configured [Dialog] object.
         */
        @JvmStatic
        fun createLoadingDialog(context: Context): Dialog {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(LayoutRes.dialog_progress)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }

        /**
         * Checks if the network connection is available.
         *
         * @param context The context from which the connectivity manager will be retrieved.
         * @return True if the network connection is available, false otherwise.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network means no connectivity, so this returns false before asking for
            // capabilities.
            val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Only transport type is checked, not whether the network is validated, so a connected
            // Wi-Fi without internet still counts as available.
            return networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    )
        }

        /**
         * Applies a fade transition animation when starting a new activity.
         *
         * This method uses different transition techniques based on the Android version.
         *
         * @param context The context from which the activity transition will be applied.
         */
        @JvmStatic
        fun applyFadeTransition(context: Context) {
            // The cast throws ClassCastException if a non-Activity context, such as the
            // application context, is passed.
            val activity = context as Activity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // For Android 14 (API level 34) and above
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    AnimRes.fade_in, AnimRes.fade_out
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // For Android 13 (API level 33); overrideActivityTransition only exists from API 34
                activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out)
            } else {
                // For older versions
                activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out)
            }
        }
    }

    lateinit var encryptor: OpenSSLEncryptDecrypt

    // Function to get the picture file
    fun getPictureFile(): File {
        // The file name comes from the stored "name" with spaces turned to underscores and
        // lowercased, e.g. "Jane Doe" and id 42 give "jane_doe_42.jpg"; an empty name gives
        // "_42.jpg".
        val fileName =
            SessionPrefs.getSessionPrefs().getString("name", "").toString()
                .replace(" ", "_")
                .lowercase() + "_" + SessionPrefs.getEmpId() + ".jpg"
        // This directory is app-specific and may be null when external storage is unavailable, in
        // which case File resolves the name against no parent.
        val publicPath =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(publicPath, fileName)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so anything touched later in start-up can already reach the instance.
        instance = this

        val algorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            "SHA512"
        } else {
            "SHA1"
        }

        // The chosen algorithm is written on every start, so it follows the current API level
        // rather than a previously stored value.
        SessionPrefs.getSessionPrefs().edit().putString("algorithm", algorithm).apply()

        // The native library must be loaded before the encryptor is built, since its methods
        // depend on that library.
        System.loadLibrary("ablgeofencing")
        encryptor = OpenSSLEncryptDecrypt()
    }
}
