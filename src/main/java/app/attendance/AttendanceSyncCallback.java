package app.attendance;

import I0.WorkManager;

import H0.WorkManagerLogger;
import H0.WorkConstraints;
import H0.WorkInputData;
import F5.OneTimeWorkRequestBuilder;
import Q0.WorkSpec;
import L2.ErrorMapper;
import C3.ActivityResultContract;
import e4.JsonSerializer;
import l5.Intrinsics;
import r4.DbHelperProvider;
import X4.SetUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Network;

import com.bumptech.glide.GlideAssertions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.dorverex.ablgeofencing.common.DataSyncWorker;
import org.dorverex.ablgeofencing.common.NetworkMonitoringService;
import org.dorverex.ablgeofencing.repository.beans.GeofencingLocalData;
import org.dorverex.ablgeofencing.repository.beans.MarkAttendance;

/**
 * When a network becomes available, every stored attendance record is queued for upload, the local
 * table is emptied, and the monitoring service shuts itself down.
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
        DbHelperProvider dbHelperProvider = AttendanceDbHelper.dbLock;
        Context mContext = this.context;
        AttendanceDbHelper attendanceDbHelper2 = dbHelperProvider.getInstance(mContext);
        ArrayList<GeofencingLocalData> allAttendance = attendanceDbHelper2.getAllAttendance();
        // With no stored rows nothing is queued, but the service still stops below.
        if (!allAttendance.isEmpty()) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // Each upload waits for a network constraint; the set of trigger URIs is empty.
            WorkConstraints constraints = new WorkConstraints(2, false, false, false, false, -1L, -1L, SetUtils.toSet(linkedHashSet));
            ArrayList arrayList = new ArrayList();
            Iterator<GeofencingLocalData> it = allAttendance.iterator();
            while (it.hasNext()) {
                GeofencingLocalData next = it.next();
                SessionPrefs sessionPrefs = SessionPrefs.instance;
                GlideAssertions.checkState();
                // The employee id comes from the current session rather than from the stored row,
                // so rows are sent under whoever is logged in when the network returns.
                int empId = SessionPrefs.getEmpId();
                double userLatitude = next.getUserLatitude();
                double userLongitude = next.getUserLongitude();
                Integer attendanceFlag = next.getAttendanceFlag();
                Integer happinessIndexId = next.getHappinessIndexId();
                String photo = next.getPhoto();
                String attendanceDate = next.getAttendanceDate();
                String attendanceTime = next.getAttendanceTime();
                MarkAttendance markAttendance = new MarkAttendance(empId, userLatitude, userLongitude, attendanceFlag, happinessIndexId, photo, attendanceDate, attendanceTime);
                // Every record becomes its own one-time work request whose input is the encoded
                // JSON under the key "input".
                String serialized = ActivityResultContract.encode(new JsonSerializer().toJson(markAttendance));
                HashMap hashMap = new HashMap();
                hashMap.put("input", serialized);
                WorkInputData workInputData = new WorkInputData(hashMap);
                WorkInputData.toByteArray(workInputData);
                OneTimeWorkRequestBuilder oneTimeWorkRequestBuilder = new OneTimeWorkRequestBuilder(DataSyncWorker.class);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                // retry backoff of 10 seconds, kept within the allowed range
                oneTimeWorkRequestBuilder.backoffCriteriaSet = true;
                WorkSpec workSpec = (WorkSpec) oneTimeWorkRequestBuilder.workSpec;
                workSpec.backoffPolicy = 2;
                // 10 seconds is 10000 ms, exactly the minimum, so neither warning fires and
                // coerceIn keeps 10000.
                long millis = timeUnit.toMillis(10L);
                String str = WorkSpec.TAG;
                if (millis > 18000000) {
                    WorkManagerLogger.get().warning(str, "Backoff delay duration exceeds maximum value");
                }
                if (millis < 10000) {
                    WorkManagerLogger.get().warning(str, "Backoff delay duration less than minimum value");
                }
                workSpec.backoffDelayDuration = ErrorMapper.coerceIn(millis, 10000L, 18000000L);
                WorkSpec workSpec2 = (WorkSpec) oneTimeWorkRequestBuilder.workSpec;
                workSpec2.constraints = constraints;
                workSpec2.input = workInputData;
                arrayList.add(oneTimeWorkRequestBuilder.build());
            }
            // All requests are enqueued before the table is cleared; changing this order could
            // lose records whose work was never queued.
            WorkManager.getInstance(mContext).enqueue(arrayList);
            SQLiteDatabase writableDatabase = attendanceDbHelper2.getWritableDatabase();
            writableDatabase.execSQL("DELETE FROM tbl_geofencing_attendance");
            writableDatabase.close();
        }
        // Runs whether or not anything was queued, so the service always ends after one
        // available-network event.
        this.service.stopForeground(1);
        this.service.stopSelf();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
    }
}
