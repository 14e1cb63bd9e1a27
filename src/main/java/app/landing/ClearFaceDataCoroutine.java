package app.landing;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import app.attendance.AttendanceDbHelper;
import app.attendance.SessionPrefs;
import app.core.AppControllerHolder;
import app.database.DbHelperProvider;
import c5.SuspendLambda;
import k5.Function2;
import l5.Intrinsics;
import a5.Continuation;
import b5.CoroutineSingletons;
import v5.CoroutineScope;
import org.dorverex.ablgeofencing.common.AppController;
import org.dorverex.ablgeofencing.view.SplashActivity;
import W4.Unit;

/**
 * Coroutine that removes this user's face data: the data file, the face table rows and the
 * registered flag.
 */
public final class ClearFaceDataCoroutine extends SuspendLambda implements Function2 {
    public final SplashActivity activity;

    public ClearFaceDataCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        activity = splashActivity;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFaceDataCoroutine coroutine = (ClearFaceDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        // The body runs to completion in one call; nothing in it suspends.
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows a failure result passed in on resume before any work starts.
        N2.p_2.p(obj);
        AppControllerHolder holder = AppController.defaultConfig;
        File file = holder.getInstance().getDataFile();
        if (file.exists()) {
            file.delete();
        }

        DbHelperProvider dbLock = AttendanceDbHelper.dbLock;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.e(applicationContext, "getApplicationContext(...)");
        SQLiteOpenHelper helper = dbLock.getHelper(applicationContext);

        SessionPrefs sessionPrefs = SessionPrefs.instance;
        com.bumptech.glide.d_2.f();
        // The id is turned into text for the SQL argument; rows for other users stay.
        String empId = String.valueOf(SessionPrefs.getEmpId());

        helper
                .getWritableDatabase()
                .delete("tbl_face_entry", "user_id = ?", new String[]{empId});

        com.bumptech.glide.d_2.f();
        // The flag is cleared last so it stays true if the database delete throws.
        SessionPrefs.getSessionPrefs().edit()
                .putBoolean("face_registered", false).apply();

        return Unit.a;
    }
}
