package app.attendance;

import androidx.work.WorkManager;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import encoding.RequestEncoder;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.dorverex.ablgeofencing.common.DataSyncWorker;
import org.dorverex.ablgeofencing.common.NetworkMonitoringService;
import org.dorverex.ablgeofencing.repository.beans.GeofencingLocalData;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;

/**
 * When a network becomes available, every stored attendance record is queued for upload, each stays
 * in the local table until its upload is taken, and the monitoring service shuts itself down.
 */
public final class AttendanceSyncCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final NetworkMonitoringService service;

    public AttendanceSyncCallback(Context context, NetworkMonitoringService service) {
        this.context = context;
        this.service = service;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Context context = this.context;
        AttendanceDbHelper dbHelper = AttendanceDbHelper.getInstance(context);
        ArrayList<GeofencingLocalData> allAttendance = dbHelper.getAllAttendance();
        // With no stored rows nothing is queued, but the service still stops below.
        if (!allAttendance.isEmpty()) {
            // Each upload waits for a connected network.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            ArrayList workRequests = new ArrayList();
            Iterator<GeofencingLocalData> it = allAttendance.iterator();
            while (it.hasNext()) {
                GeofencingLocalData record = it.next();
                // The employee id comes from the stored row, so each row is sent under the user who
                // marked it, whoever is logged in when the network returns.
                int empId = record.getUserId();
                double userLatitude = record.getUserLatitude();
                double userLongitude = record.getUserLongitude();
                Integer attendanceFlag = record.getAttendanceFlag();
                Integer happinessIndexId = record.getHappinessIndexId();
                String photo = record.getPhoto();
                String attendanceDate = record.getAttendanceDate();
                String attendanceTime = record.getAttendanceTime();
                MarkAttendance markAttendance = new MarkAttendance(empId, userLatitude, userLongitude, attendanceFlag, happinessIndexId, photo, attendanceDate, attendanceTime);
                // Every record becomes its own one-time work request whose input is the encoded
                // JSON under the key "input".
                String serialized = RequestEncoder.encode(new Gson().toJson(markAttendance));
                Data workInputData = new Data.Builder().putString("input", serialized).putInt("id", record.getId()).build();
                OneTimeWorkRequest.Builder oneTimeWorkRequestBuilder = new OneTimeWorkRequest.Builder(DataSyncWorker.class);
                // retry backoff of 10 seconds, linear; 10 seconds is exactly the allowed minimum
                oneTimeWorkRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS);
                oneTimeWorkRequestBuilder.setConstraints(constraints);
                oneTimeWorkRequestBuilder.setInputData(workInputData);
                workRequests.add(oneTimeWorkRequestBuilder.build());
            }
            // The rows stay in the table; DataSyncWorker deletes each one once the server has taken
            // it.
            WorkManager.getInstance(context).enqueue(workRequests);
            dbHelper.getWritableDatabase().close();
        }
        // Runs whether or not anything was queued, so the service always ends after one
        // available-network event.
        this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        this.service.stopSelf();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
    }
}
