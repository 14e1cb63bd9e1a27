package org.dorverex.ablgeofencing.common;

import H0.FailureResult;
import H0.SuccessResult;
import H0.WorkInputData;
import H0.WorkResult;

import X5.ApiClient;
import X5.ApiService;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;

import l5.Intrinsics;

import org.dorverex.ablgeofencing.repository.beans.Result;

import retrofit2.Call;
import retrofit2.Response;

public final class DataSyncWorker extends Worker {
    public final Context appContext;

    public DataSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        l5.Intrinsics.checkNotNullParameter(context, "context");
        l5.Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        appContext = context;
    }

    @Override
    public final WorkResult doWork() {
        // Only ever holds a String or null, despite the Object type.
        Object attendanceJson;
        AppController.defaultConfig.init();
        Context context = appContext;
        // Without a network the work fails at once instead of trying the request.
        if (AppController.isNetworkAvailable(context)) {
            Object value = getInputData().getKeyValueMap().get("input");
            // A missing or non-String "input" value becomes null, and the check below then throws
            // rather than sending an empty request.
            attendanceJson = value instanceof String ? (String) value : null;
            ApiService service = ApiClient.getService();
            l5.Intrinsics.checkNotNull(attendanceJson);
            // The call is executed synchronously on the worker thread, so no callback is needed.
            Call call = service.fetchResult((String) attendanceJson);
            try {
                Response execute = call.execute();
                if (execute.isSuccessful()) {
                    Result result = (Result) execute.body();
                    // An HTTP success alone is not enough; the body must be present and pass
                    // isValidResult.
                    if (result != null && result.isValidResult()) {
                        return new SuccessResult(WorkInputData.EMPTY);
                    }
                    return new FailureResult();
                }
                return new FailureResult();
            } catch (IOException unused) {
                return new FailureResult();
            }
        }
        return new FailureResult();
    }
}
