/*
 * Entry point for permission checks: when all listed permissions are already held it calls the
 * callback at once, otherwise it hands the whole list to Dexter, and PermissionsCheckListener
 * decides between the callback, a retry dialog and a settings dialog.
 */
package app.attendance;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionRequester {
    public static void requestPermissions(int requestCode, PermissionCallback listener, Context context, ArrayList permissionArray) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(permissionArray, "permissionArray");
        // ask only when at least one permission is not granted yet
        for (String permission : (ArrayList<String>) permissionArray) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole list is requested, including permissions already granted, so the
                // report covers all of them.
                Dexter.withContext(context.getApplicationContext()).withPermissions(permissionArray)
                        .withListener(new PermissionsCheckListener(requestCode, listener, context, permissionArray))
                        .withErrorListener(error -> Log.e("Dexter", error.toString())).onSameThread().check();
                return;
            }
        }
        // Reached for an empty list too, so the callback runs without any request being made.
        listener.onPermissionGranted(requestCode);
    }
}
