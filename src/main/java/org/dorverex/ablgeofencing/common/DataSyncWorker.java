/*
 * Uploads one stored attendance record to the server as a WorkManager task and removes its local
 * row once the server accepts it. The record's JSON arrives in the input data under "input" and
 * its row id under "id". With no network the work ends with failure rather than retry; an HTTP
 * error, an invalid body or an I/O error ask WorkManager to retry later.
 */
package org.dorverex.ablgeofencing.common;

import app.attendance.AttendanceDbHelper;

import network.ApiClient;
import network.ApiService;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

public final class DataSyncWorker extends Worker {
    public final Context appContext;

    public DataSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        appContext = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        String attendanceJson;
        Context context = appContext;
        if (AppController.isNetworkAvailable(context)) {
            Object value = getInputData().getKeyValueMap().get("input");
            attendanceJson = value instanceof String ? (String) value : null;
            ApiService service = ApiClient.getService();
            // A missing or non-string "input" value stops here with a NullPointerException instead
            // of sending a null body.
            Intrinsics.checkNotNull(attendanceJson);
            Call call = service.syncAttendance(attendanceJson);
            try {
                // A blocking call fits here because Worker runs doWork on a background thread.
                Response response = call.execute();
                if (response.isSuccessful()) {
                    // Qualified: inside a Worker the simple name Result is ListenableWorker.Result.
                    org.dorverex.ablgeofencing.repository.beans.Result result = (org.dorverex.ablgeofencing.repository.beans.Result) response.body();
                    // A null or invalid body asks for a retry; on success the row whose id came in
                    // the input is deleted, using getInt's default 0 when no id was given.
                    if (result != null && result.isValidResult()) {
                        // The server took the mark: only now does its row leave the table.
                        AttendanceDbHelper.getInstance(context).getWritableDatabase().delete("tbl_geofencing_attendance", "id = ?", new String[]{String.valueOf(getInputData().getInt("id", 0))});
                        return ListenableWorker.Result.success(Data.EMPTY);
                    }
                    return ListenableWorker.Result.retry();
                }
                return ListenableWorker.Result.retry();
            } catch (IOException unused) {
                return ListenableWorker.Result.retry();
            }
        }
        return ListenableWorker.Result.failure();
    }
}
