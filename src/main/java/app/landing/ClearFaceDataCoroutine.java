/*
 * Coroutine body that wipes the face data registered for the signed-in employee. It deletes the
 * stored picture file, removes that employee's rows from tbl_face_entry and sets the
 * face_registered preference to false. The invoke and create pair follows the suspend-lambda
 * contract: invoke builds a fresh instance bound to the same splash activity and runs its body
 * straight away.
 */
package app.landing;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import app.attendance.AttendanceDbHelper;
import app.attendance.SessionPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.SplashActivity;
import kotlin.Unit;

public final class ClearFaceDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public ClearFaceDataCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        activity = splashActivity;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // Each call works on a new instance, so no state is carried between runs.
        ClearFaceDataCoroutine coroutine = (ClearFaceDataCoroutine) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFaceDataCoroutine(
                activity, continuation
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        ResultKt.throwOnFailure(obj);
        File file = AppController.Companion.getInstance().getPictureFile();
        if (file.exists()) {
            file.delete();
        }

        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SQLiteOpenHelper helper = AttendanceDbHelper.getInstance(applicationContext);

        // The employee id is turned into a string because the delete selection takes string
        // arguments.
        String empId = String.valueOf(SessionPrefs.getEmpId());

        helper
                .getWritableDatabase()
                .delete("tbl_face_entry", "user_id = ?", new String[]{empId});

        SessionPrefs.getSessionPrefs().edit()
                .putBoolean("face_registered", false).apply();

        return Unit.INSTANCE;
    }
}
