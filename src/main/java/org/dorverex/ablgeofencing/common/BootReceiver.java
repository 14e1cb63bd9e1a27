/*
 * Restarts the network monitoring service after the device boots, but only while the local
 * attendance table still holds rows; with no stored rows the boot broadcast does nothing.
 */
package org.dorverex.ablgeofencing.common;

import app.attendance.AttendanceDbHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action, a null intent or a null context falls through without work.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_BOOT_COMPLETED) && context != null) {
            AttendanceDbHelper databaseHelper = AttendanceDbHelper.getInstance(context);
            ArrayList attendanceList = databaseHelper.getAllAttendance();
            Log.e("Data", String.valueOf(attendanceList.size()));
            if (!attendanceList.isEmpty()) {
                Intent serviceIntent = new Intent(context, NetworkMonitoringService.class);
                // From API 26 a background start must go through startForegroundService, which
                // obliges the service to call startForeground soon after; older releases start it
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }
        }
    }
}
